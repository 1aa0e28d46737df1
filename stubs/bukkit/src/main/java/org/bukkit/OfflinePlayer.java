// Stand-in for Bukkit's OfflinePlayer: a player known by name, online or not. A Player is one.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public interface OfflinePlayer {

	String getName();

	boolean isOnline();

	/**
	 * Whether the name has joined this server, before a restart too.
	 */
	boolean hasPlayedBefore();

	/**
	 * The offline-mode id, made from the name.
	 */
	default UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
	}
}
