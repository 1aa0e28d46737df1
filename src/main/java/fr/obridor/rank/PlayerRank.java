/*
 * Keeps each player's rank name in their data file and turns it into a chat prefix, a power number
 * and a set of granted permissions, all read from the shared Rank.yml configuration held by Rank.
 */
package fr.obridor.rank;

import fr.obridor.ServerAuto;
import fr.obridor.config.PlayerData;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;

public class PlayerRank {
	
	/**
	 * Current permission attachment per player UUID, so a rank change can remove the old grants
	 * instead of stacking them.
	 */
	private static HashMap<UUID, PermissionAttachment> perms = new HashMap<>();
	
	/**
	 * Stores the rank name in the player's data file, then grants every permission listed under
	 * Rank.<name>.Permissions through a new attachment owned by the plugin, in place of the
	 * previous rank's attachment.
	 */
	public static void updateRank(Player player,String rank) {
		new PlayerData(player).getCustomConfig().set("rank", rank);
		new PlayerData(player).save();
		PermissionAttachment attachement = player.addAttachment(ServerAuto.getInstance());
		// The new attachment is added before the old one is removed, so there is no gap in which
		// the player holds neither set.
		PermissionAttachment ancien = perms.put(player.getUniqueId(),attachement);
		if(ancien != null) {
			ancien.remove();
		}
		// A rank with no Permissions list yields an empty list, leaving the new attachment with
		// nothing granted.
		List<String> permissions = new Rank().getCustomConfig().getStringList("Rank." + rank + ".Permissions");
		for(String permission : permissions) {
			attachement.setPermission(permission, true);
		}
		
	}
	
	
	
	
	/**
	 * Any stored rank that is not a key under Rank, including a missing one, falls back to the
	 * Default prefix.
	 */
	public static String getRankPlayer(Player player) {
		PlayerData data = new PlayerData(player);
		String rank = data.getCustomConfig().getString("rank");
		if(new Rank().getCustomConfig().isSet("Rank." + rank)) {
			return new Rank().getCustomConfig().getString("Rank." + rank + ".Prefix");	
		}else {
			return new Rank().getCustomConfig().getString("Rank.Default.Prefix");
		}
	}	
	/**
	 * Reads Power under the stored rank name, with no fallback to Default.
	 */
	public static int getRank(Player player) {
		String rank = new PlayerData(player).getCustomConfig().getString("rank");
		return new Rank().getCustomConfig().getInt("Rank." + rank + ".Power");
	}
	
	
}
