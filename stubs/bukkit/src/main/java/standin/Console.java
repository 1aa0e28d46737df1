// Stand-in server console: starts the stand-in Bukkit Server with a plug-in jar, then reads one
// action a line from standard input, as players and the console would act on a real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.Server;

public class Console {

	private static final String USAGE = "actions: join <name> [op] | quit <name> | chat <name> <text> | cmd <name|console> /<command> [args]"
			+ " | move <name> <world> <x> <y> <z> | damage <name> <amount> | ping | stop";

	/**
	 * args[0] is the plug-in jar; its data goes to plugins/<name> in the working folder.
	 */
	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar bukkit-1.0.jar <plugin.jar>");
			System.exit(2);
		}
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server(new File("plugins"), out);
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Console.class.getClassLoader()));
		out.println(USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			String[] words = line.trim().split(" ", 3);
			try {
				switch (words[0]) {
				case "join":
					server.join(words[1], words.length > 2 && words[2].equals("op"));
					break;
				case "quit":
					server.quit(server.getPlayer(words[1]));
					break;
				case "chat":
					server.getPlayer(words[1]).chat(words[2]);
					break;
				case "cmd":
					server.dispatchCommand(words[1].equals("console") ? server.getConsoleSender() : server.getPlayer(words[1]), words[2].replaceFirst("^/", ""));
					break;
				case "move":
					String[] place = words[2].split(" ");
					server.getPlayer(words[1]).teleport(new Location(server.getWorld(place[0]), Double.parseDouble(place[1]), Double.parseDouble(place[2]), Double.parseDouble(place[3])));
					break;
				case "damage":
					server.getPlayer(words[1]).damage(Double.parseDouble(words[2]));
					break;
				case "ping":
					server.ping();
					break;
				case "":
					break;
				default:
					out.println(USAGE);
				}
			} catch (RuntimeException e) {
				out.println("cannot do \"" + line + "\": " + e);
			}
		}
		out.println("stopped");
	}
}
