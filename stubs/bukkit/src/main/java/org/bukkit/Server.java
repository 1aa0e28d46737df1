// Stand-in for a Bukkit server: it loads a plug-in from its plugin.yml, keeps the players online,
// one world, the whitelist and the plug-in's commands, and dispatches commands and events as
// Bukkit does. Everything a player or the console would see is printed to its output. The names that
// have joined and the whitelist are kept in server.yml, beside the plugins folder, as a Bukkit server
// keeps its user cache and whitelist.json.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private static final String[] GAME_MODES = {"SURVIVAL", "CREATIVE", "ADVENTURE", "SPECTATOR"};

	private final File pluginsFolder;
	private final PrintStream out;
	private final CommandSender console = this::print;
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> players = new ArrayList<>();
	private final List<World> worlds = Collections.singletonList(new World("world"));
	private final Set<String> whitelisted = new HashSet<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final File dataFile;
	/** Each name that has joined, found whatever its case. */
	private final Map<String, String> played = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * Each plug-in gets pluginsFolder/<name> as its data folder. The new server is the one Bukkit's
	 * static calls reach. The names and whitelist kept by an earlier run are read back.
	 */
	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		this.dataFile = new File(pluginsFolder.getAbsoluteFile().getParentFile(), "server.yml");
		if (dataFile.exists()) {
			YamlConfiguration data = YamlConfiguration.loadConfiguration(dataFile);
			for (String name : data.getStringList("players")) {
				played.put(name, name);
			}
			whitelisted.addAll(data.getStringList("whitelist"));
		}
		Bukkit.setServer(this);
	}

	private void saveData() {
		YamlConfiguration data = new YamlConfiguration();
		data.set("players", new ArrayList<>(played.values()));
		data.set("whitelist", new ArrayList<>(whitelisted));
		try {
			data.save(dataFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Reads plugin.yml from the loader (a plug-in jar, or the class path), declares its commands,
	 * then creates the main class and enables it.
	 */
	public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		Object declared = yml.get("commands");
		if (declared instanceof Map) {
			for (Object name : ((Map<?, ?>) declared).keySet()) {
				commands.put(name.toString().toLowerCase(), new Command(yml.getString("commands." + name + ".usage")));
			}
		}
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()), loader);
		print("Enabling " + description.getName() + " v" + description.getVersion());
		plugin.onEnable();
		return plugin;
	}

	public void print(String text) {
		out.println(text);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public List<Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	/**
	 * Finds an online player by name, whatever the case; null when none is online.
	 */
	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	/**
	 * The online player of that name, else an offline one, named as it joined when it has.
	 */
	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		if (player != null) {
			return player;
		}
		String known = played.get(name);
		return new OfflinePlayer() {
			@Override
			public String getName() {
				return known != null ? known : name;
			}

			@Override
			public boolean isOnline() {
				return false;
			}

			@Override
			public boolean hasPlayedBefore() {
				return known != null;
			}
		};
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void setWhitelist(boolean value) {
		print("whitelist " + (value ? "on" : "off"));
	}

	public boolean isWhitelisted(String name) {
		return whitelisted.contains(name.toLowerCase());
	}

	public void setWhitelisted(String name, boolean value) {
		if (value) {
			whitelisted.add(name.toLowerCase());
		} else {
			whitelisted.remove(name.toLowerCase());
		}
		saveData();
		print(name + (value ? " added to" : " removed from") + " the whitelist");
	}

	/**
	 * Sends the message to every online player and to the console.
	 */
	public int broadcastMessage(String message) {
		for (Player player : new ArrayList<>(players)) {
			player.sendMessage(message);
		}
		print(message);
		return players.size();
	}

	/**
	 * Runs a command line, given without its leading slash, as the sender typed it. The server's
	 * own gamemode command is answered here; the others are the plug-in's.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String label = words[0].toLowerCase();
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (label.equals("gamemode") && sender instanceof Player && args.length == 1) {
			((Player) sender).setGameMode(GAME_MODES[Integer.parseInt(args[0])]);
			return true;
		}
		Command command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, label, args);
	}

	/**
	 * A player joins, and the name is kept: the join event fires, then its join message is
	 * broadcast unless a listener cleared it or kicked the player.
	 */
	public Player join(String name, boolean op) {
		if (played.putIfAbsent(name, name) == null) {
			saveData();
		}
		Player player = new Player(this, name, op, new Location(worlds.get(0), 0, 64, 0));
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null && players.contains(player)) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player);
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	/**
	 * Takes a player off the server, as a kick does.
	 */
	public void remove(Player player) {
		players.remove(player);
	}

	/**
	 * A client asks for the server list entry.
	 */
	public void ping() {
		ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server", players.size(), 20);
		pluginManager.callEvent(event);
		print("ping: " + event.getMotd() + " (" + event.getNumPlayers() + "/" + event.getMaxPlayers() + ")");
	}
}
