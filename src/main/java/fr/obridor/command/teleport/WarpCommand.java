/*
 * Creates, uses and lists named warps kept in warp.yml through Warp. Two arguments with "create"
 * first store the player's exact location under the new name and save the file. One argument
 * teleports to that warp, and any other count lists the names in Warps. Each step makes a new
 * Warp, and all of them share the one static config that Warp loaded.
 */
package fr.obridor.command.teleport;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;
import fr.obridor.config.Warp;

import java.util.List;
import java.util.regex.Matcher;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarpCommand implements CommandExecutor {

	@SuppressWarnings("unchecked")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
			return true;
		}else {
			Player player = (Player) sender;

			// Unlike the other teleport commands, a disabled warp command returns true, so nothing
			// at all is sent.
			if(!(ServerAuto.getInstance().getConfig().getString("Command.Warp").equals("on"))) {
				return true;
			}

			if(args.length == 2) {

				// The create permission is checked before the first argument is read, so any
				// two-argument call without it gets NoPermission.
				if(!player.hasPermission("warp.create")) {
					player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
					return true;
				}

				// Two arguments whose first is not create fall through: the one-argument test
				// fails and the else branch runs, so arguments "foo bar" print the warp list.
				if(args[0].equalsIgnoreCase("create")) {

					final String name = args[1];
					// A warp name is a top-level key in warp.yml, so an existing section with that
					// name blocks creation.
					if(new Warp().getCustomConfig().isSet(name)) {
						// Matcher.quoteReplacement stops a $ or \ in the name from being read as a
						// group reference by replaceAll.
						player.sendMessage(ConfigManager.getString("Message.Warp.WarpErrorCreate").replaceAll("%prefix%", ConfigManager.getString("Prefix.Warp").replaceAll("&", "§")).replaceAll("%NameWarp%", Matcher.quoteReplacement(name)).replaceAll("&", "§"));
						return true;
					}
					new Warp().addWarp(name, player.getLocation());
					// addWarp changes only the loaded config; save writes it to disk.
					new Warp().save();
					player.sendMessage(ConfigManager.getString("Message.Warp.WarpCreate").replaceAll("%prefix%", ConfigManager.getString("Prefix.Warp").replaceAll("&", "§")).replaceAll("%NameWarp%", Matcher.quoteReplacement(name)).replaceAll("&", "§"));
					return true;
				}
			}

			if(args.length == 1) {

				if(!player.hasPermission("warp.teleport")) {
					return false;
				}
				final String name = args[0];

				if(name == null) {
					player.sendMessage(ConfigManager.getString("Message.Warp.WarpErrorTeleport").replaceAll("%prefix%", ConfigManager.getString("Prefix.Warp").replaceAll("&", "§")).replaceAll("&", "§"));
					return true;
				}

				if(!new Warp().getCustomConfig().isSet(name)) {
					player.sendMessage(ConfigManager.getString("Message.Warp.WarpErrorTeleport").replaceAll("%prefix%", ConfigManager.getString("Prefix.Warp").replaceAll("&", "§")).replaceAll("&", "§"));
					return true;
				}

				// addWarp stores exact doubles, so the player lands where the warp was made.
				final double x = new Warp().getCustomConfig().getDouble(name+".x");
				final double y = new Warp().getCustomConfig().getDouble(name+".y");
				final double z = new Warp().getCustomConfig().getDouble(name+".z");

				player.teleport(new Location(Bukkit.getWorld(new Warp().getCustomConfig().getString(name+".World")), x, y, z));
				player.sendMessage(ConfigManager.getString("Message.Warp.WarpTeleport").replaceAll("%prefix%", ConfigManager.getString("Prefix.Warp").replaceAll("&", "§")).replaceAll("%NameWarp%", Matcher.quoteReplacement(name)).replaceAll("&", "§"));

			}
			else {
				final List<String> warps = (List<String>) new Warp().getCustomConfig().getList("Warps");
				if(warps != null) {
					// The single empty entry is the placeholder that Warp puts in Warps while no
					// warp exists yet.
					if(warps.get(0).equals("")) {
						player.sendMessage("§6No Warp");
						return true;
					}
					final StringBuilder builder = new StringBuilder();
					for(int x = 0; x < warps.size(); x++) {
						builder.append(warps.get(x)+" ");
					}
					player.sendMessage("§6Warp:");
					player.sendMessage(builder.toString());
				}else {
					player.sendMessage("§6No Warp");
				}
			}
		}
		return true;
	}

}
