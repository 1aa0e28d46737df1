// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	PluginDescriptionFile getDescription();

	FileConfiguration getConfig();
}
