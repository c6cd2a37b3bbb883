// Stand-in for the server's org.bukkit.scheduler.BukkitTask.
package org.bukkit.scheduler;

public interface BukkitTask {

    void cancel();
}
