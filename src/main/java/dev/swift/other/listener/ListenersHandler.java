/*
 * Creates each Listener class that ClassFinder locates from the plugin's class and registers it
 * with Bukkit.
 */
package dev.swift.other.listener;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class ListenersHandler {

    public void loadAll(JavaPlugin plugin) {

        for (Class<? extends Listener> lClass : ClassFinder.findAll(Listener.class, plugin.getClass())) {
            try {
                // Classes without an accessible no-argument constructor, or that fail to
                // construct, are silently skipped.
                Bukkit.getPluginManager().registerEvents(lClass.newInstance(), plugin);
            } catch (Exception ignored) {}
        }

    }
}
