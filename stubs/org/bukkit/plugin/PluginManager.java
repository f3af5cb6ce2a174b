// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	/**
	 * Bukkit skips already enabled plugins.
	 */
	public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }

	public void disablePlugin(JavaPlugin plugin) { plugin.onDisable(); }
}
