/*
 * Loads Rank.yml from the plugin data folder into static state shared by every Rank instance,
 * seeding Default, Modo and Admin ranks when the file has no Rank section. createRank must run
 * first, since getCustomConfig and save read the static fields it sets.
 */
package fr.obridor.rank;

import fr.obridor.ServerAuto;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Rank {
	
	/**
	 * Static, so any new Rank() sees the file and configuration loaded by the last createRank
	 * call; both stay null until then.
	 */
	private static File configFile;
	private static FileConfiguration config;

	public void createRank() {
		if(!ServerAuto.getInstance().getDataFolder().exists()) {
			ServerAuto.getInstance().getDataFolder().mkdir();
		}
		configFile = new File(ServerAuto.getInstance().getDataFolder() + File.separator + "Rank.yml");
		// On an IOException the stack trace is printed and loading still goes on from the path.
		if(!configFile.exists()) {
			try {
				configFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		config = YamlConfiguration.loadConfiguration(configFile);
		addConfig();
		try {
			config.save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
		
	 private void addConfig() {
		 // Seeding is all or nothing: once any Rank key exists, none of these defaults are added,
		 // even if some are absent.
		 if(!config.contains("Rank")) {
			 config.set("Rank.Default.Prefix", "§7");
			 config.set("Rank.Default.Power", 0);
			 List<String> defaults = new ArrayList<String>();
			 defaults.add("spawn");
			 config.set("Rank.Default.Permissions", defaults);
			 config.set("Rank.Modo.Prefix", "§6[Modo]");
			 config.set("Rank.Modo.Power", 50);
			 List<String> modo = new ArrayList<String>();
			 modo.add("setspawn");
			 modo.add("spawn");
			 config.set("Rank.Modo.Permissions", modo);
			 config.set("Rank.Admin.Prefix", "§c[Admin]");
			 config.set("Rank.Admin.Power", 100);
			 List<String> admin = new ArrayList<String>();
			 admin.add("setspawn");
			 admin.add("spawn");
			 config.set("Rank.Admin.Permissions", admin);
		 }
	 }
	 
	 
	public FileConfiguration getCustomConfig() {
		return config;
	}

	/**
	 * Writes the in-memory configuration, including edits made through getCustomConfig, back to
	 * Rank.yml.
	 */
	public void save() {
		try {
			getCustomConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}  
	 
	 
	 
	 
	 
	
	
	
	
	
}
