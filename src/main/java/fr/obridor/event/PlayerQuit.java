/*
 * Sets the broadcast quit message from the Message.QuitMessage template. It fills %prefix% with
 * the converted general prefix, %player% with the leaving player's name and %server% with
 * Server.ServerName from the plugin config, then turns '&' into '§'.
 */
package fr.obridor.event;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

    @EventHandler
    public void onQuit(PlayerQuitEvent event){
        final Player player = event.getPlayer();
        event.setQuitMessage(ConfigManager.getString("Message.QuitMessage").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&","§")).replaceAll("%player%", player.getName()).replaceAll("%server%", ServerAuto.getInstance().getConfig().getString("Server.ServerName")).replaceAll("&","§"));
    }

}
