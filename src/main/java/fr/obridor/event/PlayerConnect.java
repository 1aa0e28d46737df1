/*
 * Handles each join. It applies the whitelist setting from the plugin config, then creates or
 * loads the player's data and kicks players whose data marks them banned. Otherwise it sets the
 * join message and sends the tab list header and footer.
 */
package fr.obridor.event;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;
import fr.obridor.config.PlayerData;
import fr.obridor.utils.NMS;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerConnect implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event){

        final Player player = event.getPlayer();

        // The whitelist applies only when Server.whitelist is exactly "on", and the key must be
        // set. Operators and whitelisted players are never kicked by it.
        if(ServerAuto.getInstance().getConfig().getString("Server.whitelist").equals("on")&&!player.isOp()&&!player.isWhitelisted()){
            player.kickPlayer(ConfigManager.getString("Message.WhitelistMessage").replaceAll("&","§"));
        }else {
            PlayerData data = new PlayerData(player);

            // Runs before getCustomConfig() is read for the ban flag below.
            data.createData();

            // Only the value 1 counts as banned; the stored reasonban text is used as the kick
            // reason without '&' conversion.
            if(data.getCustomConfig().getInt("ban") == 1){
                player.kickPlayer(data.getCustomConfig().getString("reasonban"));
            }else {
                // %player% and %server% are filled and '&' converted first, and %prefix% goes in
                // last with its own codes already converted.
                event.setJoinMessage(ConfigManager.getString("Message.JoinMessage").replaceAll("%player%", player.getName()).replaceAll("%server%", ServerAuto.getInstance().getConfig().getString("Server.ServerName")).replaceAll("&","§").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&","§")));
                NMS.sendTablist(player, ConfigManager.getString("Message.TabList.Header").replaceAll("&","§"), ConfigManager.getString("Message.TabList.Footer").replaceAll("&","§"));
            }
        }

    }

}
