/*
 * Plugin entry point: enabling registers listeners through ListenersHandler, and getInstance
 * fetches the loaded plugin instance from Bukkit's registry.
 */
package dev.swift;

import dev.swift.other.listener.ListenersHandler;

import org.bukkit.plugin.java.JavaPlugin;

public final class Base extends JavaPlugin {

    @Override
    public void onEnable() {
        new ListenersHandler().loadAll(this);
    }

    @Override
    public void onDisable() {

    }

    public static Base getInstance() {
        return getPlugin(Base.class);
    }
}
