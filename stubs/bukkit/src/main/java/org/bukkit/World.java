// Stand-in for a Bukkit world: its name and its world border.
package org.bukkit;

public class World {

	private final String name;
	private final WorldBorder worldBorder;

	public World(String name) {
		this.name = name;
		this.worldBorder = new WorldBorder(name);
	}

	public String getName() {
		return name;
	}

	public WorldBorder getWorldBorder() {
		return worldBorder;
	}
}
