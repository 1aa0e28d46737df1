// Stand-in for Bukkit's PermissionAttachment: permissions a plug-in sets on a player.
package org.bukkit.permissions;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class PermissionAttachment {

	private final Map<String, Boolean> permissions = new HashMap<>();
	private final Player permissible;

	public PermissionAttachment(Player permissible) {
		this.permissible = permissible;
	}

	/**
	 * Takes this attachment off its player; false when the player no longer holds it.
	 */
	public boolean remove() {
		return permissible.removeAttachment(this);
	}

	public void setPermission(String name, boolean value) {
		permissions.put(name, value);
	}

	public Map<String, Boolean> getPermissions() {
		return permissions;
	}
}
