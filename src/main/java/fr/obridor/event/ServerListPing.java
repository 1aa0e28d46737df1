/*
 * Answers server-list pings with a MOTD and a player limit. The whitelist notice is shown when
 * Server.whitelist is exactly "on" and the normal MOTD otherwise; the advertised limit comes from
 * Server.maxPlayers.
 */
package fr.obridor.event;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerListPing implements Listener {

    @EventHandler
    public void onServer(ServerListPingEvent event){

        if(ServerAuto.getInstance().getConfig().getString("Server.whitelist").equals("on")){
            event.setMotd(ConfigManager.getString("Message.Whitelist").replaceAll("&","§"));
        }else{
            event.setMotd(ConfigManager.getString("Message.Motd").replaceAll("&","§"));
        }

        event.setMaxPlayers(ConfigManager.getInt("Server.maxPlayers"));
    }

}
