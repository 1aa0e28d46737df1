/*
 * Bans an online player by name, for players holding the ban permission while Command.Ban is "on".
 * It writes a ban flag and reason to the target's player data, kicks them with the reason and
 * broadcasts a configured message.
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

public class BanCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)){
            // The message's %prefix% becomes Prefix.General with & turned into §, then any & left
            // in the message becomes § too, so colour codes written in config take effect.
            Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
           return true;
        }
        Player player = (Player)sender;
     if(player.hasPermission("ban")) {
    	 if(ServerAuto.getInstance().getConfig().getString("Command.Ban").equals("on")) {
    		 // Bukkit.getPlayer finds only online players, so an offline name gets the usage line.
    		 // A missing argument also gets it. The reason is a single word because only args[1] is
    		 // used.
    		 Player cible = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;
    		 String raison = args.length > 1 ? args[1] : null;
    		 if((cible != null) & (raison != null)) {
    			 // The flag 1 and the reason are set on the player data and saved before the kick.
    			 new PlayerData(cible).getCustomConfig().set("ban", 1);
    			 new PlayerData(cible).getCustomConfig().set("reasonban", raison);
    			 new PlayerData(cible).save();
    			 if(cible.isOnline()) {
    				cible.kickPlayer(raison);
    			 }
    			 Bukkit.broadcastMessage(ConfigManager.getString("Message.BanMessage").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("%player%", cible.getName()).replaceAll("%raison%", raison));
    		 }else {
    			 player.sendMessage("§c/ban <Player> <Raison>");
    		 }
    	 }
    	 // Reached after any attempt by a permitted player, and also when the switch is off; false
    	 // makes Bukkit send the plugin.yml usage text as well.
    	 return false;
    	 
     }else {
    	 player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
    	 return true;
     }
	}

}
