// Stands in for FTB Teams' TeamCollectPropertiesEvent.
package dev.ftb.mods.ftbteams.api.event;

import dev.ftb.mods.ftbteams.api.property.BooleanProperty;

import java.util.ArrayList;
import java.util.List;

public class TeamCollectPropertiesEvent {

	public final List<BooleanProperty> properties = new ArrayList<>();

	public void add(BooleanProperty property) {
		properties.add(property);
	}
}
