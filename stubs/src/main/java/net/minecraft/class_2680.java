// Stands in for Minecraft's BlockState: its tags, and a menu when its block has one.
package net.minecraft;

import java.util.Set;

public class class_2680 {

	private final boolean menu;
	private final Set<class_6862> tags;

	public class_2680(boolean menu, class_6862... tags) {
		this.menu = menu;
		this.tags = Set.of(tags);
	}

	public boolean method_26164(class_6862 tag) {
		return tags.contains(tag);
	}

	public class_1703 method_26196(class_1937 world, class_2338 pos) {
		return menu ? new class_1703() : null;
	}
}
