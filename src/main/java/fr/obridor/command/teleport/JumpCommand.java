/*
 * Teleports a player to the stored jump point. The sender must be a player, Command.Jump must be
 * "on", the jump permission must be held and a jump world must be stored; then Locations moves the
 * player and a message from the language file confirms it.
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

public class JumpCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			// The prefix has its & codes turned into § before it replaces %prefix%, and the outer
			// replaceAll then converts the message's own codes.
			Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
			return true;
		}else {
			Player player = (Player) sender;

			// Returning false here and at the permission check makes Bukkit answer with the
			// command's usage text.
			if(!(ServerAuto.getInstance().getConfig().getString("Command.Jump").equals("on"))) {
				return false;
			}
			if(!player.hasPermission("jump")) {
				return false;
			}
			if(ServerAuto.getInstance().getConfig().getString("Location.Jump.World").equals("")){
				player.sendMessage(ConfigManager.getString("Message.JumpMessageError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
				return true;
			}
			Locations.teleportJumpPlayer(player);
			player.sendMessage(ConfigManager.getString("Message.JumpMessage").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
		}
		return true;
	}

}
