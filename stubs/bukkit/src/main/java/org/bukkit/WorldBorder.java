// Stand-in for a world's border: each change is shown on the console, as a player would see it.
package org.bukkit;

public class WorldBorder {

	private final String world;

	public WorldBorder(String world) {
		this.world = world;
	}

	public void setSize(double size) {
		Bukkit.getServer().print("world border of " + world + ": size " + size);
	}

	public void setCenter(double x, double z) {
		Bukkit.getServer().print("world border of " + world + ": center " + x + " " + z);
	}
}
