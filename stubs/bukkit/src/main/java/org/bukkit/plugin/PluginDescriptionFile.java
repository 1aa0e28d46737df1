// Stand-in for Bukkit's PluginDescriptionFile: the name, main class and version of plugin.yml.
package org.bukkit.plugin;

import org.bukkit.configuration.ConfigurationSection;

public class PluginDescriptionFile {

	private final String name;
	private final String main;
	private final String version;

	public PluginDescriptionFile(ConfigurationSection pluginYml) {
		this.name = pluginYml.getString("name");
		this.main = pluginYml.getString("main");
		this.version = pluginYml.getString("version");
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}
}
