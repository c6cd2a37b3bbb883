/*
 * Checks that ListenersHandler registers the listeners found beside the plugin class through the
 * server's plugin manager, using Mockito mocks for the server and manager. It also checks that
 * ClassFinder can read a jar.
 */
package dev.swift.other.listener;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.mockito.Mockito.when;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class ListenersHandlerTest {

    /**
     * Nested classes compile into this test's own package, so a scan from the plugin's package
     * also finds the listeners below.
     */
    public static class TestPlugin extends JavaPlugin {
    }

    public static class JoinListener implements Listener {
    }

    /**
     * With only a String constructor, this is the listener the test expects to be skipped.
     */
    public static class NamedListener implements Listener {
        public NamedListener(String name) {
        }
    }

    @Test
    void registersTheListenersBesideThePluginAndSkipsOnesWithoutANoArgConstructor() {
        final Server server = mock(Server.class);
        final PluginManager manager = mock(PluginManager.class);
        when(server.getPluginManager()).thenReturn(manager);
        // Bukkit.getPluginManager reaches the mocked manager through this server.
        Bukkit.setServer(server);
        final TestPlugin plugin = new TestPlugin();

        new ListenersHandler().loadAll(plugin);

        verify(manager).registerEvents(any(JoinListener.class), same(plugin));
        // Fails if NamedListener, or any other listener, was registered besides JoinListener.
        verifyNoMoreInteractions(manager);
    }

    @Test
    void findsConcreteClassesInAJarAsOnAServer() {
        // Gson comes from a jar, so anchoring on it drives the jar branch of the scan.
        final List<Class<? extends TypeAdapterFactory>> found = ClassFinder.findAll(TypeAdapterFactory.class, Gson.class);

        assertTrue(found.contains(CollectionTypeAdapterFactory.class));
        // The interface itself must be left out even though it is assignable to itself.
        assertFalse(found.contains(TypeAdapterFactory.class));
    }
}
