// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

	public void onEnable() {}

	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	/**
	 * Named after the class; real Bukkit uses the name in plugin.yml.
	 */
	public File getDataFolder() { return new File("plugins", getClass().getSimpleName()); }

	public void saveResource(String resourcePath, boolean replace) {
		File file = new File(getDataFolder(), resourcePath);
		file.getParentFile().mkdirs();
		if (replace) file.delete();
		try {
			if (!file.exists()) Files.copy(getClass().getResourceAsStream("/" + resourcePath), file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
