/*
 * Turns maintenance mode on or off through the server whitelist, and adds or removes online
 * players from it. Operators and holders of the "maintenance" permission may use it. The on and
 * off switches change the live whitelist and also record the state under Server.whitelist through
 * ConfigManager. The add and remove actions change only a player's whitelisted status.
 */
package fr.obridor.command.server;

import fr.obridor.config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MaintenanceCommand implements CommandExecutor 
{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(!(sender instanceof Player))	{
			Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&","§"));
			return true;
		}
		Player player = (Player)sender;
		if (player.hasPermission("maintenance") || player.isOp()) {

			// The help lines are sent without returning, so with no arguments control reaches the
			// final return false and Bukkit adds its usage.
			if (args.length == 0) {
				player.sendMessage(new String[] { "§a/maintenance <on/off>", "§a/maintenance <add/remove> <Player>" });
			}
			// One argument other than on or off, in any letter case, gets no message and falls
			// through to return false.
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("on")) {
					player.sendMessage(ConfigManager.getString("Prefix.General").replaceAll("&", "§")
							+ "La maintenance est on");
					Bukkit.getServer().setWhitelist(true);
					// Keeps the stored setting in step with the whitelist state just applied.
					ConfigManager.setString("Server.whitelist", "on");
					return true;
				}
				if (args[0].equalsIgnoreCase("off")) {
					player.sendMessage(ConfigManager.getString("Prefix.General").replaceAll("&", "§")
							+ "La maintenance est off");
					Bukkit.getServer().setWhitelist(false);
					ConfigManager.setString("Server.whitelist", "off");
					return true;
				}
			} else if (args.length == 2) {
				if (args[0].equalsIgnoreCase("add")) {
					// Only online players can be found, so an offline name gets the usage line
					// instead of being whitelisted.
					Player cible = Bukkit.getPlayer(args[1]);
					if (cible != null) {
						cible.setWhitelisted(true);
						player.sendMessage(ConfigManager.getString("Prefix.General").replaceAll("&", "§") + " "
								+ cible.getName() + " a été rajouté à la maintenance");
						return true;
					} else {
						player.sendMessage("§c/maintenance add <Player>");
						return true;
					}
				} else if (args[0].equalsIgnoreCase("remove")) {
					Player cible = Bukkit.getPlayer(args[1]);
					if (cible != null) {
						cible.setWhitelisted(false);
						player.sendMessage(ConfigManager.getString("Prefix.General").replaceAll("&", "§") + " "
								+ cible.getName() + " a été enlevé à la maintenance");
						return true;
					} else {
						player.sendMessage("§c/maintenance remove <Player>");
						return true;
					}
				} else {
					player.sendMessage("§c/maintenance <add/remove> <Player>");
					return true;
				}
			}

		} else {
			player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
			return true;
		}
		// Reached for the help case, an unrecognised single word, or three or more arguments.
		return false;
	}

}
