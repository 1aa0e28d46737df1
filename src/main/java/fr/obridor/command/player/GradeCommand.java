/*
 * Manages ranks stored in the Rank config, for players with the grade permission or operators,
 * while Command.Grade is "on". The first argument picks a subcommand: set gives an online player
 * an existing rank through PlayerRank.updateRank, create writes a rank with a prefix, a power and
 * an empty permission list, and prefix replaces a rank's prefix. Replies use Prefix.Grade rather
 * than Prefix.General.
 */
package fr.obridor.command.player;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;
import fr.obridor.rank.PlayerRank;
import fr.obridor.rank.Rank;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GradeCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)){
            Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
           return true;
        }
        Player player = (Player)sender;
        if(player.hasPermission("grade") || player.isOp()) {
       	 if(ServerAuto.getInstance().getConfig().getString("Command.Grade").equals("on")) {
       		 // With fewer than three arguments, all three usage lines are shown. An unknown
       		 // subcommand gets the same lines.
       		 if(args.length < 3) {
       			 // This check also keeps args[1] and args[2] in range for every branch below;
       			 // arguments past the third are ignored.
       			 player.sendMessage(new String[]{"§c/grade set <Player> <Rank>", "§c/grade create <Rank> <Power>", "§c/grade prefix <Rank> <Prefix>"});
       			 return true;
       		 }else if(args[0].equalsIgnoreCase("set")) {
       			 // The target must be online because Bukkit.getPlayer returns null for anyone
       			 // else; that gets the usage line. The rank name must match a key under "Rank."
       			 // exactly, including case.
       			 Player cible = Bukkit.getPlayer(args[1]);
       			 String rank = args[2];
       			 if(cible == null) {
       				 player.sendMessage("§c/grade set <Player> <Rank>");
       				 return true;
       			 }
       			 if(new Rank().getCustomConfig().isSet("Rank."+rank)) {
       		    	 // Example: "/grade set Alex VIP" needs Alex online and a Rank.VIP section,
       		    	 // then hands both to PlayerRank.updateRank.
       		    	 PlayerRank.updateRank(cible, rank);
       		    	 player.sendMessage(ConfigManager.getString("Message.Grade.GradeSet").replaceAll("%prefix%", ConfigManager.getString("Prefix.Grade").replaceAll("&", "§")).replaceAll("%player%", cible.getName()).replaceAll("%rank%", rank).replaceAll("&", "§"));
       		    	 return true;
       			 }else {
       				player.sendMessage("§cLe grade n'existe pas");
       				return true;
       			 }
       		 }else if(args[0].equalsIgnoreCase("create")) {
       			 String grade = args[1];
       			 // Power must parse as an integer, else the usage line is shown. The prefix starts
       			 // as the rank name and the permissions start empty.
       			 int power;
       			 try {
       				 power = Integer.parseInt(args[2]);
       			 } catch (NumberFormatException e) {
       				 player.sendMessage("§c/grade create <Rank> <Power>");
       				 return true;
       			 }
       			 // Example: "/grade create VIP 10" writes Rank.VIP.Prefix = VIP, Rank.VIP.Power =
       			 // 10 and Rank.VIP.Permissions = "". An existing rank of that name has these three
       			 // keys overwritten.
       			 new Rank().getCustomConfig().set("Rank."+grade+".Prefix", grade);
       			 new Rank().getCustomConfig().set("Rank."+grade+".Power", power);
       			 new Rank().getCustomConfig().set("Rank."+grade+".Permissions", "");
       			player.sendMessage(ConfigManager.getString("Message.Grade.GradeCreate").replaceAll("%prefix%", ConfigManager.getString("Prefix.Grade").replaceAll("&", "§")).replaceAll("%rank%", grade).replaceAll("&", "§"));
       			// The confirmation is sent before the rank file is saved.
       			new Rank().save();
       			return true;
       			 
       		 }else if(args[0].equalsIgnoreCase("prefix")) {
       			 String grade = args[1];
       			 // The new prefix is the third argument alone, with & turned into § before
       			 // storing, so it is one word. The rank name is not checked, so the key is written
       			 // under whatever name is given.
       			 new Rank().getCustomConfig().set("Rank."+grade+".Prefix", args[2].replaceAll("&", "§"));
       			player.sendMessage(ConfigManager.getString("Message.Grade.GradePrefix").replaceAll("%prefix%", ConfigManager.getString("Prefix.Grade").replaceAll("&", "§")).replaceAll("%rank%", grade).replaceAll("%prefixRank%", args[2].replaceAll("&", "§")).replaceAll("&", "§"));
       			new Rank().save();
       			return true;

       		 }
       		 else {
       			 player.sendMessage(new String[]{"§c/grade set <Player> <Rank>", "§c/grade create <Rank> <Power>", "§c/grade prefix <Rank> <Prefix>"});
       			 return true;
       		 }
       	 }
       	 
        }else {
       	 player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
       	 return true;
        }
		// Reached only when Command.Grade is off; false makes Bukkit send the usage text.
		return false;
	}

}
