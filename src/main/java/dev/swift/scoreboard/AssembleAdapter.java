package dev.swift.scoreboard;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * Supplies the title and lines a player's board shows, requested separately per player.
 */
public interface AssembleAdapter
{
    /**
     * Gets the title of the board for the
     * specified player.
     *
     * @param player The player the board is for
     * @return Title to be displayed on the board
     */
    String getTitle(Player player);

    /**
     * Gets the lines of the board for the
     * specified player.
     *
     * @param player The player the scoreboard is for
     * @return Lines to be displayed on the board
     */
    List<String> getLines(Player player);
}
