// Stand-in for the game's consumable item component.
package net.minecraft.world.item.component;

public class Consumable {
}
