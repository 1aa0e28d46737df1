/*
 * Creates kit.yml in the plugin's data folder when it is missing, loads it into static fields
 * shared by every instance, and saves it after addConfig. getCustomConfig returns that shared
 * config, which stays null until createKit has run.
 */
package fr.obridor.config;

import fr.obridor.ServerAuto;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class KitConfig {

	private static File configFile;
	private static FileConfiguration config;

	public void createKit() {

		if (!ServerAuto.getInstance().getDataFolder().exists()) {
			ServerAuto.getInstance().getDataFolder().mkdir();
		}

		KitConfig.configFile = new File(ServerAuto.getInstance().getDataFolder() + File.separator + "kit.yml");

		if (!KitConfig.configFile.exists()) {
			try {
				KitConfig.configFile.createNewFile();
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}

		KitConfig.config = YamlConfiguration.loadConfiguration(KitConfig.configFile);

		addConfig();

		try {
			KitConfig.config.save(KitConfig.configFile);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	public void addConfig() {
		// This runs on every createKit, so it replaces whatever Kit held in the file.
		KitConfig.config.set("Kit", "InDev");
	}

	public FileConfiguration getCustomConfig() {
		return KitConfig.config;
	}

}
