// Stands in for a Minecraft item.
package net.minecraft;

public class class_1766 extends class_1792 {
}
