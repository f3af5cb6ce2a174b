/*
 * A Bukkit plugin that kicks a named online player with a configurable multi-line message and then
 * runs configured console commands. onEnable loads config.yml into the prefix, noPerm, exempt,
 * self and kickMessage fields, which onCommand reads on each /kick. onCommand also reads
 * kick.defaultReason and kick.commands from the config on every kick. /easykick prints help or the
 * version, or reloads the plugin by disabling and re-enabling it, which runs onEnable again.
 */
package me.packet.easy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyKick extends JavaPlugin {
	
    /**
     * Kick template built from the kick.format lines; {reason}, {kicker} and {date} are
     * substituted when a kick happens.
     */
    public String kickMessage = "";
    public String prefix = "&7[&eEasyKick&7]";
    public String noPerm = "&cYou don't have permission.";
    private FileConfiguration config;
    
    /**
     * When true, operators and holders of easykick.exempt cannot be kicked.
     */
    private boolean exempt = true;
    /**
     * When false, a sender cannot name himself as the target.
     */
    private boolean self = true;
    
	@Override
	public void onEnable() {
		
		File f = new File(this.getDataFolder(), "config.yml");
        if(!f.exists()){
            // Copies the bundled default only when no file exists, so user edits are kept.
            this.saveResource("config.yml", false);
        }
        this.config = YamlConfiguration.loadConfiguration(f);
		
		prefix = config.getString("prefix");
		// The prefix is stored already coloured, while noPerm keeps its & codes until it is sent.
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		
		exempt = config.getBoolean("kick.exempt");
	    self = config.getBoolean("kick.self");
		
		noPerm = config.getString("messages.no-permission");
		
		// onEnable runs again on reload, so start from an empty message
		kickMessage = "";
		// Each line gets a leading newline, so format [a, b] gives "\na\nb" and the message starts
		// with an empty line.
		for (String s : (ArrayList<String>) config.get("kick.format")) {
			kickMessage += "\n" + s;
		}
		
		Bukkit.getConsoleSender().sendMessage(prefix + " §7EasyKick has been enabled.");
		
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(prefix + " §7EasyKick has been disabled.");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if (command.getName().equals("kick")) {
			if (sender.hasPermission("easykick.use")) {
				if (args.length == 0) {
					sender.sendMessage(prefix + "§7 Invalid args, please enter a player.");
				} else if (args.length == 1) {
					// The hh pattern gives 12-hour hours with no AM/PM marker.
					String date = new SimpleDateFormat("dd/MM/yy hh:mm:ss").format(new Date());
					Player p = Bukkit.getPlayer(args[0]);
					// A name that matches no online player ends the command without any reply.
					if (p == null) return true;
					if (p.equals(sender) && !self) {
						sender.sendMessage(prefix + " §7You cannot kick yourself!");
						return true;
					}
					if (exempt && (p.isOp() || p.hasPermission("easykick.exempt"))) {
						sender.sendMessage(prefix + " §7" + args[0] + " §7cannot be kicked.");
						return true;
					}
					p.kickPlayer(ChatColor.translateAlternateColorCodes('&', kickMessage.replace("{reason}", config.getString("kick.defaultReason")).replace("{kicker}", sender.getName()).replace("{date}", date)));
					sender.sendMessage(prefix + " §7You kicked " + args[0] + " for " + config.getString("kick.defaultReason"));
					// Each configured command runs as the console, with {kicked} replaced by the
					// target's display name.
					for (String s : (ArrayList<String>) config.get("kick.commands")) {
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), s.replace("{kicked}", p.getDisplayName()));
					}
				}
				// The reason starts with a colour reset, and each later word is appended after a
				// space, so "/kick Bob spam bot" gives "&r spam bot".
				String reason = "&r";
				if (args.length > 1) {
					String date = new SimpleDateFormat("dd/MM/yy hh:mm:ss").format(new Date());
					Player p = Bukkit.getPlayer(args[0]);
					if (p == null) return true;
					// More than 38 reason words are refused before the reason is built.
					if (args.length > 39) {
						sender.sendMessage(prefix + " §7The reason you have entered is too long.");
						return true;
					}
					for (int i = 1; i < args.length; i++) {
						reason += " " + args[i];
					}
					if (p.equals(sender) && !self) {
						sender.sendMessage(prefix + " §7You cannot kick yourself!");
						return true;
					}
					if (exempt && (p.isOp() || p.hasPermission("easykick.exempt"))) {
						sender.sendMessage(prefix + " §7" + args[0] + " §7cannot be kicked.");
						return true;
					}
					p.kickPlayer(ChatColor.translateAlternateColorCodes('&', kickMessage.replace("{reason}", reason).replace("{kicker}", sender.getName()).replace("{date}", date)));
					// The reason is coloured here because the sender sees it directly.
					sender.sendMessage(prefix + " §7You kicked " + args[0] + " for " + ChatColor.translateAlternateColorCodes('&', reason));
					for (String s : (ArrayList<String>) config.get("kick.commands")) {
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), s.replace("{kicked}", p.getDisplayName()));
					}
				}
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', noPerm));
			}
		}
		if (command.getName().equalsIgnoreCase("easykick")) {
			if(sender.hasPermission("easykick.use")) {
				if (args.length == 0) {
					sender.sendMessage("§7§l§m------------------------------------");
					sender.sendMessage("");
					sender.sendMessage("§7- §e/easykick commands");
					sender.sendMessage("§7- §e/easykick reload");
					sender.sendMessage("§7- §e/easykick version");
					sender.sendMessage("");
					sender.sendMessage("§7§l§m------------------------------------");
				} if (args.length == 1) {
					if (args[0].equalsIgnoreCase("commands")) {
						sender.sendMessage(prefix + " §7/kick <player> (reason) - kicks a player, reason is optional.");
					} if (args[0].equalsIgnoreCase("reload")) {
						// Disabling and then enabling runs onEnable again, which rereads the
						// config and rebuilds kickMessage.
						Bukkit.getPluginManager().disablePlugin(this);
						Bukkit.getPluginManager().enablePlugin(this);
					} if (args[0].equalsIgnoreCase("version")) {
						sender.sendMessage(prefix + " §7EasyKick v1.0 - Kicking made easy and vivid.");
					}
				} if (args.length > 1) {
					sender.sendMessage("§7§l§m------------------------------------");
					sender.sendMessage("");
					sender.sendMessage("§7- §e/easykick commands");
					sender.sendMessage("§7- §e/easykick reload");
					sender.sendMessage("§7- §e/easykick version");
					sender.sendMessage("");
					sender.sendMessage("§7§l§m------------------------------------");
				}
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', noPerm));
			}
		}
		// Returning true in every case stops Bukkit from printing the command's usage text.
		return true;
	}

}
