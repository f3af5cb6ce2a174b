// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import standin.Server;

public final class Bukkit {

	private static final CommandSender console = new Player("console", Arrays.asList("op"));

	public static CommandSender getConsoleSender() { return console; }

	/**
	 * Exact name lookup; real Bukkit also falls back to a case-insensitive prefix match.
	 */
	public static Player getPlayer(String name) { return Server.players.get(name); }

	public static PluginManager getPluginManager() { return new PluginManager(); }

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		if (Server.commands.contains(words[0])) {
			return Server.plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		sender.sendMessage("Unknown command: /" + commandLine);
		return false;
	}
}
