/*
 * Records the player's current world and block position under Location.Spawn in config.yml as the
 * point the spawn command teleports to. The sender must be a player, Command.Spawn must be "on"
 * and the setspawn permission must be held.
 */
package fr.obridor.command.teleport;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawnCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
			return true;
		}else {
			Player player = (Player) sender;

			// Command.Spawn also gates the spawn command; when it is off, false makes Bukkit print
			// the usage text.
			if(!(ServerAuto.getInstance().getConfig().getString("Command.Spawn").equals("on"))) {
				return false;
			}
			if(!player.hasPermission("setspawn")) {
				player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
				return true;
			}
			// Block coordinates are floored, so y = 64.9 is stored as 64. ConfigManager saves
			// each value to config.yml.
			ConfigManager.setString("Location.Spawn.World", player.getLocation().getWorld().getName());
			ConfigManager.setInt("Location.Spawn.x", player.getLocation().getBlockX());
			ConfigManager.setInt("Location.Spawn.y", player.getLocation().getBlockY());
			ConfigManager.setInt("Location.Spawn.z", player.getLocation().getBlockZ());

			// Fixed text, not read through ConfigManager, so this message ignores Server.Lang.
			player.sendMessage("§bLe spawn à été placé");
		}
		return true;
	}

}
