// Stand-in for Bukkit's Event: what a listener's @EventHandler method takes.
package org.bukkit.event;

public abstract class Event {
}
