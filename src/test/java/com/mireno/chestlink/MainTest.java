/*
 * Drives the plug-in end to end through the stub Server: each test types console lines into
 * Server.run and compares what the stubs print. Before each test, start wipes the plugins folder,
 * points System.out at out and boots a fresh server. run clears out before each batch, so its
 * result holds only that batch's output, and said builds the text of plug-in messages to Steve
 * under the default prefix. Calling Server.start again mid-test builds a new plugin from the files
 * on disk, which is how the tests check what was saved.
 */
package com.mireno.chestlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	static final Path DIR = Path.of("plugins/EnvoyChestlink");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void start() throws Exception {
		// Deletes the whole plugins folder, deepest paths first so each directory is already empty
		// when its turn comes; without this, files from an earlier test would carry over.
		if (Files.exists(DIR)) Files.walk(DIR.getParent()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		System.setOut(new PrintStream(out, true));
		server = Server.start();
	}

	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) server.run(line);
		// Lines of chest followed by digits are dropped, so expected strings need not include
		// them.
		return out.toString().replaceAll("chest\\d+\n", "");
	}

	static String said(String... messages) {
		// Example: said("a", "b") gives "[Steve] Prefix >a\n[Steve] Prefix >b\n", the form
		// Player.sendMessage prints.
		return "[Steve] Prefix >" + String.join("\n[Steve] Prefix >", messages) + "\n";
	}

	String linkTwoChests() throws Exception {
		// Sets chests at 0 64 0 and 5 64 0 and adds them to shop as numbers 1 and 10, aiming with
		// look before each add.
		return run("set 0 64 0 CHEST", "set 5 64 0 CHEST", "look 0 64 0", "/cl add shop 1", "look 5 64 0", "/cl add shop 10");
	}

	@Test
	public void startWritesConfigAndDataAndUsesEditedPrefix() throws Exception {
		assertTrue(Files.readString(DIR.resolve("data.yml")).matches("Warning: .*\nChests: \\{}\nblockedChests: \\{}\nbypass: \\{}\n"));
		assertEquals("Prefix: Prefix >\n", Files.readString(DIR.resolve("config.yml")));
		Files.writeString(DIR.resolve("config.yml"), "Prefix: 'CL> '\n");
		server = Server.start();
		assertEquals("[Steve] CL> Unknown command! Use /cl help!\n", run("/cl"));
	}

	@Test
	public void helpAndUnknownSubCommands() throws Exception {
		assertTrue(run("/cl help").startsWith("[Steve] Prefix >/cl add <name> <number> || Adds a chest"));
		assertEquals(said("Unknown command! Use /cl help!"), run("/cl foo"));
		// Without the slash, Server.run sends as a plain CommandSender, whose messages carry no
		// player name.
		assertEquals("Prefix >Only players can use /cl!\n", run("cl help"));
	}

	@Test
	public void rightClickOnChestTenOpensChestOne() throws Exception {
		assertEquals(said("Added location", "Added location"), linkTwoChests());
		assertEquals("effect MOBSPAWNER_FLAMES at 5 64 0\nSteve opens the inventory of the chest at 0 64 0\n"
				+ "effect ENDER_SIGNAL at 0 64 0\neffect ENDER_SIGNAL at 5 64 0\n", run("click 5 64 0"));
	}

	@Test
	public void addRefusesWhatItCannotLink() throws Exception {
		// Steve's target starts at 0 0 0, which is air, so the first add fails before the chest is
		// set there.
		assertEquals(said("Positions can only be chests!", "Incorrect usage! /cl add <name> <number>", "Please set the 1 chest first!",
				"Incorrect usage! /cl add <name> <a/b>"), run("/cl add a 1", "set 0 0 0 CHEST", "/cl add a x", "/cl add a 2", "/cl add a"));
	}

	@Test
	public void bedrockOnEitherChestOrNoChestOneStopsTheLink() throws Exception {
		linkTwoChests();
		String flamesOnly = "effect MOBSPAWNER_FLAMES at 5 64 0\n";
		assertEquals(flamesOnly, run("set 0 65 0 BEDROCK", "click 5 64 0"));
		// Each step undoes the previous blocker, so only one cause is active at a time.
		assertEquals(flamesOnly, run("set 0 65 0 AIR", "set 5 65 0 BEDROCK", "click 5 64 0"));
		assertEquals(flamesOnly, run("set 5 65 0 AIR", "set 0 64 0 AIR", "click 5 64 0"));
	}

	@Test
	public void listAndRemoveSurviveARestart() throws Exception {
		linkTwoChests();
		server = Server.start();
		assertEquals(said("Chests found in the config:", "shop ", "You removed all chests related to: shop", "Chests found in the config:", "",
				"No chests found!"), run("/cl list", "/cl remove shop", "/cl list", "/cl remove shop"));
	}

	@Test
	public void blockedChestCancelsTakeUntilUnblocked() throws Exception {
		String opens = "Steve opens the inventory of the chest at 0 64 0\n";
		// The output of this first click is discarded; the clicks below open the chest again.
		run("set 0 64 0 CHEST", "look 0 64 0", "/cl block", "click 0 64 0");
		assertEquals(opens + "Steve click cancelled\n", run("click 0 64 0", "take"));
		assertEquals(said("Unblocked the chest from moving items!") + opens + "Steve click allowed\n", run("/cl unblock", "click 0 64 0", "take"));
	}

	@Test
	public void bypassLetsOnlyItsPlayerTakeAndToggles() throws Exception {
		run("set 0 64 0 CHEST", "look 0 64 0", "/cl block", "/cl bypass", "click 0 64 0");
		assertEquals("Steve click allowed\n", run("take"));
		assertTrue(run("player Alex", "click 0 64 0", "take").endsWith("Alex click cancelled\n"));
		// Steve's open inventory is still the chest from his earlier click, so take checks it
		// again without a new click.
		assertEquals(said("You are no longer bypassing the blocked-chests!") + "Steve click cancelled\n", run("player Steve", "/cl bypass", "take"));
	}
}
