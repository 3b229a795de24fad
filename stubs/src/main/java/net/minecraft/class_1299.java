// Stands in for Minecraft's EntityType: registered under its id, with its tags.
package net.minecraft;

import java.util.Set;

public class class_1299 {

	private final Set<class_6862> tags;

	public class_1299(class_2960 id, class_6862... tags) {
		this.tags = Set.of(tags);
		class_7923.field_41177.ids.put(this, id);
	}

	public boolean method_20210(class_6862 tag) {
		return tags.contains(tag);
	}
}
