// Stand-in for Bukkit's Entity: the type an EntityDamageEvent names.
package org.bukkit.entity;

public interface Entity {
}
