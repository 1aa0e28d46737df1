/*
 * Toggles flight for players with the fly permission while Command.Fly is "on". The shared
 * GestionServer.Fly collection tracks who has flight switched on, and the player gets the On or
 * Off message.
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

public class FlyCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)){
            Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
           return true;
        }
        Player player = (Player)sender;
     if(player.hasPermission("fly")) {
    	 if(ServerAuto.getInstance().getConfig().getString("Command.Fly").equals("on")) {
    		 
    		 if(GestionServer.Fly.contains(player)) {
    			 // Flying is stopped before flight is disallowed, and on the way in flight is
    			 // allowed before flying starts, since Bukkit's setFlying(true) throws when flight
    			 // is not allowed.
    			 player.setFlying(false);
    			 player.setAllowFlight(false);
    			 GestionServer.Fly.remove(player);
    			 player.sendMessage(ConfigManager.getString("Message.Fly.Off").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
    		 }else {
    			 GestionServer.Fly.add(player);
        		 player.setAllowFlight(true);
        		 player.setFlying(true);
        		 player.sendMessage(ConfigManager.getString("Message.Fly.On").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));

    		 }
    		 return true;
    	 }
    	 // Both false returns, for the switch off or no permission, give no message of their own;
    	 // Bukkit sends the usage text.
    	 return false;
    	 
     }
     return false;
	}

}
