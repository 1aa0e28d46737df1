package fr.obridor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs ServerAuto on the stand-in Bukkit server, in a temporary server folder, which loads it from
 * its plugin.yml, with the bundled config.yml whose Server.UpdateUrl points at a local HTTP server
 * answering {@link #latest}.
 */
abstract class ServerTest {

	@TempDir
	File folder;
	File plugins;
	String latest = "1.5";
	Server server;
	private HttpServer updates;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private PrintStream out;

	@BeforeEach
	void setUp() throws Exception {
		plugins = new File(folder, "plugins");
		updates = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		updates.createContext("/", exchange -> {
			byte[] body = latest.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		updates.start();
		Path config = plugins.toPath().resolve("ServerAuto/config.yml");
		Files.createDirectories(config.getParent());
		Files.copy(Paths.get(getClass().getResource("/config.yml").toURI()), config);
		config("https://api.spigotmc.org/legacy/update.php", "http://127.0.0.1:" + updates.getAddress().getPort() + "/");
		out = new PrintStream(output, true, "UTF-8");
		server = new Server(plugins, out);
	}

	@AfterEach
	void tearDown() {
		updates.stop(0);
	}

	/**
	 * Replaces text in the data folder's config.yml.
	 */
	void config(String from, String to) throws IOException {
		Path config = plugins.toPath().resolve("ServerAuto/config.yml");
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		assertTrue(text.contains(from), from);
		Files.write(config, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Enables the plug-in, its classes loaded anew as a server loads a plug-in jar at each start;
	 * returns what was printed since the last read.
	 */
	String enable() throws Exception {
		server.load(new URLClassLoader(new URL[] {new File("target/classes").toURI().toURL()}, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					return loaded != null ? loaded : name.startsWith("fr.obridor.") ? findClass(name) : super.loadClass(name, resolve);
				}
			}
		});
		return output();
	}

	/**
	 * A new server on the same server folder, as after a restart.
	 */
	String restart() throws Exception {
		server = new Server(plugins, out);
		return enable();
	}

	String output() {
		String text = new String(output.toByteArray(), StandardCharsets.UTF_8);
		output.reset();
		return text;
	}

	Player join(String name, boolean op) {
		output();
		return server.join(name, op);
	}

	/**
	 * The sender types the command line, without its slash; returns what was printed.
	 */
	String run(CommandSender sender, String command) {
		output();
		server.dispatchCommand(sender, command);
		return output();
	}

	String chat(Player player, String message) {
		output();
		player.chat(message);
		return output();
	}
}
