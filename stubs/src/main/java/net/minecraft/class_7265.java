// Stands in for Minecraft's VehicleInventory (chest boats and minecarts).
package net.minecraft;

public interface class_7265 {
}
