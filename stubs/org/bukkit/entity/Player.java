// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

import standin.Server;

public class Player implements CommandSender {

	private final String name;
	private final List<String> permissions;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public boolean isOp() { return permissions.contains("op"); }

	/**
	 * Ops pass every check here; real Bukkit applies each registered permission's default instead.
	 */
	public boolean hasPermission(String permission) { return isOp() || permissions.contains(permission); }

	public String getName() { return name; }

	public String getDisplayName() { return name; }

	public void kickPlayer(String message) {
		Server.players.remove(name);
		System.out.println(name + " was kicked:" + message);
	}
}
