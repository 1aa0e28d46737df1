/*
 * Writes the French message set to lang/french.yml under the plugin's data folder and keeps the
 * loaded YAML in static fields of its own, separate from the English set. createLang() makes the
 * data and lang folders, creates the file if it is absent, loads it, overwrites the keys from
 * addConfig() with built-in text and saves. getCustomConfig() then returns that one shared
 * configuration. Messages carry '&' colour codes and %name% placeholders that the listeners fill
 * in and convert to '§'.
 */
package fr.obridor.config.lang;

import fr.obridor.ServerAuto;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FrenchConfig {

    /**
     * Shared across all FrenchConfig instances. They stay null until createLang() has run once.
     */
    private static File file;
    /**
     * Path of french.yml, set on each createLang() call and reused by the save at its end.
     */
    private static File configFile;
    /**
     * Filled by addConfig() and returned by getCustomConfig(); a new load replaces it on every
     * createLang() call.
     */
    private static FileConfiguration config;

    //----------------------------------------------------------------------------------------------------

    public void createLang(){

        // mkdir() makes only one level, so the data folder has to exist before the lang folder
        // below it can be created.
        if (!ServerAuto.getInstance().getDataFolder().exists()){
            ServerAuto.getInstance().getDataFolder().mkdir();
        }

        file = new File(ServerAuto.getInstance().getDataFolder() + File.separator + "lang");

        if (!file.exists()){
            file.mkdir();
        }

        // Uses the same data folder and lang name as file, so french.yml is placed in the folder
        // just ensured.
        configFile = new File(ServerAuto.getInstance().getDataFolder() + File.separator + "lang" +  File.separator + "french.yml");

        if (!configFile.exists()){
            try {
                // An I/O error is printed and the method carries on to load and save.
                configFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Loaded before addConfig() so keys already in the file that addConfig() does not touch
        // are kept and saved again.
        config = YamlConfiguration.loadConfiguration(configFile);

        // Every run rewrites each key set in addConfig(), so changes made to those keys in
        // french.yml do not survive the next createLang().
        addConfig();


        try {
            // A failed save is only printed; the loaded and filled config stays in memory for
            // getCustomConfig().
            config.save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only valid once config has been loaded, so it is called from createLang() after
     * loadConfiguration(). Dotted paths such as Message.Coins.CoinsAdd are written as nested YAML
     * sections.
     */
    private void addConfig(){
        // Message
        config.set("Message.Whitelist", "&c&lLa whitelist est allumee");
        config.set("Message.Motd", "&a&lLe serveur a ete cree avec le &b&lServerAuto");
        config.set("Message.WhitelistMessage", "&c&lVous n'êtes pas Whitelist");
        config.set("Message.JoinMessage", "%prefix% Bienvenue %player% sur le %server%");
        config.set("Message.QuitMessage", "%prefix% %player% a quitter le %server%");
        config.set("Message.ConsoleCommandError", "%prefix% Vous n avez pas le droit d utiliser la commande dans la console");
        config.set("Message.NoPermission", "%prefix% Vous n avez pas la permission");
        config.set("Message.SpawnMessage", "%prefix% teleportation dans le spawn");
        config.set("Message.SpawnMessageError", "%prefix% Le spawn n'a pas été mit");
        config.set("Message.JumpMessage", "%prefix% teleportation dans le jump");
        config.set("Message.JumpMessageError", "%prefix% Le jump n'a pas été mit");

        // Chat
        config.set("Message.Chat.ChatMessage", "%rank% %player% > %message%");
        config.set("Message.Chat.ChatMute", "%prefix% Le Chat est en mode mute");
        config.set("Message.Chat.ChatInsulte", "%prefix% Vous n avez pas le droit aux insultes");

        // Ban/Mute
        config.set("Message.BanMessage", "%prefix% %player% à été ban pour %raison%");
        config.set("Message.MuteMessage", "%prefix% %player% à été mute pour %raison%");

        // Coins
        config.set("Message.Coins.CoinsMessage", "%prefix% Vous avez %coins% €");
        config.set("Message.Coins.CoinsAdd", "%prefix% %player% a eu %coinsadd% en +");
        config.set("Message.Coins.CoinsRemove", "%prefix% %player% a eu %coinsremove% en -");
        config.set("Message.Coins.CoinsError", "%prefix% %player% n a pas l argent requis");


        // Grade
        config.set("Message.Grade.GradeSet", "%prefix% %player% passe %rank%");
        config.set("Message.Grade.GradeCreate", "%prefix% Le %rank% a été crée");
        config.set("Message.Grade.GradePrefix", "%prefix% Le %rank% change de prefix >> %prefixRank%");

        // Warp
        config.set("Message.Warp.WarpCreate", "%prefix% Le warp %NameWarp% a été crée");
        config.set("Message.Warp.WarpErrorCreate", "%prefix% Le warp %NameWarp% est déjà crée");
        config.set("Message.Warp.WarpTeleport", "%prefix% Vous avez été téléporter dans le warp %NameWarp%");
        config.set("Message.Warp.WarpErrorTeleport", "%prefix% Le warp n existe pas");

        // Dieu
        config.set("Message.God.God", "%prefix% Vous passez Dieu");
        config.set("Message.God.GodError", "%prefix% Vous êtes déjà un dieu");

        // Fly
        config.set("Message.Fly.On", "%prefix% Vous pouvez voler");
        config.set("Message.Fly.Off", "%prefix% Vous ne pouvez plus voler");

        // TabList
        config.set("Message.TabList.Header", "IP : 127.0.0.1");
        config.set("Message.TabList.Footer", "Bienvenue Sur le serveur");


        // Prefix
        config.set("Prefix.General", "&b[ServerAuto]");
        config.set("Prefix.BroadCast", "&a[Annonce]");
        config.set("Prefix.Coins", "&b[Coins]");
        config.set("Prefix.Grade", "&b[Grade]");
        config.set("Prefix.Warp", "&b[Warp]");

    }



    /**
     * Returns null until createLang() has been called on some instance.
     */
    public FileConfiguration getCustomConfig(){
        return config;
    }

}
