/*
 * Gives the commands one place to read messages in the language chosen by Server.Lang and to read
 * or write values in the plugin's main config.
 */
package fr.obridor.config;

import fr.obridor.ServerAuto;
import fr.obridor.config.lang.EnglishConfig;
import fr.obridor.config.lang.FrenchConfig;

public class ConfigManager {

	public static String getString(String path) {
		// Server.Lang is read on every call; only "french" and "english" select a file, and any
		// other value makes the method return null.
		if (ServerAuto.getInstance().getConfig().getString("Server.Lang").equals("french")) {
			return new FrenchConfig().getCustomConfig().getString(path);
		}
		if (ServerAuto.getInstance().getConfig().getString("Server.Lang").equals("english")) {
			return new EnglishConfig().getCustomConfig().getString(path);
		}
		return null;
	}

	public static void AddLang() {
		new FrenchConfig().createLang();
		new EnglishConfig().createLang();
	}

	/**
	 * The setters change the plugin config and save it to config.yml.
	 */
	public static void setString(String path, String string) {
		ServerAuto.getInstance().getConfig().set(path, string);
		ServerAuto.getInstance().saveConfig();
	}

	public static int getInt(String path) {
		return ServerAuto.getInstance().getConfig().getInt(path);
	}

	/**
	 * Each setter saves right away, so the four calls that store a location write config.yml four
	 * times.
	 */
	public static void setInt(String path, int i) {
		ServerAuto.getInstance().getConfig().set(path, i);
		ServerAuto.getInstance().saveConfig();
	}

	public static boolean getBoolean(String path) {
		return ServerAuto.getInstance().getConfig().getBoolean(path);

	}

}
