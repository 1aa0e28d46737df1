package fr.obridor.event;

import fr.obridor.server.GestionServer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * God mode of /god: a player in GestionServer.god takes no damage.
 */
public class Damage implements Listener {

    @EventHandler
    public void onDamage(EntityDamageEvent event){
        if(GestionServer.god.contains(event.getEntity())){
            event.setCancelled(true);
        }
    }

}
