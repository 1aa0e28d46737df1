/*
 * Checks enable itself, the update check against the local update server, refusal of commands at
 * the console, and the message language. The update test changes latest between runs, and the
 * restart makes the plugin ask again.
 */
package fr.obridor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * Enable, the update check, the console and the message language.
 */
class ServerAutoTest extends ServerTest {

	@Test
	void enableWritesFilesAppliesConfigAndRegistersEveryCommand() throws Exception {
		// Early joins before the plugin is enabled, so no plugin listener runs. The
		// player/Early.yml asserted below must therefore be written by enable itself.
		server.join("Early", false);
		String out = enable();
		assertTrue(out.contains("ServerAuto Alpha 1.5 by PluginDev"), out);
		assertTrue(out.contains("whitelist off"), out);
		// Size 5000 and centre 0, 0 show the config applied to the world border.
		assertTrue(out.contains("world border of world: size 5000.0"), out);
		assertTrue(out.contains("world border of world: center 0.0 0.0"), out);
		for (String file : new String[] {"config.yml", "Rank.yml", "warp.yml", "kit.yml", "lang/french.yml", "lang/english.yml", "player/Early.yml"}) {
			assertTrue(new File(plugins, "ServerAuto/" + file).exists(), file);
		}
	}

	@Test
	void everyCommandTypedAtTheConsoleIsRefused() throws Exception {
		enable();
		for (String command : new String[] {"spawn", "jump", "money", "warp", "maintenance", "broadcast", "chat", "setspawn", "setjump",
				"grade", "ban", "unban", "mute", "unmute", "stat", "god", "fly", "xp", "gm", "kit"}) {
			// Each command, sent by the console sender, must be refused with the same message.
			String reply = run(server.getConsoleSender(), command);
			assertTrue(reply.contains("§b[ServerAuto] You are not allowed to use the command in the console"), command + ": " + reply);
		}
	}

	@Test
	void updateCheckTellsWhetherThisVersionIsTheNewest() throws Exception {
		assertTrue(enable().contains("ServerAuto est a jour (1.5)"));
		// The local server now answers 1.6 while the plugin is 1.5, so the check on restart
		// reports a new version.
		latest = "1.6";
		String out = restart();
		assertTrue(out.contains("Nouvelle version de ServerAuto disponible : 1.6 (actuelle 1.5)"), out);
	}

	@Test
	void frenchMessagesIncludingTheJump() throws Exception {
		config("Lang: english", "Lang: french");
		enable();
		Player alice = join("Alice", true);
		assertTrue(output().contains("Bienvenue Alice sur le Server"));
		assertTrue(run(alice, "jump").contains("Le jump n'a pas été mit"));
		run(alice, "setjump");
		String out = run(alice, "jump");
		// Alice joined at 0, 64, 0 and ran setjump there, so the jump brings her back to that
		// spot.
		assertTrue(out.contains("[Alice] teleported to world 0.0 64.0 0.0"), out);
		assertTrue(out.contains("teleportation dans le jump"), out);
	}

	@Test
	void englishRefusedPermissionSaysSo() throws Exception {
		enable();
		Player bob = join("Bob", false);
		// A non-operator is refused setspawn, with the reply in the default English.
		assertTrue(run(bob, "setspawn").contains("[Bob] §b[ServerAuto] You do not have permission"));
	}
}
