// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Runs the due tasks of each tick in the order they were scheduled.
 */
public class BukkitScheduler {

	private final List<long[]> times = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private long currentTick;

	/**
	 * First run after delay ticks (at least one), then every period ticks; a period of -1 runs the
	 * task once.
	 */
	private int schedule(Runnable task, long delay, long period) {
		times.add(new long[] { currentTick + Math.max(1, delay), period });
		tasks.add(task);
		return tasks.size();
	}

	/**
	 * A period of 0 or less runs the task every tick.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, Math.max(1, period));
	}

	public int runTaskLater(Runnable task, long delay) {
		return schedule(task, delay, -1);
	}

	public void tick() {
		currentTick++;
		for (int i = 0; i < tasks.size(); i++) {
			long[] time = times.get(i);
			if (time[0] == currentTick) {
				time[0] = time[1] < 0 ? -1 : currentTick + time[1];
				try {
					tasks.get(i).run();
				} catch (RuntimeException e) {
					System.err.println("Task " + tasks.get(i).getClass().getName() + " threw:");
					e.printStackTrace();
				}
			}
		}
	}
}
