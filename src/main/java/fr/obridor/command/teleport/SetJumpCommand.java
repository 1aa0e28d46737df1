/*
 * Saves the player's current world and block position under Location.Jump in config.yml as the
 * point the jump command teleports to. This happens only for a player sender, with Command.Jump
 * set to "on" and the setjump permission held.
 */
package fr.obridor.command.teleport;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetJumpCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
			return true;
		}else {
			Player player = (Player) sender;

			// The jump command reads the same switch, so turning it off blocks both setting and
			// using the point.
			if(!(ServerAuto.getInstance().getConfig().getString("Command.Jump").equals("on"))) {
				return false;
			}
			// A missing permission gets the NoPermission message rather than false, unlike the
			// jump command.
			if(!player.hasPermission("setjump")) {
				player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
				return true;
			}
			// ConfigManager saves each value to config.yml. Coordinates are floored to the block,
			// so x = -0.5 is stored as -1.
			ConfigManager.setString("Location.Jump.World", player.getLocation().getWorld().getName());
			ConfigManager.setInt("Location.Jump.x", player.getLocation().getBlockX());
			ConfigManager.setInt("Location.Jump.y", player.getLocation().getBlockY());
			ConfigManager.setInt("Location.Jump.z", player.getLocation().getBlockZ());

			// This confirmation is fixed text, not read through ConfigManager, so it does not
			// follow Server.Lang.
			player.sendMessage("§bLe Jump à été placé");
		}
		return true;
	}

}
