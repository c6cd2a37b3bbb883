// Stand-in for the server's org.bukkit.plugin.java.JavaPlugin: only what this project and the example server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private static final Map<Class<?>, JavaPlugin> PLUGINS = new HashMap<>();

    private String name;
    private File dataFolder;

    public JavaPlugin() {
        // Any instance registers here, whereas the real JavaPlugin throws unless its plugin class
        // loader created it.
        PLUGINS.put(getClass(), this);
    }

    /**
     * Hands the plugin the name from its plugin.yml and its data folder, as the server's loader does.
     */
    public final void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public final String getName() {
        return name;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    /**
     * The named file bundled with the plugin's classes, or null when there is none.
     */
    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(PLUGINS.get(clazz));
    }
}
