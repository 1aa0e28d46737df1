/*
 * Lets a player with the "chat" permission inspect and toggle chat moderation while Command.Chat
 * is "on". It reads the static GestionServer.ChatControl list and writes the static
 * GestionServer.ChatMute flag. Both belong to state shared with other server code, so a change
 * here affects everyone at once.
 */
package fr.obridor.command.server;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;
import fr.obridor.server.GestionServer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatCommand implements CommandExecutor 
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		
		if(!(sender instanceof Player))	{
			Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&","§"));
			return true;
		}
		Player player = (Player)sender;
		if (player.hasPermission("chat")) 
		{
			if (ServerAuto.getInstance().getConfig().getString("Command.Chat").equals("on")) 
			{

				// No argument prints the help block and stops.
				if (args.length == 0) {
					player.sendMessage(new String[] { "=========Chat Controle=========",
							"/chat control || Controlle les insultes des joueurs", "/chat mute <on/off>",
							"=========Chat Controle=========" });
					return true;
				}
				// Any single word other than "control" falls through to return false.
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("control")) {
						// Each ChatControl entry is sent as its own chat line, in list order.
						for (int x = 0; x < GestionServer.ChatControl.size(); x++) {
							player.sendMessage(GestionServer.ChatControl.get(x));
						}
						return true;
					}
				} else if (args[0].equalsIgnoreCase("mute")) {
					// Matching is case-insensitive, so "/chat mute ON" also mutes; a second word
					// other than on or off falls through to return false.
					if (args[1].equalsIgnoreCase("on")) {
						GestionServer.ChatMute = true;
						player.sendMessage("[Chat] Le chat est mute");
						return true;
					} else if (args[1].equalsIgnoreCase("off")) {
						GestionServer.ChatMute = false;
						player.sendMessage("[Chat] Le chat est demute");
						return true;
					}
				} else {
					return true;
				}

			}
		} else {
			player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
			return true;
		}

		// Returning false also makes Bukkit print the command's usage.
		return false;
	}

}
