/*
 * Shows another online player's name, their rank from player data and their online status to a
 * sender holding the Stat permission, while Command.Stat is "on". With the switch off the command
 * returns true and says nothing.
 */
package fr.obridor.command.player;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;
import fr.obridor.config.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)){
            Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
            return true;
        }
        Player player = (Player)sender;
        if(ServerAuto.getInstance().getConfig().getString("Command.Stat").equals("on")) {
        	if (player.hasPermission("Stat")) {
        		Player cible = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;
        		if(cible != null) {
        			// The rank line reads the "rank" key from the target's player data; if that
        			// key is missing, getString returns null and the line reads "Grade: null".
        			player.sendMessage(new String[]{"§a==============Stat "+cible.getName()+"==============", "Name: "+cible.getName(), "Grade: "+new PlayerData(cible).getCustomConfig().getString("rank"), "Online: "+getOnline(cible), "§a==============Stat "+cible.getName()+"=============="});
        			return true;
        		}else {
        			player.sendMessage("§c/stat <Player>");
        		}
        		// Reached only after the usage line, so Bukkit sends the plugin.yml usage text
        		// too.
        		return false;
        	}
        	player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
        	return true;
        }
        return true;
	}
	
	/**
	 * Maps isOnline to a green "Online" or a red "Offline" label.
	 */
	public String  getOnline(Player player) {
		if(player.isOnline()) {
			return "§aOnline";
		}
		return "§cOffline";
	}

}
