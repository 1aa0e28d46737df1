/*
 * Screens each chat message. A server-wide mute cancels it, a player whose data marks them muted
 * gets the mute notice, and a message containing one of four listed words is cancelled and the
 * sender's name is added to GestionServer.ChatControl. Otherwise the chat line format is rebuilt
 * from the Message.Chat.ChatMessage template. All text comes from ConfigManager, with '&' codes
 * turned into '§'.
 */
package fr.obridor.event;

import fr.obridor.config.ConfigManager;
import fr.obridor.config.PlayerData;
import fr.obridor.rank.PlayerRank;
import fr.obridor.server.GestionServer;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Message implements Listener {

    @EventHandler
    public void onMessage(AsyncPlayerChatEvent event){
        final Player player = event.getPlayer();
        final String message = event.getMessage();

        // GestionServer.ChatMute is a static flag read here on the async chat thread; when it is
        // set, no per-player data is loaded.
        if(GestionServer.ChatMute){
            event.setCancelled(true);
            player.sendMessage(ConfigManager.getString("Message.Chat.ChatMute").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&","§")).replaceAll("&","§"));
        }else{
            final PlayerData data = new PlayerData(player);
            // The player's data stores mute as an int and only the value 1 counts as muted; its
            // reasonmute text fills %raison%.
            if(data.getCustomConfig().getInt("mute") == 1){
                event.setCancelled(true);
                player.sendMessage(ConfigManager.getString("Message.MuteMessage").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&","§")).replaceAll("%player%",player.getName()).replaceAll("%raison%",data.getCustomConfig().getString("reasonmute")).replaceAll("&","§"));
            }

            // The listed words match whole words of the message, case-sensitive, so "icon" passes.
            final List<String> words = Arrays.asList(message.split(" "));
            if(words.contains("ntm")||words.contains("fdp") || words.contains("con") || words.contains("connard")) {
                event.setCancelled(true);
                player.sendMessage(ConfigManager.getString("Message.Chat.ChatInsulte").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&","§")).replaceAll("&","§"));
                GestionServer.ChatControl.add(player.getName());
            }else{
                // The chat text goes in last, as typed, so its '&' stays plain: escape '%' for the formatter and '$'/'\' for replaceAll
                event.setFormat(ConfigManager.getString("Message.Chat.ChatMessage").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&","§")).replaceAll("%player%", player.getName()).replaceAll("&","§").replaceAll("%rank%", PlayerRank.getRankPlayer(player)).replaceAll("%message%", Matcher.quoteReplacement(message.replace("%", "%%"))));
            }
        }

    }

}
