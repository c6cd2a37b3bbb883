/*
 * Thin instance wrappers over the static Bukkit API for messaging and player lookup. Messages
 * either go to players through sendMessage or are spoken as them through chat. Each prefix
 * overload just joins prefix and message with no separator. The getRandomPlayer variants copy the
 * online set into a list before excluding and picking.
 */
package dev.swift.server;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class ServerUtils {

    public void sendToPlayer(Player player, String message) {
        player.sendMessage(message);
    }

    public void sendToPlayer(Player player, String prefix, String message) {
        player.sendMessage(prefix + message);
    }

    /**
     * Player.chat makes the player say the text as if typed, so a message starting with a slash
     * runs as a command.
     */
    public void sendFromPlayer(Player player, String message) {
        player.chat(message);
    }

    public void sendFromPlayer(Player player, String prefix, String message) {
        player.chat(prefix + message);
    }

    public void sendToAll(String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
        }
    }

    public void sendToAll(String prefix, String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(prefix + message);
        }
    }

    public void sendFromAll(String message) {
        for (Player player : getOnlinePlayers()) {
            player.chat(message);
        }
    }

    public void sendFromAll(String prefix, String message) {
        for (Player player : getOnlinePlayers()) {
            player.chat(prefix + message);
        }
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return Bukkit.getOnlinePlayers();
    }

    public int getOnlinePlayerCount() {
        return Bukkit.getOnlinePlayers().size();
    }

    public OfflinePlayer[] getOfflinePlayers() {
        return Bukkit.getOfflinePlayers();
    }

    /**
     * Returns null when no online player has this id.
     */
    public Player getOnlinePlayer(UUID uuid) {
        return Bukkit.getPlayer(uuid);
    }

    public OfflinePlayer getOfflinePlayer(UUID uuid) {
        return Bukkit.getOfflinePlayer(uuid);
    }

    /**
     * Behaves the same as sendToAll, with one sendMessage per online player.
     */
    public void broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
        }
    }

    public void broadcastMessage(String prefix, String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(prefix + message);
        }
    }

    /**
     * Throws IllegalArgumentException when nobody is online, because nextInt needs a positive
     * bound.
     */
    public Player getRandomPlayer() {
        final ArrayList<Player> players = Lists.newArrayList();
        players.addAll(getOnlinePlayers());
        return players.get(new Random().nextInt(players.size()));
    }

    public Player getRandomPlayer(Player exclude) {
        final ArrayList<Player> players = Lists.newArrayList();
        players.addAll(getOnlinePlayers());
        // remove drops only the first equal element, so an exclude that is not online removes
        // nothing. Excluding the only online player leaves an empty list, which makes nextInt
        // throw.
        players.remove(exclude);
        return players.get(new Random().nextInt(players.size()));
    }

    public Player getRandomPlayer(Collection<Player> exclude) {
        final ArrayList<Player> players = Lists.newArrayList();
        players.addAll(getOnlinePlayers());
        // removeAll drops every element found in exclude; if that empties the list, nextInt
        // throws.
        players.removeAll(exclude);
        return players.get(new Random().nextInt(players.size()));
    }

}
