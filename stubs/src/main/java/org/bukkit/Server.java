// Stand-in for Bukkit's Server: loads plugins and plays the game's part from console lines.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final SimpleCommandMap commandMap = new SimpleCommandMap();
	private final PluginManager pluginManager = new PluginManager(commandMap);
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<FurnaceRecipe> recipes = new ArrayList<>();
	final Map<String, Player> players = new HashMap<>();

	public Server(File folder) {
		this.folder = folder;
		// Each new Server replaces the global one, while Bukkit.setServer refuses to replace a
		// server already set.
		Bukkit.server = this;
	}

	/** Loads the plugin jars given, then plays console lines from standard input until "stop". */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		for (String jar : args) {
			server.load(new File(jar));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.console(line);
			} catch (RuntimeException e) {
				System.out.println("Not understood: " + line + " (" + e + ")");
			}
		}
		server.stop();
	}

	/** Loads a plugin from its jar or classes folder as its plugin.yml describes, and enables it. */
	@SuppressWarnings("unchecked")
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name));
		Map<String, Map<String, List<String>>> commands = (Map<String, Map<String, List<String>>>) description.get("commands");
		for (String command : commands.keySet()) {
			Map<String, List<String>> keys = commands.get(command);
			commandMap.register(new PluginCommand(command, keys == null ? null : keys.get("aliases"), plugin));
		}
		pluginManager.enablePlugin(plugin);
	}

	public void stop() {
		pluginManager.disablePlugins();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public SimpleCommandMap getCommandMap() {
		return commandMap;
	}

	public void addRecipe(FurnaceRecipe recipe) {
		recipes.add(recipe);
	}

	/**
	 * Bukkit's Server has no such method: here a line that starts with a slash or an online
	 * player's name is run as a command, and the other first words fake the game's own events and
	 * output.
	 */
	public void console(String line) {
		String[] words = line.trim().split(" +");
		Player player = players.get(words[0]);
		if (words[0].startsWith("/") || player != null) {
			commandMap.dispatch(player == null ? new CommandSender("CONSOLE") : player, line.substring(line.indexOf('/') + 1));
		} else if (words[0].equals("smelt")) {
			Material input = Material.valueOf(words[1]);
			Object result = "nothing";
			for (FurnaceRecipe recipe : recipes) {
				if (recipe.getInput() == input) {
					result = recipe.getResult();
				}
			}
			System.out.println(words[1] + " smelts to " + result);
		} else if (words[0].equals("tick")) {
			scheduler.tick(Integer.parseInt(words[1]));
		} else if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1]));
			pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
		} else {
			player = Objects.requireNonNull(players.get(words[1]), words[1] + " is not online");
			switch (words[0]) {
			case "move":
				player.move(new PlayerMoveEvent(player, player.getLocation(), new Location(Double.parseDouble(words[2]),
						Double.parseDouble(words[3]), Double.parseDouble(words[4]))));
				break;
			case "sneak":
				player.setSneaking(!player.isSneaking());
				System.out.println(player.getName() + (player.isSneaking() ? " sneaks" : " stands up"));
				break;
			case "hurt":
				pluginManager.callEvent(new EntityDamageEvent(player));
				break;
			case "hit":
				pluginManager.callEvent(new EntityDamageByEntityEvent(player, players.get(words[2])));
				break;
			case "respawn":
				pluginManager.callEvent(new PlayerRespawnEvent(player));
				break;
			case "drop":
				pluginManager.callEvent(new PlayerDropItemEvent(player, new Item(new ItemStack(Material.valueOf(words[2])))));
				break;
			default:
				throw new IllegalArgumentException("no such line");
			}
		}
	}
}
