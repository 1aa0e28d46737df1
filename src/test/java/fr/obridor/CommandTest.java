/*
 * Checks the plugin's commands as an operator types them, by matching the text that run collects
 * from the server's output. Each test starts from a fresh enable with Alice, an operator, online.
 * Tests that call restart build a new server on the same folder and re-enable the plugin. Alice
 * must join again after that, since the new server has no one online. This is how the tests check
 * that the spawn, the warps and maintenance outlast a restart.
 */
package fr.obridor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The commands that need no second player's data, each as a player types it.
 */
class CommandTest extends ServerTest {

	/**
	 * Reassigned after each restart, because the earlier Player object belongs to the server that
	 * restart replaced.
	 */
	private Player alice;

	@BeforeEach
	void enableWithAnOperator() throws Exception {
		enable();
		alice = join("Alice", true);
	}

	/**
	 * Teleports Alice within the single world, so the next setspawn, warp create or teleport
	 * starts from a known spot.
	 */
	private void moveAlice(double x, double y, double z) {
		alice.teleport(new Location(server.getWorld("world"), x, y, z));
	}

	@Test
	void spawnIsKeptAfterARestart() throws Exception {
		// Before any setspawn, spawn only replies that no spawn is set.
		assertTrue(run(alice, "spawn").contains("The spawn was not set"));
		moveAlice(10.7, 65, -3.2);
		assertTrue(run(alice, "setspawn").contains("[Alice] §bLe spawn à été placé"));
		restart();
		alice = join("Alice", true);
		String out = run(alice, "spawn");
		// A spawn set at 10.7, 65, -3.2 comes back as 10.0 65.0 -4.0, so whole block coordinates
		// are expected (the floor of -3.2 is -4). The warps below keep the exact -3.7 and 2.5.
		assertTrue(out.contains("[Alice] teleported to world 10.0 65.0 -4.0"), out);
		assertTrue(out.contains("Teleportation in the spawn"), out);
	}

	@Test
	void warpsLandOnTheirSpotAndAreKeptAfterARestart() throws Exception {
		assertTrue(run(alice, "warp").contains("[Alice] §6No Warp"));
		moveAlice(-3.7, 64, 2.5);
		assertTrue(run(alice, "warp create home").contains("The warp home is created"));
		// A second create with the same name is refused, so the first spot is kept.
		assertTrue(run(alice, "warp create home").contains("The warp home Is already created"));
		// Moving away first makes the teleport line prove the warp's stored spot rather than
		// Alice's current one.
		moveAlice(0, 64, 0);
		assertTrue(run(alice, "warp home").contains("[Alice] teleported to world -3.7 64.0 2.5"));
		assertTrue(run(alice, "warp nowhere").contains("The Warp does not exist"));
		restart();
		alice = join("Alice", true);
		// The listing gives each name followed by a space, in the order created: home, then mine.
		assertTrue(run(alice, "warp").contains("[Alice] home "));
		run(alice, "warp create mine");
		assertTrue(run(alice, "warp").contains("[Alice] home mine "));
	}

	@Test
	void maintenanceLetsInOnlyOperatorsAndAddedPlayersAndIsKept() throws Exception {
		// Bob joins before maintenance is on and then rejoins, so what is tested is his entry
		// while the switch is on.
		Player bob = join("Bob", false);
		assertTrue(run(alice, "maintenance add Bob").contains("Bob a été rajouté à la maintenance"));
		assertTrue(run(alice, "maintenance on").contains("whitelist on"));
		server.quit(bob);
		join("Bob", false);
		assertTrue(output().contains("Welcome Bob"));
		join("Carol", false);
		// Carol, a non-operator who was never added, is kicked, while Bob, who was added, is
		// welcomed.
		assertTrue(output().contains("[Carol] kicked: §c§lYou are not Whitelist"));
		// Enabling after a restart puts the maintenance whitelist back on.
		assertTrue(restart().contains("whitelist on"));
		alice = join("Alice", true);
		// Removing Carol, who was never added, answers with the usage line.
		assertTrue(run(alice, "maintenance remove Carol").contains("§c/maintenance remove <Player>"));
		assertTrue(run(alice, "maintenance off").contains("whitelist off"));
	}

	@Test
	void broadcastReachesEveryone() throws Exception {
		join("Bob", false);
		// The &a is turned into §a, and each word ends with a space. The line is looked for in
		// Bob's output, showing that a non-operator receives it.
		assertTrue(run(alice, "broadcast Hi &aall").contains("[Bob] §a[Annonce] Hi §aall "));
		assertTrue(run(alice, "broadcast").contains("[Alice] §c/broadcast <message>"));
	}

	@Test
	void chatMuteSilencesEveryoneUntilTurnedOff() throws Exception {
		Player bob = join("Bob", false);
		assertTrue(run(alice, "chat mute on").contains("[Chat] Le chat est mute"));
		String out = chat(bob, "hello");
		assertTrue(out.contains("[Bob] §b[ServerAuto] Chat is in mute mode"), out);
		assertFalse(out.contains("> hello"), out);
		run(alice, "chat mute off");
		// After mute off, the message goes out in the gray §7 format and is seen in Alice's
		// output.
		assertTrue(chat(bob, "hello").contains("[Alice] §7 Bob > hello"));
	}

	@Test
	void flyTurnsFlightOnThenOff() {
		String on = run(alice, "fly");
		// Turning flight on shows as flying set true; the second call turns it off, which shows as
		// allow flight set false.
		assertTrue(on.contains("[Alice] flying true"), on);
		assertTrue(on.contains("You can fly"), on);
		String off = run(alice, "fly");
		assertTrue(off.contains("[Alice] allow flight false"), off);
		assertTrue(off.contains("You can not fly"), off);
	}

	@Test
	void xpGivesExperienceOrShowsItsUsage() {
		assertTrue(run(alice, "xp 5").contains("[Alice] exp +5"));
		assertTrue(run(alice, "xp").contains("[Alice] §c/xp <value>"));
	}

	@Test
	void gmRunsTheServersGamemodeCommand() {
		assertTrue(run(alice, "gm 1").contains("[Alice] game mode CREATIVE"));
		// The arguments 4, -1, a word and none all give the usage, so only 0 to 3 reach the
		// server's gamemode index.
		assertTrue(run(alice, "gm 4").contains("[Alice] §c/gm <0|1|2|3>"));
		assertTrue(run(alice, "gm -1").contains("[Alice] §c/gm <0|1|2|3>"));
		assertTrue(run(alice, "gm one").contains("[Alice] §c/gm <0|1|2|3>"));
		assertTrue(run(alice, "gm").contains("[Alice] §c/gm <0|1|2|3>"));
	}

	@Test
	void kitIsInDevelopment() {
		assertTrue(run(alice, "kit").contains("[Alice] Le kit est en développement"));
	}

	@Test
	void statShowsAPlayerOrItsUsage() {
		join("Bob", false);
		String out = run(alice, "stat Bob");
		// Bob, whose rank was never changed, shows the rank membre.
		assertTrue(out.contains("[Alice] Grade: membre"), out);
		assertTrue(out.contains("[Alice] Online: §aOnline"), out);
		assertTrue(run(alice, "stat").contains("[Alice] §c/stat <Player>"));
		// A name that never joined gets the usage line.
		assertTrue(run(alice, "stat Nobody").contains("[Alice] §c/stat <Player>"));
	}

	@Test
	void banAndMuteWithoutAReasonShowTheirUsage() {
		join("Bob", false);
		// A ban with a name but no reason is refused with its usage, as are mute and unban with no
		// arguments.
		assertTrue(run(alice, "ban Bob").contains("[Alice] §c/ban <Player> <Raison>"));
		assertTrue(run(alice, "mute").contains("[Alice] §c/mute <Player> <Raison>"));
		assertTrue(run(alice, "unban").contains("[Alice] §c/unban <Player>"));
	}
}
