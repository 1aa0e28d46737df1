// Stand-in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, carries no damage amount or cause.
 */
public class EntityDamageEvent extends Event implements Cancellable {

	private final Entity entity;
	private boolean cancelled;

	public EntityDamageEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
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
