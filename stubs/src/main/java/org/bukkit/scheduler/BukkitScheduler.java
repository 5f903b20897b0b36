// Stand-in for Bukkit's BukkitScheduler.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long now;

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		// Rescheduling one Runnable moves its single run, while Bukkit would run it once per call.
		tasks.put(task, now + delay);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			now++;
			for (Map.Entry<Runnable, Long> task : new ArrayList<>(tasks.entrySet())) {
				if (task.getValue() <= now) {
					tasks.remove(task.getKey());
					task.getKey().run();
				}
			}
		}
	}
}
