// Stand-in for the Bukkit API and a Bukkit server: no registry serves them.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	/**
	 * Only prints to standard output, whereas Bukkit sends the message to the online players and
	 * the console.
	 */
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}

	// Input lines: <player> <command> [words...]; args: the players' permissions.
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if(words.length < 2 || !commands.containsKey(words[1])) {
				System.out.println("Unknown command");
				continue;
			}
			CommandSender sender = words[0].equals("console") ? new CommandSender() {} : new Player(words[0], Arrays.asList(args));
			if(!plugin.onCommand(sender, new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length))) {
				System.out.println(commands.get(words[1]).get("usage"));
			}
		}
		plugin.onDisable();
	}
}
