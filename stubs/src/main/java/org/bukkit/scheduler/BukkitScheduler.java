// Bukkit stand-in.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    /**
     * Runs the task immediately; Bukkit schedules it for the next tick.
     */
    public void runTask(JavaPlugin plugin, Runnable task) {
        task.run();
    }
}
