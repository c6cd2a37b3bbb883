/*
 * Binds one YAML file in the plugin's data folder to an in-memory YamlConfiguration. Construction
 * creates the folder, copies the same-named jar resource into place if the file is missing, then
 * loads it, so getConfig is usable straight away. saveConfig and updateConfig write the in-memory
 * state back, while reloadConfig discards it and reads the file again.
 */
package dev.swift.config;

import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {

    private File file;
    private String name;
    private YamlConfiguration config;
    private JavaPlugin plugin;

    public Config(String name, JavaPlugin plugin) {

        this.plugin = plugin;
        // The stored name carries the .yml suffix and serves both as the file name on disk and as
        // the jar resource path.
        this.name = name + ".yml";

        plugin.getDataFolder().mkdir();
        this.file = new File(plugin.getDataFolder(), this.name);

        // Defaults must be copied before loading; otherwise the first load would read a missing
        // file and give an empty configuration.
        saveDefault();
        reloadConfig();

    }

    public YamlConfiguration getConfig() {
        return this.config;
    }

    public File getFile() {
        return this.file;
    }

    public void saveDefault() {

        if (!file.exists()) {

            // Reads the resource of the same name from the plugin jar; a plugin with no such
            // resource yields nothing to copy, and the file starts empty.
            InputStream defConfigStream = plugin.getResource(name);
            FileOutputStream stream = null;

            try {
                stream = new FileOutputStream(file);
                if (defConfigStream != null) ByteStreams.copy(defConfigStream, stream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                Closeables.closeQuietly(defConfigStream);
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }

        }
    }

    public void reloadConfig() {
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    public void saveConfig() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike saveConfig, failures here are rethrown unchecked, and the reload after saving
     * replaces the in-memory values with what was actually written.
     */
    public void updateConfig() {
        try {
            config.save(file);
            config.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            throw new RuntimeException(e);
        }
    }
}
