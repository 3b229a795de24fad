// Stands in for a Minecraft item.
package net.minecraft;

public class class_5953 extends class_1792 {
}
