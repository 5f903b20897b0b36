/*
 * Handles the afk, tp, accept and opa commands for players, with main.onCommand creating a fresh
 * instance for each command. State is shared with Events through the static maps in main: afk adds
 * the player to AFK after a delayed position check, tp records a request in Anfrage keyed by the
 * target, and accept uses up that entry to move the requester. Any sender that is not a player
 * only gets a refusal message.
 */
package torviza;

import static torviza.main.*;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class Commands implements Listener{
	/**
	 * Resolved by name from the plugin manager whenever a Commands is created; the afk check task
	 * is scheduled against it.
	 */
	Plugin plugin = Bukkit.getPluginManager().getPlugin(plname);
	public void command(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("afk") == true) {
				// Block coordinates are captured, so small steps within the same block do not
				// count as moving.
				final Vector loc1 = p.getLocation().getBlock().getLocation().toVector();
				p.sendMessage(prefix + "AFK-Prozess wird ausgeführt...");
				// 200 ticks is ten seconds at the normal 20 ticks per second; the player only
				// becomes AFK if they are still in the same block then.
				plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable () {
					public void run() {
						if (p.getLocation().getBlock().getLocation().toVector().equals(loc1)) {
							p.sendMessage(prefix + "Du bist jetzt AFK.");
							AFK.put(p, true);
						} else {
							p.sendMessage(prefix + "Du hast dich bewegt!");
						}
					}
				}, 200);
			}
			if (cmd.getName().equalsIgnoreCase("tp") == true) {
				if (args.length == 1) {
					OfflinePlayer oplayer = Bukkit.getOfflinePlayer(args[0]);
					if (oplayer.isOnline()) {
						Player player = (Player) oplayer;
						if (AFK.containsKey(player)) {
							p.sendMessage(prefix + "ACHTUNG: " + args[0] + " ist AFK.");
						}
						p.sendMessage(prefix + "Anfrage an " + ChatColor.DARK_AQUA + DICK + args[0] + ChatColor.AQUA + " gesendet!");
						// Keyed by the target, so a second request to the same player replaces the
						// first requester.
						Anfrage.put(player, p);
						player.sendMessage(prefix + p.getName() + " will sich zu dir teleportieren.");
					} else {
						p.sendMessage(prefix + DICK + args[0] + ChatColor.AQUA + " ist nicht online.");
					}
						} else {
						p.sendMessage(prefix+"Du musst einen Spieler angeben.");
					}
				}
			if (cmd.getName().equalsIgnoreCase("accept") == true) {
				if (Anfrage.containsKey(p)) {
					// The requester is moved to the accepting player's current location, not the
					// other way round.
					Anfrage.get(p).teleport(p.getLocation());
					Anfrage.get(p).sendMessage(prefix + p.getName() + " hat deine Anfrage angenommen.");
					Anfrage.get(p).sendMessage(prefix + "Du wurdest erfolgreich teleportiert.");
					Anfrage.remove(p);
				} else {
					p.sendMessage(prefix + "Du hast keine Teleportationsanfrage!");
				}
			}
			if (cmd.getName().equalsIgnoreCase("opa") == true) {
				p.setSneaking(true);
				p.sendMessage(prefix+"Du bist nun für andere ein Opa.");
			}
		} else {
			sender.sendMessage("Du bist kein Spieler.");
		}
	}
}
