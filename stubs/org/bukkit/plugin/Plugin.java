// Stand-in for the server's org.bukkit.plugin.Plugin.
package org.bukkit.plugin;

public interface Plugin {

    String getName();
}
