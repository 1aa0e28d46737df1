/*
 * Starts the plugin. On enable it stores itself as the shared instance, prints a console banner
 * and creates the updater, and registers listeners and command executors. It then writes the
 * default config and the rank, warp and kit files, loads the language text, creates data for
 * players already online, and finally applies the whitelist and world border from config. Other
 * classes reach the plugin and its config through getInstance once onEnable has run.
 */
package fr.obridor;

import fr.obridor.command.CommandManager;
import fr.obridor.config.ConfigManager;
import fr.obridor.config.KitConfig;
import fr.obridor.config.PlayerData;
import fr.obridor.config.Warp;
import fr.obridor.event.ListenerManager;
import fr.obridor.rank.Rank;
import fr.obridor.utils.Updater;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerAuto extends JavaPlugin{
	private static ServerAuto instance;

    @Override
	public void onEnable() {
    	// Set before anything else because CommandManager reaches the plugin through getInstance.
    	instance = this;
    	
    	Maj();
    	   
    	new ListenerManager(this).registerAllEvents();
    	new CommandManager().registerAllCommand();
    	
		saveDefaultConfig();
    	new Rank().createRank();
    	new Warp().createWarp();
    	new KitConfig().createKit();
		ConfigManager.AddLang();//Language
		for(Player all : Bukkit.getOnlinePlayers()) {//Data and config
			new PlayerData(all).createData();
		}
		// Only the exact value "on" enables the whitelist; any other string turns it off.
		if(getConfig().getString("Server.whitelist").equals("on")) {//Whitelist from config
			Bukkit.getServer().setWhitelist(true);
		}else {
			Bukkit.getServer().setWhitelist(false);
		}
		
		WorldBorder();
	}

	
    private void Maj() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA+"=========ServerAuto=========");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN+"ServerAuto Alpha 1.5 by PluginDev");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN+"plein de nouveautes");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN+"En cas de Bug. Signaler >> support@plugin.example");
		Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA+"=========ServerAuto=========");
		try {
			// An IOException from the updater is only printed, so enabling carries on.
			new Updater(this, 34379);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	private void WorldBorder() {
    	if(getConfig().getBoolean("WorldBorder.Active")) {
    		// Only the first world Bukkit lists gets the border; its size and centre x/z come
    		// straight from config.
    		World world = Bukkit.getWorlds().get(0);
    		WorldBorder border = world.getWorldBorder();
    		border.setSize(getConfig().getDouble("WorldBorder.Size"));
    		border.setCenter(getConfig().getDouble("WorldBorder.center.x"), getConfig().getDouble("WorldBorder.center.z"));
    	}
		
	}


	/**
	 * Null until onEnable runs.
	 */
	public static ServerAuto getInstance() {
        return instance;
    }

}
