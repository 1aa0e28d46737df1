/*
 * Keeps the warp store in warp.yml. createWarp makes the file if needed, loads it into static
 * fields and seeds the Warps name list, so every Warp instance then works on one shared config.
 * addWarp writes a named section and appends the name in memory, and save writes the file.
 * createWarp must run first, since the config is null until then.
 */
package fr.obridor.config;

import fr.obridor.ServerAuto;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Warp {

	private static File configFile;
	private static FileConfiguration config;

	public void createWarp() {

		if (!ServerAuto.getInstance().getDataFolder().exists()) {
			ServerAuto.getInstance().getDataFolder().mkdir();
		}

		Warp.configFile = new File(ServerAuto.getInstance().getDataFolder() + File.separator + "warp.yml");

		if (!Warp.configFile.exists()) {
			try {
				Warp.configFile.createNewFile();
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}

		Warp.config = YamlConfiguration.loadConfiguration(Warp.configFile);

		// Warps is seeded with the single empty-string entry only when the file has none, so the
		// names of existing warps survive each enable.
		if(!Warp.config.contains("Warps")) {
			create();
		}

		try {
			Warp.config.save(Warp.configFile);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	public void create() {
		final List<String> warps = new ArrayList<>();
		warps.add("");
		getCustomConfig().set("Warps", warps);
	}

	public void save() {
		try {
			Warp.config.save(Warp.configFile);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	public void addWarp(String name, Location location) {
		getCustomConfig().set(name+".World", location.getWorld().getName());
		// Exact doubles are stored, not block coordinates, so a warp at x = 10.7 keeps 10.7.
		getCustomConfig().set(name+".x", location.getX());
		getCustomConfig().set(name+".y", location.getY());
		getCustomConfig().set(name+".z", location.getZ());

		final List<String> warps = (List<String>) getCustomConfig().getList("Warps");
		// When the list holds only the placeholder, that entry is removed so the first name
		// replaces it: [""] becomes ["spawn"].
		if(warps.size() == 1) {
			warps.remove("");
		}
		warps.add(name);
		getCustomConfig().set("Warps", warps);
	}

	public FileConfiguration getCustomConfig() {
		return Warp.config;
	}

}
