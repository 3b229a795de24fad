// Stands in for FTB Teams' Team: the value set on it, else the property's default.
package dev.ftb.mods.ftbteams.api;

import dev.ftb.mods.ftbteams.api.property.BooleanProperty;

import java.util.HashMap;
import java.util.Map;

public class Team {

	public final Map<BooleanProperty, Boolean> properties = new HashMap<>();

	public boolean getProperty(BooleanProperty property) {
		Boolean value = properties.get(property);
		return value != null ? value : property.defaultValue().get();
	}
}
