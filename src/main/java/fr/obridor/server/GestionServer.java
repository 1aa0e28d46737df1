/*
 * Public static mutable fields holding server-wide state, read and changed directly by other
 * classes.
 */
package fr.obridor.server;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class GestionServer {
	
	public static String maintenance = "on";
	public static ArrayList<String> ChatControl = new ArrayList<>();
	public static boolean ChatMute = false;
	public static ArrayList<Player> Fly = new ArrayList<Player>();
	public static ArrayList<Player> god = new ArrayList<>();
	
	
}
