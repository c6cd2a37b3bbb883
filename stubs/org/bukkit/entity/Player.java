// Stand-in for the server's org.bukkit.entity.Player: only what this project calls.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends OfflinePlayer, CommandSender {

    void chat(String msg);
}
