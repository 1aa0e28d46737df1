/*
 * Checks that money, ranks, bans and mutes are kept per player. Two players are online so that a
 * change to one can be seen not to reach the other. The plugin is enabled before each test. The
 * ban test also restarts, to check that unban acts on a ban read back from the data folder.
 */
package fr.obridor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Money, ranks, bans and mutes, each kept in its own player's data while two players are online.
 */
class PlayerDataTest extends ServerTest {

	@BeforeEach
	void enablePlugin() throws Exception {
		enable();
	}

	@Test
	void moneyIsEachPlayersOwn() {
		Player alice = join("Alice", true);
		Player bob = join("Bob", false);
		assertTrue(run(alice, "money add Alice 50").contains("[Alice] §b[Coins] Alice is 50 +"));
		assertTrue(run(alice, "money").contains("[Alice] §b[Coins] you are 50 €"));
		// Alice at 50 and Bob at 0 show that the balances are separate.
		assertTrue(run(bob, "money").contains("[Bob] §b[Coins] you are 0 €"));
		// Removing 10 from Bob while he has 0 is refused rather than leaving a negative balance.
		assertTrue(run(alice, "money remove Bob 10").contains("Bob Does not have the required money"));
		run(alice, "money add Bob 30");
		run(alice, "money remove Bob 10");
		// Bob has 0 + 30 - 10 = 20, while Alice stays at 50.
		assertTrue(run(bob, "money").contains("[Bob] §b[Coins] you are 20 €"));
		assertTrue(run(alice, "money").contains("you are 50 €"));
	}

	@Test
	void banKeepsTheTargetOutAndUnbanLetsHimBack() throws Exception {
		join("Bob", false);
		Player admin = join("Admin", true);
		String out = run(admin, "ban Bob griefing");
		// Bob is online, so the ban kicks him at once with the ban's reason.
		assertTrue(out.contains("[Bob] kicked: griefing"), out);
		assertTrue(out.contains("Bob is ban for griefing"), out);
		join("Bob", false);
		// Rejoining while banned kicks him again on join.
		assertTrue(output().contains("[Bob] kicked: griefing"));
		run(admin, "unban Bob");
		join("Bob", false);
		assertTrue(output().contains("Welcome Bob"));
		run(admin, "ban Bob griefing");
		// Bob is banned again and unbanned only after the restart, so the unban must act on the
		// ban that was kept.
		restart();
		admin = join("Admin", true);
		run(admin, "unban Bob");
		join("Bob", false);
		assertTrue(output().contains("Welcome Bob"));
		// A name that never joined gets the usage line.
		assertTrue(run(admin, "unban Nobody").contains("[Admin] §c/unban <Player>"));
	}

	@Test
	void muteSilencesTheTargetAloneUntilUnmuted() {
		Player alice = join("Alice", true);
		Player bob = join("Bob", false);
		assertTrue(run(alice, "mute Bob spam").contains("§b[ServerAuto] Bob is mute for spam"));
		server.quit(bob);
		// Bob quits and rejoins, so the mute is seen to hold after a fresh join.
		bob = join("Bob", false);
		String out = chat(bob, "hello");
		assertTrue(out.contains("[Bob] §b[ServerAuto] Bob is mute for spam"), out);
		assertFalse(out.contains("> hello"), out);
		// Alice, who is not muted, still chats.
		assertTrue(chat(alice, "hi").contains("§7 Alice > hi"));
		run(alice, "unmute Bob");
		assertTrue(chat(bob, "hello").contains("§7 Bob > hello"));
	}

	@Test
	void gradeGivesPrefixAndPermissionsToTheTargetAlone() {
		Player alice = join("Alice", true);
		Player bob = join("Bob", false);
		assertTrue(run(alice, "grade set Bob Modo").contains("[Alice] §b[Grade] Bob >> Modo"));
		assertTrue(chat(bob, "hi").contains("§6[Modo] Bob > hi"));
		assertTrue(chat(alice, "hi").contains("§7 Alice > hi"));
		assertTrue(run(bob, "setspawn").contains("[Bob] §bLe spawn à été placé"));
		// Modo gives Bob both the §6[Modo] prefix and the right to setspawn, while Alice keeps
		// membre.
		assertTrue(run(alice, "stat Alice").contains("Grade: membre"));
		assertTrue(run(alice, "grade set Bob Nope").contains("[Alice] §cLe grade n'existe pas"));
		assertTrue(run(alice, "grade set Nobody Modo").contains("[Alice] §c/grade set <Player> <Rank>"));
		// With the rank left out, the expected reply is the usage of grade prefix.
		assertTrue(run(alice, "grade set Bob").contains("[Alice] §c/grade prefix <Rank> <Prefix>"));
		run(alice, "grade create Vip 10");
		assertTrue(run(alice, "grade prefix Vip &eVIP").contains("The Vip Change of prefix >> §eVIP"));
		run(alice, "grade set Bob Vip");
		assertTrue(chat(bob, "hi").contains("§eVIP Bob > hi"));
		// Vip has the prefix §eVIP but not the setspawn right that Modo had.
		assertTrue(run(bob, "setspawn").contains("[Bob] §b[ServerAuto] You do not have permission"));
	}
}
