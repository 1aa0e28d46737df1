/*
 * Writes the English message set to lang/english.yml under the plugin's data folder and keeps the
 * loaded YAML in static fields. createLang() builds the folders and the file, loads what the file
 * already holds, overwrites the keys listed in addConfig() with their built-in text, then saves.
 * getCustomConfig() hands out that shared configuration afterwards. The texts use '&' colour codes
 * and %name% placeholders, which the event listeners fill in and convert to '§' before sending.
 */
package fr.obridor.config.lang;

import fr.obridor.ServerAuto;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class EnglishConfig {

    /**
     * Shared across all EnglishConfig instances. They stay null until createLang() has run once.
     */
    private static File file;
    /**
     * Path of english.yml, set again on every createLang() call and used by the save at its end.
     */
    private static File configFile;
    /**
     * In-memory YAML that addConfig() fills and getCustomConfig() returns; every createLang() call
     * replaces it with a fresh load.
     */
    private static FileConfiguration config;

    //----------------------------------------------------------------------------------------------------

    public void createLang(){

        // The data folder is made first because mkdir() creates a single level, so the lang folder
        // below could not be created without its parent.
        if (!ServerAuto.getInstance().getDataFolder().exists()){
            ServerAuto.getInstance().getDataFolder().mkdir();
        }

        file = new File(ServerAuto.getInstance().getDataFolder() + File.separator + "lang");

        if (!file.exists()){
            file.mkdir();
        }

        // Built from the same data folder and lang name as file, so english.yml lands inside the
        // folder just made.
        configFile = new File(ServerAuto.getInstance().getDataFolder() + File.separator + "lang" +  File.separator + "english.yml");

        if (!configFile.exists()){
            // A failure here is only printed; the method still goes on to load, fill and save.
            try {
                configFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Loading before addConfig() keeps any keys in the file that addConfig() does not set, and
        // they are written back by the save.
        config = YamlConfiguration.loadConfiguration(configFile);

        // Each call resets every key set in addConfig() to its built-in text, so edits to those
        // keys in english.yml are replaced on the next run.
        addConfig();


        try {
            // A failed save is only printed; the in-memory config still holds the new values for
            // getCustomConfig().
            config.save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs config to be loaded already, which is why createLang() calls it only after
     * loadConfiguration(). Dotted keys become nested sections, so Message.Chat.ChatMute is stored
     * as ChatMute inside a Chat section under Message.
     */
    private void addConfig(){
        // Message
        config.set("Message.Whitelist", "&c&lWhitelist is on");
        config.set("Message.Motd", "&a&lThe server was created with the &b&lServerAuto");
        config.set("Message.WhitelistMessage", "&c&lYou are not Whitelist");
        config.set("Message.JoinMessage", "%prefix% Welcome %player% to the %server%");
        config.set("Message.QuitMessage", "%prefix% %player% left the %server%");
        config.set("Message.ConsoleCommandError", "%prefix% You are not allowed to use the command in the console");
        config.set("Message.NoPermission", "%prefix% You do not have permission");
        config.set("Message.SpawnMessage", "%prefix% Teleportation in the spawn");
        config.set("Message.SpawnMessageError", "%prefix% The spawn was not set");
        config.set("Message.JumpMessage", "%prefix% Teleportation in the jump");
        config.set("Message.JumpMessageError", "%prefix% The jump was not set");

        // Chat
        config.set("Message.Chat.ChatMessage", "%rank% %player% > %message%");
        config.set("Message.Chat.ChatMute", "%prefix% Chat is in mute mode");
        config.set("Message.Chat.ChatInsulte", "%prefix% You do not have the right to insults");

        // Ban/Mute
        config.set("Message.BanMessage", "%prefix% %player% is ban for %raison%");
        config.set("Message.MuteMessage", "%prefix% %player% is mute for %raison%");

        // Coins
        config.set("Message.Coins.CoinsMessage", "%prefix% you are %coins% €");
        config.set("Message.Coins.CoinsAdd", "%prefix% %player% is %coinsadd% +");
        config.set("Message.Coins.CoinsRemove", "%prefix% %player% is %coinsremove% -");
        config.set("Message.Coins.CoinsError", "%prefix% %player% Does not have the required money");


        // Grade
        config.set("Message.Grade.GradeSet", "%prefix% %player% >> %rank%");
        config.set("Message.Grade.GradeCreate", "%prefix% The %rank% is created");
        config.set("Message.Grade.GradePrefix", "%prefix% The %rank% Change of prefix >> %prefixRank%");

        // Warp
        config.set("Message.Warp.WarpCreate", "%prefix% The warp %NameWarp% is created");
        config.set("Message.Warp.WarpErrorCreate", "%prefix% The warp %NameWarp% Is already created");
        config.set("Message.Warp.WarpTeleport", "%prefix% You have been teleporting to the warp %NameWarp%");
        config.set("Message.Warp.WarpErrorTeleport", "%prefix% The Warp does not exist");

        // Dieu
        config.set("Message.God.God", "%prefix% You pass God");
        config.set("Message.God.GodError", "%prefix% You are already a god");

        // Fly
        config.set("Message.Fly.On", "%prefix% You can fly");
        config.set("Message.Fly.Off", "%prefix% You can not fly");

        // TabList
        config.set("Message.TabList.Header", "IP : ");
        config.set("Message.TabList.Footer", "Welcome to the Server");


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
