/*
 * Tests Config against a fresh temporary data folder. It checks that the bundled settings.yml
 * supplies the first values and that edits made on disk win afterwards. It also checks that a name
 * with no bundled file starts empty and can still be saved, and that saving and updating write
 * in-memory values to the file.
 */
package dev.swift.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {

    /** Bundles settings.yml, from the test resources, as a plugin's jar would. */
    public static class TestPlugin extends JavaPlugin {
    }

    /**
     * JUnit gives each test its own empty folder, so no test sees files another one wrote.
     */
    @TempDir
    File dataFolder;

    private final TestPlugin plugin = new TestPlugin();

    @BeforeEach
    void load() {
        // The plugin's data folder is a Test subfolder that does not exist yet when each test
        // starts.
        plugin.init("Test", new File(dataFolder, "Test"));
    }

    @Test
    void copiesTheBundledDefaultOnceAndKeepsEditsMadeOnDisk() throws Exception {
        final Config config = new Config("settings", plugin);
        assertEquals("hello", config.getConfig().get("greeting"));

        // Overwrites the copied file, so the second Config can only pass by reading the disk
        // rather than the bundled default.
        Files.write(config.getFile().toPath(), "greeting: edited\n".getBytes(StandardCharsets.UTF_8));

        assertEquals("edited", new Config("settings", plugin).getConfig().get("greeting"));
    }

    @Test
    void startsEmptyWhenThePluginBundlesNoDefault() {
        final Config config = new Config("missing", plugin);
        assertNull(config.getConfig().get("greeting"));

        config.getConfig().set("greeting", "hi");
        config.saveConfig();
        // A fresh Config must find the value on disk, since the plugin bundles nothing under this
        // name.
        assertEquals("hi", new Config("missing", plugin).getConfig().get("greeting"));
    }

    @Test
    void savesAndUpdatesTheFile() {
        final Config config = new Config("settings", plugin);

        config.getConfig().set("nested.count", 4);
        config.saveConfig();
        assertEquals(4, YamlConfiguration.loadConfiguration(config.getFile()).get("nested.count"));

        config.getConfig().set("greeting", "bye");
        config.updateConfig();
        assertEquals("bye", YamlConfiguration.loadConfiguration(config.getFile()).get("greeting"));
        // After updateConfig, the value set before it must still be in memory, alongside the
        // change written to the file.
        assertEquals(4, config.getConfig().get("nested.count"));
    }
}
