package me.packet.easy;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

import standin.Server;

public class EasyKickTest {

	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final File config = new File("plugins/EasyKick/config.yml");

	@Before
	public void start() throws Exception {
		config.delete();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.start("Alice:easykick.use", "Bob", "Carol:op", "Dave:easykick.exempt");
	}

	void check(String line, String shown) throws Exception {
		out.reset();
		Server.type(line);
		// (?s) lets . cross newlines, so shown, itself a regex, may match anywhere in the output,
		// and the output doubles as the failure message.
		assertTrue(out.toString("UTF-8"), out.toString("UTF-8").matches("(?s).*" + shown + ".*"));
	}

	@Test
	public void enableWritesConfigDisableSaysSo() throws Exception {
		assertTrue(config.exists());
		Bukkit.getPluginManager().disablePlugin(Server.plugin);
		// out is not reset here, so it still holds the enable line printed during start.
		assertTrue(out.toString("UTF-8").matches("\\[console] §7\\[§eEasyKick§7] §7EasyKick has been enabled.\n.* has been disabled.\n"));
	}

	@Test
	public void kickWithDefaultReason() throws Exception {
		check("Alice kick Bob", "Bob was kicked:\n.*: §eNo reason given\n§7By §eAlice §7on §e[\\d/ :]{17}\n"
				+ ".*Bob for No reason given\n\\[console] Unknown command: /say Bob was kicked\n");
		assertNull(Bukkit.getPlayer("Bob"));
	}

	@Test
	public void kickWithReason() throws Exception {
		check("Alice kick Bob griefing &chard", "kicked: §e§r griefing §chard\n.*for §r griefing §chard\n");
	}

	@Test
	public void easykickHelpCommandsVersionReload() throws Exception {
		check("Alice easykick", "§7- §e/easykick reload\n");
		check("Alice easykick a b", "§7- §e/easykick reload\n");
		check("Alice easykick commands", "kicks a player");
		check("Alice easykick version", "EasyKick v1.0");
		// Turns self: true into self: false on disk, so the refused self-kicks below show that
		// reload re-read the file.
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath())).replace("self: true", "self: false").getBytes());
		check("Alice easykick reload", "disabled.*enabled");
		check("Alice kick Alice", "You cannot kick yourself!");
		check("Alice kick Alice bye", "You cannot kick yourself!");
	}

	@Test
	public void refusesNoPermissionNoPlayerExemptTargetsLongReasons() throws Exception {
		check("Bob kick Alice", "\\[Bob] §cYou don't have permission.");
		check("Bob easykick", "\\[Bob] §cYou don't have permission.");
		check("Alice kick", "please enter a player");
		check("Alice kick Carol", "Carol §7cannot be kicked.");
		check("Alice kick Dave spam", "Dave §7cannot be kicked.");
		// Each of the 39 NUL characters becomes " x", giving 78 extra characters.
		check("Alice kick Bob" + new String(new char[39]).replace("\0", " x"), "too long.");
	}
}
