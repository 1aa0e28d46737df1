// Stand-in for a Bukkit player online on the stand-in Server. Each message the player receives and
// each effect the player would see in the game is printed as "[name] ...".
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;

public class Player implements CommandSender, Entity, OfflinePlayer {

	private final Server server;
	private final String name;
	private final boolean op;
	private final List<PermissionAttachment> attachments = new ArrayList<>();
	private Location location;
	private boolean allowFlight;
	private double health = 20;

	public Player(Server server, String name, boolean op, Location location) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.location = location;
	}

	private void show(String text) {
		server.print("[" + name + "] " + text);
	}

	@Override
	public void sendMessage(String message) {
		show(message);
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * A player is made only when the name joins, so the name has joined this server.
	 */
	@Override
	public boolean hasPlayedBefore() {
		return true;
	}

	public boolean isOp() {
		return op;
	}

	@Override
	public boolean isOnline() {
		return server.getOnlinePlayers().contains(this);
	}

	/**
	 * What the latest attachment sets for the permission, else isOp(), Bukkit's default for a
	 * permission that no plug-in declares.
	 */
	public boolean hasPermission(String permission) {
		for (int i = attachments.size() - 1; i >= 0; i--) {
			Boolean value = attachments.get(i).getPermissions().get(permission);
			if (value != null) {
				return value;
			}
		}
		return op;
	}

	public PermissionAttachment addAttachment(Plugin plugin) {
		PermissionAttachment attachment = new PermissionAttachment(this);
		attachments.add(attachment);
		return attachment;
	}

	/**
	 * Takes the attachment off this player; false when the player does not hold it.
	 */
	public boolean removeAttachment(PermissionAttachment attachment) {
		return attachments.remove(attachment);
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		show("teleported to " + location);
		return true;
	}

	public void kickPlayer(String message) {
		server.remove(this);
		show("kicked: " + message);
	}

	public boolean isWhitelisted() {
		return server.isWhitelisted(name);
	}

	public void setWhitelisted(boolean value) {
		server.setWhitelisted(name, value);
	}

	public void setGameMode(String mode) {
		show("game mode " + mode);
	}

	public void giveExp(int amount) {
		show("exp +" + amount);
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		show("allow flight " + flight);
	}

	/**
	 * As Bukkit's, refuses to make a player fly who is not allowed to.
	 */
	public void setFlying(boolean value) {
		if (value && !allowFlight) {
			throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		}
		show("flying " + value);
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		show("tab list: " + header + " | " + footer);
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	/**
	 * The player types a line in the chat: the chat event fires, then the formatted line is
	 * broadcast unless a listener cancelled it.
	 */
	public void chat(String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			server.broadcastMessage(String.format(event.getFormat(), name, event.getMessage()));
		}
	}

	/**
	 * The player is hurt: the damage event fires, and unless it is cancelled the health drops.
	 */
	public void damage(double amount) {
		EntityDamageEvent event = new EntityDamageEvent(this);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			show("no damage taken");
		} else {
			health = Math.max(0, health - amount);
			show("took " + amount + " damage, health " + health);
		}
	}
}
