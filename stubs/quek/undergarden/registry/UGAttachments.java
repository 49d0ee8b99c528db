// Stand-in for the Undergarden mod's data attachment types.
package quek.undergarden.registry;

import java.util.function.Supplier;

import quek.undergarden.component.UndergardenData;

public final class UGAttachments {
	public static final Supplier<UndergardenData> UNDERGARDEN_DATA = () -> new UndergardenData(0.0F);

	private UGAttachments() {
	}
}
