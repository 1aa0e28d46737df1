package fr.obridor.utils;

import org.bukkit.entity.Player;

public class NMS {

	/**
	 * Shows the header above and the footer below the player's tab list.
	 */
	public static void sendTablist(Player player, String header, String footer) {
		player.setPlayerListHeaderFooter(header, footer);
	}

}
