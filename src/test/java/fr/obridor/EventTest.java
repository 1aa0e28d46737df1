/*
 * Checks the plugin's listeners through the events that the server fires on join, quit, chat, ping
 * and damage. Each test enables the plugin itself, so the ping test can edit config.yml first.
 */
package fr.obridor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * Join, quit, chat, server list ping and the god mode's damage.
 */
class EventTest extends ServerTest {

	@Test
	void joinWritesDataAndShowsMessageAndTabList() throws Exception {
		enable();
		join("Alice", false);
		String out = output();
		assertTrue(out.contains("[Alice] tab list: IP :  | Welcome to the Server"), out);
		assertTrue(out.contains("[Alice] §b[ServerAuto] Welcome Alice to the Server"), out);
		// Joining writes one file per player under the data folder's player directory.
		assertTrue(new File(plugins, "ServerAuto/player/Alice.yml").exists());
	}

	@Test
	void quitMessage() throws Exception {
		enable();
		Player alice = join("Alice", false);
		server.quit(alice);
		assertTrue(output().contains("§b[ServerAuto] Alice left the Server"));
	}

	@Test
	void chatIsFormattedAndInsultsAreRefused() throws Exception {
		enable();
		Player alice = join("Alice", false);
		// The word icon contains con but passes, so the filter matches whole words. The % is kept
		// as typed.
		assertTrue(chat(alice, "my icon, 100%").contains("[Alice] §7 Alice > my icon, 100%"));
		String out = chat(alice, "you con");
		assertTrue(out.contains("[Alice] §b[ServerAuto] You do not have the right to insults"), out);
		assertFalse(out.contains("> you con"), out);
		Player admin = join("Admin", true);
		// chat control lists Alice, whose message was refused.
		assertTrue(run(admin, "chat control").contains("[Admin] Alice"));
	}

	@Test
	void pingShowsMotdAndMaxPlayersFromConfig() throws Exception {
		// The config's 50 replaces the server's default of 20. The 1 counts Alice.
		config("maxPlayers: 20", "maxPlayers: 50");
		enable();
		join("Alice", true);
		server.ping();
		assertTrue(output().contains("ping: §a§lThe server was created with the §b§lServerAuto (1/50)"));
		run(server.getPlayer("Alice"), "maintenance on");
		server.ping();
		// With maintenance on, the MOTD changes while the counts stay the same.
		assertTrue(output().contains("ping: §c§lWhitelist is on (1/50)"));
	}

	@Test
	void godPlayerTakesNoDamage() throws Exception {
		enable();
		Player alice = join("Alice", true);
		Player bob = join("Bob", false);
		assertTrue(run(alice, "god").contains("[Alice] §b[ServerAuto] You pass God"));
		// Clears the output so only the damage lines are checked.
		output();
		alice.damage(2);
		bob.damage(2);
		String out = output();
		assertTrue(out.contains("[Alice] no damage taken"), out);
		// Bob, not in god mode, goes from 20 health to 18.
		assertTrue(out.contains("[Bob] took 2.0 damage, health 18.0"), out);
	}
}
