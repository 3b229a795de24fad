// Stands in for a Minecraft item.
package net.minecraft;

public class class_8162 extends class_1792 {
}
