/*
 * Puts the sender into god mode by adding them to the shared GestionServer.god collection, for
 * players with the god permission or operators, while Command.God is "on". This command only adds;
 * a player already in the collection gets the GodError message.
 */
package fr.obridor.command.player;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;
import fr.obridor.server.GestionServer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GodCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)){
            Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
           return true;
        }
        Player player = (Player)sender;
     if(player.hasPermission("god") || player.isOp()) {
    	 if(ServerAuto.getInstance().getConfig().getString("Command.God").equals("on")) {
    		 if(GestionServer.god.contains(player) == false) {
    			 player.sendMessage(ConfigManager.getString("Message.God.God").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
    			 // Returns false after adding, so Bukkit also sends the usage text from
    			 // plugin.yml.
    			 GestionServer.god.add(player);
        		 return false;
    		 }else {
    			 player.sendMessage(ConfigManager.getString("Message.God.GodError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
    			 return true;
    		 }
    	 }
    	 
     }else {
    	 player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
    	 return true;
     }
	// Reached when Command.God is off: the player gets no reply.
	return true;
	}
	
}
