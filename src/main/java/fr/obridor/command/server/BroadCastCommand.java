/*
 * Broadcasts a message to the whole server for a player who holds the "broadcast" permission or is
 * an operator, when Command.broadcast is "on". The arguments are joined into one text. The text is
 * colour-translated and sent after the configured broadcast prefix.
 */
package fr.obridor.command.server;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BroadCastCommand implements CommandExecutor 
{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(!(sender instanceof Player))	{
			Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&","§"));
			return true;
		}
		Player player = (Player)sender;
		// Operators pass even without the "broadcast" permission.
		if (player.hasPermission("broadcast") || player.isOp()) 
		{
			if (ServerAuto.getInstance().getConfig().getString("Command.broadcast").equals("on")) 
			{

				if (args.length != 0) {
					StringBuilder text = new StringBuilder();
					for (int i = 0; i < args.length; i++) {
						// Each word gets a trailing space, so "/broadcast hi all" builds "hi all "
						// with a space at the end.
						text.append(args[i]).append(" ");
					}
					// The prefix has every & blindly turned into §, while
					// translateAlternateColorCodes converts & only when a valid colour code
					// follows it.
					Bukkit.broadcastMessage(ConfigManager.getString("Prefix.BroadCast").replaceAll("&", "§") + " "
							+ ChatColor.translateAlternateColorCodes('&', text.toString()));
				} else {
					player.sendMessage("§c/broadcast <message>");
				}

			}
		} else {
			player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
			return true;
		}
		// Returning false after a broadcast or with the switch off also makes Bukkit print the
		// command's usage.
		return false;
	}

}
