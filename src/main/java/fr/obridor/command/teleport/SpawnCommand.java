/*
 * Sends a player to the stored spawn point. The sender must be a player, Command.Spawn must be
 * "on" and the spawn permission must be held. If Location.Spawn.World is empty, SpawnMessageError
 * is sent; otherwise Locations.teleportHubPlayer moves the player and SpawnMessage confirms it.
 */
package fr.obridor.command.teleport;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;
import fr.obridor.utils.Locations;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
			return true;
		}else {
			Player player = (Player) sender;

			if(!(ServerAuto.getInstance().getConfig().getString("Command.Spawn").equals("on"))) {
				return false;
			}
			// Without the permission the method returns false, so the player sees the usage text,
			// not the NoPermission message that the set-spawn command sends.
			if(!player.hasPermission("spawn")) {
				return false;
			}
			if(ServerAuto.getInstance().getConfig().getString("Location.Spawn.World").equals("")){
				player.sendMessage(ConfigManager.getString("Message.SpawnMessageError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
				return true;
			}
			Locations.teleportHubPlayer(player);
			player.sendMessage(ConfigManager.getString("Message.SpawnMessage").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
		}
		return true;
	}

}
