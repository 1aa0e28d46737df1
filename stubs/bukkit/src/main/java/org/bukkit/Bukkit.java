// Stand-in for Bukkit's static facade: each call goes to the stand-in Server that runs now.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		// Replaces any earlier server, unlike Bukkit, which throws once a server is set.
		Bukkit.server = server;
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getOfflinePlayer(name);
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static int broadcastMessage(String message) {
		return server.broadcastMessage(message);
	}
}
