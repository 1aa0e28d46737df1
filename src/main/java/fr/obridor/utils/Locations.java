/*
 * Teleports a player to a spawn or jump point stored in configuration.
 */
package fr.obridor.utils;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Locations {
	
	
	/**
	 * The world name comes from the plugin's main configuration, while the coordinates are read as
	 * integers through ConfigManager.
	 */
	public static void teleportHubPlayer(Player player) {
		player.teleport(new Location(Bukkit.getWorld(ServerAuto.getInstance().getConfig().getString("Location.Spawn.World")), ConfigManager.getInt("Location.Spawn.x"), ConfigManager.getInt("Location.Spawn.y"), ConfigManager.getInt("Location.Spawn.z")));
	}
	
	/**
	 * Same construction as teleportHubPlayer, reading the Location.Jump keys instead of
	 * Location.Spawn.
	 */
	public static void teleportJumpPlayer(Player player) {
		player.teleport(new Location(Bukkit.getWorld(ServerAuto.getInstance().getConfig().getString("Location.Jump.World")), ConfigManager.getInt("Location.Jump.x"), ConfigManager.getInt("Location.Jump.y"), ConfigManager.getInt("Location.Jump.z")));
	}
}
