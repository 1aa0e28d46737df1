/*
 * Kit command placeholder: console senders get the configured error, and a player gets a fixed "in
 * development" reply only when Command.Kit is "on".
 */
package fr.obridor.command.inventory;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KitCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)){
            Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
            return true;
        } 
		Player player = (Player)sender;
        if(ServerAuto.getInstance().getConfig().getString("Command.Kit").equals("on")){
        	player.sendMessage("Le kit est en développement");
        	// Returning false makes Bukkit also send the usage text from plugin.yml; with the
        	// switch off the method returns true and the player sees nothing.
        	return false;
        }
		return true;
		
	}

}
