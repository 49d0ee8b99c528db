// Stand-in for FML's list of loaded mods, which the stand-in host fills.
package net.neoforged.fml;

import java.util.Collection;
import java.util.Set;

public final class ModList {
	private static Set<String> modIds = Set.of();

	public static void of(Collection<String> ids) {
		modIds = Set.copyOf(ids);
	}

	public static ModList get() {
		return new ModList();
	}

	public boolean isLoaded(String modId) {
		return modIds.contains(modId);
	}
}
