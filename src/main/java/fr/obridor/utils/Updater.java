package fr.obridor.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;

/**
 * Asks the update address (Server.UpdateUrl followed by the resource id) for the newest version of
 * the resource, and tells the console whether the plugin's version is the newest.
 */
public class Updater {

	public Updater(Plugin plugin, int resource) throws IOException {
		URLConnection connection = new URL(plugin.getConfig().getString("Server.UpdateUrl") + resource).openConnection();
		// Short timeouts, so a server without network does not wait long at start.
		connection.setConnectTimeout(3000);
		connection.setReadTimeout(3000);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
			String latest = String.valueOf(reader.readLine()).trim();
			String version = plugin.getDescription().getVersion();
			if (latest.equals(version)) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN+"ServerAuto est a jour ("+version+")");
			} else {
				Bukkit.getConsoleSender().sendMessage(ChatColor.RED+"Nouvelle version de ServerAuto disponible : "+latest+" (actuelle "+version+")");
			}
		}
	}

}
