package fr.obridor.config;

import fr.obridor.ServerAuto;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerData {

	Player player;

	public PlayerData(Player player) {
		this.player = player;
	}

	/**
	 * These fields are static. All instances share the file of whichever player last ran
	 * createData, and save writes to that file.
	 */
	private static File file;
	private static File playerFile;
	private static FileConfiguration config;

	public void createData() {

		if (!ServerAuto.getInstance().getDataFolder().exists()) {
			ServerAuto.getInstance().getDataFolder().mkdir();
		}

		PlayerData.file = new File(ServerAuto.getInstance().getDataFolder() + File.separator + "player");
		if (!PlayerData.file.exists()) {
			PlayerData.file.mkdir();
		}

		// Files are named by player name, so a player who changes name gets a new file with
		// default values.
		PlayerData.playerFile = new File(ServerAuto.getInstance().getDataFolder() + File.separator + "player"+File.separator + player.getName() + ".yml");

		if (!PlayerData.playerFile.exists()) {
			try {
				PlayerData.playerFile.createNewFile();
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}

		PlayerData.config = YamlConfiguration.loadConfiguration(PlayerData.playerFile);

		addConfig(player);

		try {
			PlayerData.config.save(PlayerData.playerFile);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	public void addConfig(Player player) {
		// Defaults are written only when uuid is absent, so values already in the file survive
		// each createData call.
		if(!PlayerData.config.contains("uuid")) {
			PlayerData.config.set("uuid", player.getUniqueId().toString());
			PlayerData.config.set("rank", "membre");
			PlayerData.config.set("coins", 0);
			PlayerData.config.set("ban", 0);
			PlayerData.config.set("reasonban", "");
			PlayerData.config.set("mute", 0);
			PlayerData.config.set("reasonmute", "");
		}
	}

	public FileConfiguration getCustomConfig() {
		return PlayerData.config;
	}

	public void save() {
		try {
			getCustomConfig().save(PlayerData.playerFile);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

}
