/*
 * Changes the sender's own game mode by number, gated by the Command.XP switch and the xp
 * permission. It works by having the player run the server's gamemode command.
 */
package fr.obridor.command.player;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GamemodeCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)){
            Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
           return true;
        } 
        Player player = (Player)sender;
        if(ServerAuto.getInstance().getConfig().getString("Command.XP").equals("on")) {
        	if (!player.hasPermission("xp")) {
        		player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
    			return true;
    		}
        	// A missing argument, one that is not an integer, or a value outside 0 to 3 gets the
        	// usage line.
        	int gm;
        	try {
        		gm = args.length > 0 ? Integer.parseInt(args[0]) : -1;
        	} catch (NumberFormatException e) {
        		gm = -1;
        	}
        	if(gm > 3 || gm < 0) {
        		player.sendMessage("§c/gm <0|1|2|3>");
        		return true;
        	}else {
        		// Example: "/gm 1" runs "gamemode 1" as the player, so that command's own
        		// permission check applies to them too.
        		player.performCommand("gamemode "+gm);
        	}
        }
		// False here, after a change or with the switch off, makes Bukkit send the usage text as
		// well.
		return false;
	}

}
