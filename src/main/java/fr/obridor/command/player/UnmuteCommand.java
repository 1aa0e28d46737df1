/*
 * Handles /unmute for players. A console sender gets the configured console error, and a player
 * without the "unmute" permission gets the no-permission message. Otherwise, when Command.Mute is
 * "on", the named online player's data gets mute set to 0 and reasonmute set to "No mute", then it
 * is saved.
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

public class UnmuteCommand implements CommandExecutor 
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(!(sender instanceof Player))	{
			Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&","§"));
			return true;
		}
		Player player = (Player)sender;
		if (player.hasPermission("unmute")) 
		{
			// Only the exact lowercase "on" enables the command; any other value skips to the
			// final return false.
			if (ServerAuto.getInstance().getConfig().getString("Command.Mute").equals("on")) 
			{
				// Bukkit.getPlayer only finds online players, so an offline name and a missing
				// argument both end in the usage line.
				Player cible = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;
				if (cible == null) {
					player.sendMessage("§c/unmute <Player>");
					return true;
				} else {
					new PlayerData(cible).getCustomConfig().set("mute", 0);
					new PlayerData(cible).getCustomConfig().set("reasonmute","No mute");
					
					new PlayerData(cible).save(); // Sauvegarder les changements
				}
			}
		} else {
			player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
			return true;
		}
		// Reached after a successful unmute or with the command switched off; returning false
		// makes Bukkit also print the command's usage.
		return false;
	}

}
