// Stand-in for Bukkit's AsyncPlayerChatEvent: the format takes the player's name, then the message.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {

	private final String message;
	private String format = "<%1$s> %2$s";
	private boolean cancelled;

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public String getFormat() {
		return format;
	}

	/**
	 * Stores any format unchecked, while Bukkit throws when the format cannot take the name and
	 * message.
	 */
	public void setFormat(String format) {
		this.format = format;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}
}
