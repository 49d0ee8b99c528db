// Stand-in for the Undergarden mod's player data.
package quek.undergarden.component;

public record UndergardenData(float uthericInfection) {
	public UndergardenData setInfectionLevel(float level) {
		return new UndergardenData(level);
	}
}
