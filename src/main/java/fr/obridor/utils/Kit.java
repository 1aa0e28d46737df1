/*
 * Exposes the Kit section of the kit configuration.
 */
package fr.obridor.utils;

import fr.obridor.config.KitConfig;

import org.bukkit.configuration.ConfigurationSection;

public class Kit {
	
	public static void getKit() {
		
	}
	
	public static ConfigurationSection getKits() {
		return new KitConfig().getCustomConfig().getConfigurationSection("Kit");
	}
	
}
