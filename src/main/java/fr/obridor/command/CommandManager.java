/*
 * Binds each command name to a new executor instance, in two groups: server and teleport commands
 * first, then player commands. registerAllCommand must run after ServerAuto.onEnable has stored
 * the instance, since every line goes through getInstance. Each name must also be declared in
 * plugin.yml, because getCommand returns null for an undeclared one and setExecutor would then
 * throw, stopping the registrations after it.
 */
package fr.obridor.command;

import fr.obridor.ServerAuto;
import fr.obridor.command.inventory.KitCommand;
import fr.obridor.command.player.BanCommand;
import fr.obridor.command.player.FlyCommand;
import fr.obridor.command.player.GamemodeCommand;
import fr.obridor.command.player.GodCommand;
import fr.obridor.command.player.GradeCommand;
import fr.obridor.command.player.MuteCommand;
import fr.obridor.command.player.StatCommand;
import fr.obridor.command.player.UnbanCommand;
import fr.obridor.command.player.UnmuteCommand;
import fr.obridor.command.player.XPCommand;
import fr.obridor.command.server.BroadCastCommand;
import fr.obridor.command.server.ChatCommand;
import fr.obridor.command.server.MaintenanceCommand;
import fr.obridor.command.server.MoneyCommand;
import fr.obridor.command.teleport.JumpCommand;
import fr.obridor.command.teleport.SetJumpCommand;
import fr.obridor.command.teleport.SetSpawnCommand;
import fr.obridor.command.teleport.SpawnCommand;
import fr.obridor.command.teleport.WarpCommand;

public class CommandManager {
	 public void registerAllCommand() {
		 
		 
	       //Maintenance et teleportation
		ServerAuto.getInstance().getCommand("spawn").setExecutor(new SpawnCommand());// /spawn
		ServerAuto.getInstance().getCommand("jump").setExecutor(new JumpCommand());// /jump
		ServerAuto.getInstance().getCommand("money").setExecutor(new MoneyCommand());// /money
		ServerAuto.getInstance().getCommand("warp").setExecutor(new WarpCommand());// /warp
		ServerAuto.getInstance().getCommand("maintenance").setExecutor(new MaintenanceCommand());// /maintenance
		ServerAuto.getInstance().getCommand("broadcast").setExecutor(new BroadCastCommand());// /broadcast
		ServerAuto.getInstance().getCommand("chat").setExecutor(new ChatCommand());// /chat
		ServerAuto.getInstance().getCommand("setspawn").setExecutor(new SetSpawnCommand());// /setspawn
		ServerAuto.getInstance().getCommand("setjump").setExecutor(new SetJumpCommand());// /setjump
		
	       //Joueur
		ServerAuto.getInstance().getCommand("grade").setExecutor(new GradeCommand());// /grade set <Player> <Rank> | /grade create <Rank> <Power> | /grade prefix <Rank> <Prefix> 
		// BanCommand, MuteCommand and StatCommand find their target with Bukkit.getPlayer, so the
		// <Player> argument must name someone online; UnbanCommand looks names up among offline
		// players instead.
		ServerAuto.getInstance().getCommand("ban").setExecutor(new BanCommand());// /ban <Player> <Raison>
		ServerAuto.getInstance().getCommand("unban").setExecutor(new UnbanCommand());// /unban <Player>
		ServerAuto.getInstance().getCommand("mute").setExecutor(new MuteCommand());// /mute <Player> <Raison>
		ServerAuto.getInstance().getCommand("unmute").setExecutor(new UnmuteCommand());// /unmute
		ServerAuto.getInstance().getCommand("stat").setExecutor(new StatCommand());// /stat <Player>
		ServerAuto.getInstance().getCommand("god").setExecutor(new GodCommand());// /god
		ServerAuto.getInstance().getCommand("fly").setExecutor(new FlyCommand());// /fly
		ServerAuto.getInstance().getCommand("xp").setExecutor(new XPCommand());// /xp
		// The label is "gm", and GamemodeCommand is switched by Command.XP and the xp permission,
		// not by entries of its own.
		ServerAuto.getInstance().getCommand("gm").setExecutor(new GamemodeCommand());//gm <0|1|2|3> 
		ServerAuto.getInstance().getCommand("kit").setExecutor(new KitCommand());// /kit
		
	 }
}
