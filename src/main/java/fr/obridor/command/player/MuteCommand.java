/*
 * Mutes an online player by name, for players with the mute permission while Command.Mute is "on".
 * It stores a mute flag and reason in the target's player data, saves it and broadcasts the
 * configured MuteMessage. Unlike ban, the player is not kicked.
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

public class MuteCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)){
            Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
           return true;
        }
        Player player = (Player)sender;
     if(player.hasPermission("mute")) {
    	 if(ServerAuto.getInstance().getConfig().getString("Command.Mute").equals("on")) {
    		 // The target must be online and a reason given, else the usage line is shown; only the
    		 // first word of the reason is kept.
    		 Player cible = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;
    		 String raison = args.length > 1 ? args[1] : null;
    		 // Both tests are evaluated because & does not short-circuit; neither has side
    		 // effects, so the result is the same as with &&.
    		 if((cible != null) & (raison != null)) {
    			 new PlayerData(cible).getCustomConfig().set("mute", 1);
    			 new PlayerData(cible).getCustomConfig().set("reasonmute", raison);
    			 new PlayerData(cible).save();
    			 // The broadcast goes to every online player, the muted one included.
    			 Bukkit.broadcastMessage(ConfigManager.getString("Message.MuteMessage").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("%player%", cible.getName()).replaceAll("%raison%", raison));
    			 return true;
    		 }else {
    			 player.sendMessage("§c/mute <Player> <Raison>");
    			 return true;
    		 }
    	 }
    	 // Reached when Command.Mute is off: returning false makes Bukkit print the plugin.yml usage.
    	 return false;
    	 
     }else {
    	 // Without the mute permission the player gets the NoPermission text and true is returned,
    	 // so Bukkit adds no usage line.
    	 player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
    	 return true;
     }

	}

}
