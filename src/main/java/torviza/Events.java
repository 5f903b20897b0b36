/*
 * Listens to player events to apply AFK immunity, spawn protection, a PvP block after teleporting
 * and pocket crafting. It reads and clears the static maps in main that Commands also fills: being
 * in AFK or Protect makes a player immune to damage, and being in Block stops a player from
 * hurting other players. Timed states end through sync delayed tasks on the server scheduler, and
 * the feature switches are read from the plugin config on each event.
 */
package torviza;

import static torviza.main.*;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.Plugin;

public class Events implements Listener{
	Plugin plugin = Bukkit.getPluginManager().getPlugin(plname);
	
	public Events(main plugin) {
		// Replaces the name-based lookup with the instance passed in, then registers the handlers
		// so they start firing.
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onDamageEvent(EntityDamageEvent pde) {
		if (pde.getEntity() instanceof Player) {
			Player p = (Player) pde.getEntity();
			// An entry in either map is enough to cancel damage from any source, including falls
			// and mobs.
			if (AFK.containsKey(p)) {
				pde.setCancelled(true);
				return;
			} else if (Protect.containsKey(p)) {
				pde.setCancelled(true);
				return;
			}
		}
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent pre) {
		if (plugin.getConfig().getBoolean("Spawnprotection")) {
				// Players who are already protected are skipped, so a join and a respawn close
				// together do not start a second timer.
				if (!Protect.containsKey(pre.getPlayer())) {
					Protect.put(pre.getPlayer(), true);
					pre.getPlayer().sendMessage(prefix+"Du hast nun für 10 Sekunden Spawnschutz.");
					// Protection lasts 200 ticks; the end message is sent even if the entry was
					// already removed.
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable () {

						public void run() {
							if (Protect.containsKey(pre.getPlayer())) {
								Protect.remove(pre.getPlayer());
							}
							pre.getPlayer().sendMessage(prefix+"Spawnschutz ist nun zu Ende.");
						}
					}, 200);
				}
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent pje) {
		if (plugin.getConfig().getBoolean("Spawnprotection")) {
				if (!Protect.containsKey(pje.getPlayer())) {
					Protect.put(pje.getPlayer(), true);
					pje.getPlayer().sendMessage(prefix+"Du hast nun für 10 Sekunden Spawnschutz.");
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable () {

						public void run() {
							if (Protect.containsKey(pje.getPlayer())) {
								Protect.remove(pje.getPlayer());
							}
							pje.getPlayer().sendMessage(prefix+"Spawnschutz ist nun zu Ende.");
						}
					}, 200);
				}
		}
	}
	
	@EventHandler
	public void teleportEvents(PlayerTeleportEvent pte) {
		// Any nonzero value turns the block on, but the entry is always removed after 60 ticks.
		if (plugin.getConfig().getInt("pvpblockaftertp") != 0) {
			Player p = pte.getPlayer();
			Block.put(p, true);
			plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

				public void run() {
					if (Block.containsKey(pte.getPlayer())) {
						Block.remove(pte.getPlayer());
					}
				}
			}, 60);
		}
	}
	
	@EventHandler
	public void onHit(EntityDamageByEntityEvent edbee) {
		if (edbee.getDamager() instanceof Player && edbee.getEntity() instanceof Player) {
			if (Block.containsKey(edbee.getDamager())) {
				edbee.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent pme) {
		Player p = pme.getPlayer();
		// Comparing blocks ignores head turns and small steps inside one block, which matches how
		// afk recorded the position.
		if (!pme.getFrom().getBlock().equals(pme.getTo().getBlock())) {
			if (AFK.containsKey(p)) {
				AFK.remove(p);
				p.sendMessage(prefix + "Du bist nun nicht mehr AFK.");
			}
		}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent pde) {
		if (plugin.getConfig().getBoolean("PocketCrafting")) {
			if (pde.getItemDrop().getItemStack().getType() == Material.WORKBENCH) {
				if (pde.getPlayer().isSneaking()) {
					pde.getPlayer().openWorkbench(pde.getPlayer().getLocation(), true);
					// Cancelling keeps the workbench in the inventory; a drop without sneaking
					// still goes through normally.
					pde.setCancelled(true);
				}
			}
		}
	}
}
