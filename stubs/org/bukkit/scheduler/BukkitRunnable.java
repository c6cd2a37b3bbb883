// Stand-in for the server's org.bukkit.scheduler.BukkitRunnable: runs timers on one server thread, a tick being 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    private static final ScheduledExecutorService SERVER_THREAD = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "Server thread");
        thread.setDaemon(true);
        return thread;
    });

    private ScheduledFuture<?> task;

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        if (plugin == null) throw new IllegalArgumentException("Plugin cannot be null");
        // Scheduling again replaces the task, whereas Bukkit throws IllegalStateException when the
        // runnable is already scheduled.
        task = SERVER_THREAD.scheduleAtFixedRate(this, delay * 50, Math.max(period, 1) * 50, TimeUnit.MILLISECONDS);
        return this::cancel;
    }

    public synchronized void cancel() {
        if (task == null) throw new IllegalStateException("Not scheduled yet");
        task.cancel(false);
    }
}
