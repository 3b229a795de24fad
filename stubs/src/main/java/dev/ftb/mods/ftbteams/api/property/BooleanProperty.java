// Stands in for FTB Teams' BooleanProperty.
package dev.ftb.mods.ftbteams.api.property;

import java.util.function.Supplier;

import net.minecraft.class_2960;

public record BooleanProperty(class_2960 id, Supplier<Boolean> defaultValue) {
}
