package fr.obridor.config;

import fr.obridor.ServerAuto;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerData {

	OfflinePlayer player;

	public PlayerData(OfflinePlayer player) {
		this.player = player;
		// Files are named by player name, so a player who changes name gets a new file with
		// default values.
		this.playerFile = new File(ServerAuto.getInstance().getDataFolder() + File.separator + "player"+File.separator + player.getName() + ".yml");
	}

	/**
	 * Each player's config, loaded by createData and kept by player name, so every instance made
	 * for a player reads that player's data and save writes it to that player's file. An offline
	 * player's config, not loaded since the enable, is loaded when first asked for.
	 */
	private static final Map<String, FileConfiguration> configs = new HashMap<>();
	private File file;
	private File playerFile;

	public void createData() {

		if (!ServerAuto.getInstance().getDataFolder().exists()) {
			ServerAuto.getInstance().getDataFolder().mkdir();
		}

		file = new File(ServerAuto.getInstance().getDataFolder() + File.separator + "player");
		if (!file.exists()) {
			file.mkdir();
		}

		if (!playerFile.exists()) {
			try {
				playerFile.createNewFile();
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}

		configs.put(player.getName(), YamlConfiguration.loadConfiguration(playerFile));

		addConfig(player);

		save();
	}

	public void addConfig(OfflinePlayer player) {
		// Defaults are written only when uuid is absent, so values already in the file survive
		// each createData call.
		if(!getCustomConfig().contains("uuid")) {
			getCustomConfig().set("uuid", player.getUniqueId().toString());
			getCustomConfig().set("rank", "membre");
			getCustomConfig().set("coins", 0);
			getCustomConfig().set("ban", 0);
			getCustomConfig().set("reasonban", "");
			getCustomConfig().set("mute", 0);
			getCustomConfig().set("reasonmute", "");
		}
	}

	public FileConfiguration getCustomConfig() {
		if(!configs.containsKey(player.getName())) {
			createData();
		}
		return configs.get(player.getName());
	}

	public void save() {
		try {
			getCustomConfig().save(playerFile);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

}
