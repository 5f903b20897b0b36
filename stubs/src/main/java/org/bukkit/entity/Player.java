// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Player extends CommandSender implements OfflinePlayer, Entity {
	private Location location = new Location(0.5, 64, 0.5);
	private boolean sneaking;

	public Player(String name) {
		super(name);
	}

	public boolean isOnline() {
		// Always true here, while Bukkit's turns false once the player leaves.
		return true;
	}

	public Location getLocation() {
		return location;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public boolean teleport(Location to) {
		return move(new PlayerTeleportEvent(this, location, to));
	}

	public boolean move(PlayerMoveEvent event) {
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			location = event.getTo();
			System.out.println(getName() + " is at " + location);
		}
		return !event.isCancelled();
	}

	public void openWorkbench(Location location, boolean force) {
		// Only prints, while Bukkit opens a crafting view and returns it.
		System.out.println(getName() + " opened a crafting table");
	}
}
