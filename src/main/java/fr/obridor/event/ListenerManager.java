/*
 * Registers five event listeners with the Bukkit plugin manager, owned by the plugin given to the
 * constructor. Each call creates new listener instances, so calling registerAllEvents() twice
 * registers every handler twice.
 */
package fr.obridor.event;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class ListenerManager {

    Plugin plugin;
    public ListenerManager(Plugin plugin){ this.plugin = plugin;}

    public void registerAllEvents() {

        //Pluginmanager for the plugin
        PluginManager pm = Bukkit.getPluginManager();

        pm.registerEvents(new PlayerConnect(), this.plugin);
        pm.registerEvents(new PlayerQuit(), this.plugin);

        pm.registerEvents(new Message(), this.plugin);

        pm.registerEvents(new Damage(), this.plugin);

        pm.registerEvents(new ServerListPing(), this.plugin);

    }

}
