// Stand-in for the server's org.bukkit.Server: only what Bukkit hands on.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

    Collection<? extends Player> getOnlinePlayers();

    OfflinePlayer[] getOfflinePlayers();

    Player getPlayer(UUID id);

    OfflinePlayer getOfflinePlayer(UUID id);

    PluginManager getPluginManager();
}
