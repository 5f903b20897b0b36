/*
 * Plugin entry point: when enabled it registers the event listener, fills missing config keys with
 * the static defaults, reads them back and adds furnace recipes. Commands for features switched
 * off in the config are removed from the server's command map by reflection, so they no longer
 * resolve to this plugin. Each command that does reach the plugin goes to a new Commands instance,
 * and the static maps declared here hold the state shared by commands, events and scheduled tasks.
 */
package torviza;

import static org.bukkit.ChatColor.*;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	/**
	 * Commands and Events look the plugin up by this name, so it has to match the name the plugin
	 * is loaded under.
	 */
	public static String plname = "BetterSurvival";
	/**
	 * Chat prefix put before every plugin message; the leading empty string makes the
	 * concatenation build a String from the ChatColor values.
	 */
	public static String prefix = "" + YELLOW + BOLD + "[" + GOLD + "BS" + YELLOW + "] " + RESET + AQUA;
	//AFK Map.
	public static HashMap<Player, Boolean> AFK = new HashMap<Player, Boolean>();
	//Spawnschutz Map
	public static HashMap<Player, Boolean> Protect = new HashMap<Player, Boolean>();
	//Teleportieren Map.
	public static HashMap<Player, Player> Anfrage = new HashMap<Player, Player>();
	//TeleportPVP block Map
	public static HashMap<Player, Boolean> Block = new HashMap<Player, Boolean>();
	//ChatColor String
	static String DICK = BOLD.toString();
	//MYFEATURE
	static Boolean feature_Spawnschutz = true;
	static Boolean feature_PocketCrafting = true;
	static Boolean feature_opa = true;
	static Boolean feature_weizenzubrot = true;
	static Boolean feature_tpa = true;
	static Boolean feature_afk = true;
	/**
	 * Only compared with zero here and in Events; any other value switches the PvP block on.
	 */
	static int feature_blockpvp = 5;
	public void onEnable() {
		getLogger().info("Aktiviert!");
		new Events(this);
		LoadConfig();
		saveConfig();
		ItemStack brot = new ItemStack(Material.BREAD, 1);
		ItemStack carrot = new ItemStack(Material.CARROT_ITEM);
		ItemStack pumppie = new ItemStack(Material.PUMPKIN_PIE);
		ItemMeta carrotim = carrot.getItemMeta();
		carrotim.setDisplayName(RED+"V"+GRAY+"e"+RED+"r"+GRAY+"b"+RED+"r"+GRAY+"a"+RED+"n"+GRAY+"n"+RED+"t"+GRAY+"e "+RED+"K"+GRAY+"a"+RED+"r"+GRAY+"o"+RED+"t"+GRAY+"t"+RED+"e");
		carrot.setItemMeta(carrotim);
		// Smelting a carrot yields a renamed carrot, and smelting a pumpkin yields pumpkin pie.
		getServer().addRecipe(new FurnaceRecipe(carrot, Material.CARROT_ITEM));
		getServer().addRecipe(new FurnaceRecipe(pumppie, Material.PUMPKIN));
		
		// Keys are only set when absent, so values already changed in the config survive a
		// restart.
		if (getConfig().contains("Spawnprotection") == false) {
			getConfig().set("Spawnprotection", feature_Spawnschutz);
		}
		if (getConfig().contains("PocketCrafting") == false) {
			getConfig().set("PocketCrafting", feature_PocketCrafting);
		}
		if (getConfig().contains("Grandpa") == false) {
			getConfig().set("Grandpa", feature_opa);
		}
		if (getConfig().contains("WheatToBread") == false) {
			getConfig().set("WheatToBread", feature_weizenzubrot);
		}
		if (getConfig().contains("tptotpa") == false) {
			getConfig().set("tptotpa", feature_tpa);
		}
		if (getConfig().contains("afk") == false) {
			getConfig().set("afk", feature_afk);
		}
		if (getConfig().contains("pvpblockaftertp") == false) {
			getConfig().set("pvpblockaftertp", feature_blockpvp);
		}
		saveConfig();
		// Read back after saving, so the static flags reflect the file rather than only the
		// defaults.
		feature_Spawnschutz = getConfig().getBoolean("Spawnprotection");
		feature_PocketCrafting = getConfig().getBoolean("PocketCrafting");
		feature_opa = getConfig().getBoolean("Grandpa");
		feature_weizenzubrot = getConfig().getBoolean("WheatToBread");
		feature_tpa = getConfig().getBoolean("tptotpa");
		feature_afk = getConfig().getBoolean("afk");
		feature_blockpvp = getConfig().getInt("pvpblockaftertp");
		if (feature_tpa == false) {
			unRegisterBukkitCommand(getCommand("tp"));
			unRegisterBukkitCommand(getCommand("accept"));
			getLogger().info("TPA disabled.");
		}else
			getLogger().info("TPA enabled.");
		if (feature_opa == false) {
			unRegisterBukkitCommand(getCommand("opa"));
			getLogger().info("OPA disabled.");
		}else
			getLogger().info("OPA enabled.");
		if (feature_weizenzubrot == false) {
			getLogger().info("WheatToBread disabled.");
		} else {
			getLogger().info("WheatToBread enabled.");
			// The bread recipe is only added when enabled, unlike the two recipes above.
			getServer().addRecipe(new FurnaceRecipe(brot, Material.WHEAT));
		}
		if (feature_blockpvp == 0) {
			getLogger().info("BlockPvP disabled.");
		} else {
			getLogger().info("BlockPvP enabled.");
		}
		if (feature_afk == false) {
			unRegisterBukkitCommand(getCommand("afk"));
			getLogger().info("AFK disabled.");
		}else
			getLogger().info("AFK enabled.");
		if (feature_Spawnschutz == false) {
			getLogger().info("Spawnprotection disabled.");
		} else {
			getLogger().info("Spawnprotection enabled.");
		}
		if (feature_PocketCrafting == false) {
			getLogger().info("Pocket Crafting disabled.");
		} else {
			getLogger().info("Pocket Crafting enabled.");
		}
		if (feature_blockpvp == 0) {
			getLogger().info("PvPBlock disabled.");
		} else 
			getLogger().info("PvPBlock enabled.");
	}
	public void onDisable() {
		getLogger().info("Deaktiviert!");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		new Commands().command(sender, cmd, label, args);
		// Always returns true, so Bukkit never shows the command's usage text, even for wrong
		// arguments.
		return true;
	}
	public void LoadConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	
	// Reflection stuff
	private static Object getPrivateField(Object object, String field)
			throws SecurityException, NoSuchFieldException,
			IllegalArgumentException, IllegalAccessException {
		Class<?> clazz = object.getClass();
		// getDeclaredField only searches the runtime class itself, so a field declared in a
		// superclass throws NoSuchFieldException.
		Field objectField = clazz.getDeclaredField(field);
		objectField.setAccessible(true);
		Object result = objectField.get(object);
		objectField.setAccessible(false);
		return result;
	}

	// Here the plugin unregister the command
	public void unRegisterBukkitCommand(PluginCommand cmd) {
		try {
			SimpleCommandMap commandMap = (SimpleCommandMap) getPrivateField(getServer().getPluginManager(),
					"commandMap");
			@SuppressWarnings("unchecked")
			HashMap<String, Command> knownCommands = (HashMap<String, Command>) getPrivateField(commandMap, "knownCommands");
			// Removing the entry from the live knownCommands map means the command map no longer
			// finds that name.
			knownCommands.remove(cmd.getName());
			for (String alias : cmd.getAliases()) {
				// An alias is removed only when its registered command's text contains this
				// plugin's name, which leaves aliases owned by other plugins in place.
				if(knownCommands.containsKey(alias) && knownCommands.get(alias).toString().contains(this.getName())){
					knownCommands.remove(alias);
				}
			}
		} catch (Exception e) {
			// Any reflection failure is only printed, and the command stays registered.
			e.printStackTrace();
		}
	}
}
