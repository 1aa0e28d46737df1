/*
 * Gives experience points to the player running /xp, taking the amount from the first argument.
 * The command needs Command.XP set to "on" and the "xp" permission. Console senders and players
 * without the permission get the configured messages.
 */
package fr.obridor.command.player;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class XPCommand implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(!(sender instanceof Player))	{
			Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&","§"));
			return true;
		}
		Player player = (Player)sender;
		// The switch is tested before the permission, so with Command.XP off even players without
		// the permission get no message.
		if (ServerAuto.getInstance().getConfig().getString("Command.XP").equals("on")) 
		{
			if (player.hasPermission("xp")) 
			{
				// No argument, or one that is not an integer, gives 0, which is treated as a request
				// for the usage line; negative values still reach giveExp.
				int xp;
				try {
					xp = args.length > 0 ? Integer.parseInt(args[0]) : 0;
				} catch (NumberFormatException e) {
					xp = 0;
				}
				if (xp != 0) {
					// For example, "/xp 50" adds 50 points and "/xp -20" passes -20 straight to
					// giveExp.
					player.giveExp(xp);
				} else {
					player.sendMessage("§c/xp <value>");
				}

			} else {
				player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
				return true;
			}
		}
		// Returning false here, including after a successful grant, makes Bukkit print the usage
		// as well.
		return false;
	}

}
