/*
 * Clears a plugin ban for a player who has joined before, for players with the unban permission.
 * It is gated by Command.Ban, the same switch as the ban command. It resets the ban flag to 0 and
 * the reason to "No ban" in the target's player data and saves it.
 */
package fr.obridor.command.player;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;
import fr.obridor.config.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnbanCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)){
            Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
           return true;
        }
        Player player = (Player)sender;
     if(player.hasPermission("unban")) {
    	 if(ServerAuto.getInstance().getConfig().getString("Command.Ban").equals("on")) {
    		 // A banned player is offline, so any name that has joined is found; a name that never
    		 // joined, or none, gets the usage line.
    		 OfflinePlayer cible = args.length > 0 ? Bukkit.getOfflinePlayer(args[0]) : null;
    		 if(cible != null && cible.hasPlayedBefore()) {
    			 new PlayerData(cible).getCustomConfig().set("ban", 0);
    			 new PlayerData(cible).getCustomConfig().set("reasonban", "No ban");
    			 new PlayerData(cible).save();
    		 }else {
    			 player.sendMessage("§c/unban <Player>");
    			 return true;
    		 }

    	 }
    	 // Reached after an unban and when the switch is off; false makes Bukkit send the usage
    	 // text, which is the only reply a successful unban gets.
    	 return false;
    	 
     }else {
    	 player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
    	 return true;
     }
	}

}
