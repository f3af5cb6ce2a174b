// Stand-in for the Minecraft server: loads the plug-in through plugin.yml and runs typed commands.
package standin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public static final Map<String, Player> players = new HashMap<>();
	public static Set<String> commands;
	public static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		start(args);
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) type(in.nextLine());
		Bukkit.getPluginManager().disablePlugin(plugin);
	}

	public static void start(String... online) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		// Only command names are kept; plugin.yml aliases and permissions are ignored, unlike a
		// real server.
		commands = ((Map<String, ?>) description.get("commands")).keySet();
		for (String player : online) {
			String[] parts = player.split("[:,]");
			players.put(parts[0], new Player(parts[0], Arrays.asList(parts).subList(1, parts.length)));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		Bukkit.getPluginManager().enablePlugin(plugin);
	}

	public static void type(String line) {
		String[] words = (line.trim() + " ").split(" +", 2);
		Bukkit.dispatchCommand(words[0].equals("console") ? Bukkit.getConsoleSender() : Bukkit.getPlayer(words[0]), words[1]);
	}
}
