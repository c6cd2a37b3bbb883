// Stand-in for the server's org.bukkit.OfflinePlayer.
package org.bukkit;

public interface OfflinePlayer {
}
