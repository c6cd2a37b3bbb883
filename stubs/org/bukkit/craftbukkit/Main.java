// Stand-in for the server's start: loads one plugin jar as a server does, enables it, then disables it.
package org.bukkit.craftbukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Main {

    public static void main(String[] args) throws Exception {
        Bukkit.setServer(new Server() {
            public Collection<? extends Player> getOnlinePlayers() {
                return Collections.emptyList();
            }

            public OfflinePlayer[] getOfflinePlayers() {
                return new OfflinePlayer[0];
            }

            public Player getPlayer(UUID id) {
                return null;
            }

            public OfflinePlayer getOfflinePlayer(UUID id) {
                return null;
            }

            public PluginManager getPluginManager() {
                // Only prints each listener registered; unlike a real plugin manager, nothing ever
                // delivers events to it.
                return (listener, plugin) -> System.out.println("Registered listener "
                        + listener.getClass().getName() + " for plugin " + plugin.getName());
            }
        });

        File jar = new File(args[0]);
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, Main.class.getClassLoader());
        Map<?, ?> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = (Map<?, ?>) new Yaml().load(in);
        }
        String name = String.valueOf(description.get("name"));

        JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main"))).newInstance();
        plugin.init(name, new File(jar.getAbsoluteFile().getParentFile(), name));
        plugin.onEnable();
        System.out.println("Enabled " + name + " v" + description.get("version"));
        // Disables right after enabling, so timers the plugin started get almost no chance to run.
        plugin.onDisable();
        System.out.println("Disabled " + name);
    }
}
