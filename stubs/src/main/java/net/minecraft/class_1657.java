// Stands in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {

	private static final class_1299 TYPE = new class_1299(class_2960.method_60655("minecraft", "player"));

	public class_1703 field_7512 = new class_1703();
	public class_1799 mainHand = class_1799.EMPTY;
	public final List<class_2561> actionBar = new ArrayList<>();
	public boolean creative;
	public boolean spectator;
	public int abilityUpdates;
	private final class_1656 abilities = new class_1656();

	public class_1657(class_1937 world, class_2338 pos) {
		super(world, TYPE, pos);
	}

	public class_1656 method_31549() {
		return abilities;
	}

	public void method_7355() {
		abilityUpdates++;
	}

	public boolean method_7337() {
		return creative;
	}

	public boolean method_7325() {
		return spectator;
	}

	public class_1799 method_5998(class_1268 hand) {
		return mainHand;
	}

	public void method_7353(class_2561 text, boolean overlay) {
		// Keeps only overlay text; a real player also receives chat messages, which this stub
		// drops.
		if (overlay) {
			actionBar.add(text);
		}
	}
}
