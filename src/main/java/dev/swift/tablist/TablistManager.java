package dev.swift.tablist;

import com.google.gson.Gson;

import dev.swift.Base;
import dev.swift.other.ColorUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Utility class for sending and updating custom tablist headers/footers for a {@link Player}. If multiple lines of
 * strings are given, they will be merged into singular strings. Supports colored strings.
 * <br /><br />
 * Multiple utility methods have been provided to provide easy access to sending tablists of all variations.
 * <br /><br />
 * This utility is not mandatory to use when changing tablist headers or footers, but it makes things a lot easier.
 */
@SuppressWarnings("unused")
public final class TablistManager {

    // The repeating update each player has now, by player id.
    private static final Map<UUID, BukkitRunnable> UPDATES = new ConcurrentHashMap<>();

    /**
     * Send a tablist update packet with a custom header and footer strings
     * to a {@link Player}. Null strings are sent as empty strings.
     * @param p The player to receive the tablist
     * @param header the header string
     * @param footer the footer string
     */
    private static void sendTablistHeaderAndFooter(Player p, String header, String footer) {

        // check for null strings
        if (header == null) header = "";
        if (footer == null) footer = "";

        // create chat base components, with the texts escaped as JSON strings
        final Gson gson = new Gson();
        // Gson escapes the text as a JSON string, so quotes and backslashes cannot break the
        // component JSON.
        final IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":" + gson.toJson(header) + "}");
        final IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":" + gson.toJson(footer) + "}");
        // The constructor sets only the header; the footer goes into field "b" by reflection.
        final PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabHeader);

        // modify field for sending
        try {
            // The field name is tied to the v1_8_R3 internals imported above and changes between
            // server versions.
            final Field field = headerPacket.getClass().getDeclaredField("b");
            field.setAccessible(true);
            field.set(headerPacket, tabFooter);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ((CraftPlayer) p).getHandle().playerConnection.sendPacket(headerPacket);
        }

    }

    /**
     * Sends a {@link Player} a tablist header and footer for their tablist. Supports colors.
     * @param player The player to receive the custom header and footer
     * @param title The {@link String} in the title of the tablist
     * @param footer The {@link String} in the footer of the tablist
     */
    public static void givePlayerTablist(final Player player, final String title, final String footer) {
        // Colour codes are translated here, before the text is sent and before any null is
        // replaced with an empty string.
        sendTablistHeaderAndFooter(player, ColorUtils.translate(title),
                ColorUtils.translate(footer));
    }

    /**
     * Sends a {@link Player} a tablist header and footer for their tablist. Supports colors.
     * @param player The player to receive the custom header and footer
     * @param title The {@link ArrayList} of {@link String}s in the title of the tablist
     * @param footer The {@link ArrayList} {@link String}s in the footer of the tablist
     */
    public static void givePlayerTablist(final Player player, final ArrayList<String> title,
                                         final ArrayList<String> footer) {

        // Each list entry becomes its own line in the tablist.
        String t = String.join("\n", title);
        String f = String.join("\n", footer);

        sendTablistHeaderAndFooter(player, ColorUtils.translate(t),
                ColorUtils.translate(f));
    }

    /**
     * Sends a {@link Player} a tablist header and footer for their tablist. Supports colors.
     * @param player The player to receive the custom header and footer
     * @param title The {@link ArrayList} of {@link String}s in the title of the tablist
     * @param footer The {@link String} in the footer of the tablist
     */
    public static void givePlayerTablist(final Player player, final ArrayList<String> title,
                                         final String footer) {

        String t = String.join("\n", title);

        sendTablistHeaderAndFooter(player, ColorUtils.translate(t), ColorUtils.translate(footer));
    }

    /**
     * Sends a {@link Player} a tablist header and footer for their tablist. Supports colors.
     * @param player The player to receive the custom header and footer
     * @param title The {@link String} in the title of the tablist
     * @param footer The {@link ArrayList} of {@link String}s in the footer of the tablist
     */
    public static void givePlayerTablist(final Player player, final String title,
                                         final ArrayList<String> footer) {

        String f = String.join("\n", footer);

        sendTablistHeaderAndFooter(player, ColorUtils.translate(title), ColorUtils.translate(f));
    }

    /**
     * Sends a {@link Player} an updated tablist header and footer for their tablist. Supports colors.
     * @param player The player to receive the custom header and footer
     * @param title The {@link String} in the title of the tablist
     * @param footer The {@link String} in the footer of the tablist
     * @param delay The amount of time (ticks) it takes to update
     */
    public static void updateTablist(final Player player, final String title,
                                     final String footer, final long delay) {

        // Repeats every delay ticks in place of the player's earlier update, until the player leaves.
        schedule(player, new BukkitRunnable() {
            public void run() {

                if (isOnline(player, this)) givePlayerTablist(player, title, footer);

            }
        }, delay);

    }

    /**
     * Sends a {@link Player} a tablist header and footer for their tablist. Supports colors.
     * @param player The player to receive the custom header and footer
     * @param title The {@link ArrayList} of {@link String}s in the title of the tablist
     * @param footer The {@link ArrayList} of {@link String}s in the footer of the tablist
     * @param delay The amount of time (ticks) it takes to update
     */
    public static void updateTablist(final Player player, final ArrayList<String> title,
                                     final ArrayList<String> footer, final long delay) {

        // Joined once up front, so later changes to the lists do not show in updates already
        // scheduled.
        String t = String.join("\n", title);
        String f = String.join("\n", footer);

        schedule(player, new BukkitRunnable() {
            public void run() {

                if (isOnline(player, this)) givePlayerTablist(player, t, f);

            }
        }, delay);
    }

    /**
     * Sends a {@link Player} a tablist header and footer for their tablist. Supports colors.
     * @param player The player to receive the custom header and footer
     * @param title The {@link ArrayList} of {@link String}s in the title of the tablist
     * @param footer The {@link String} in the footer of the tablist
     * @param delay The amount of time (ticks) it takes to update
     */
    public static void updateTablist(final Player player, final ArrayList<String> title,
                                     final String footer, final long delay) {

        String t = String.join("\n", title);

        schedule(player, new BukkitRunnable() {
            public void run() {

                if (isOnline(player, this)) givePlayerTablist(player, t, footer);

            }
        }, delay);
    }

    /**
     * Sends a {@link Player} a tablist header and footer for their tablist. Supports colors.
     * @param player The player to receive the custom header and footer
     * @param title The {@link String} in the title of the tablist
     * @param footer The {@link ArrayList} of {@link String}s in the footer of the tablist
     * @param delay The amount of time (ticks) it takes to update
     */
    public static void updateTablist(final Player player, final String title,
                                     final ArrayList<String> footer, final long delay) {

        String f = String.join("\n", footer);

        schedule(player, new BukkitRunnable() {
            public void run() {

                if (isOnline(player, this)) givePlayerTablist(player, title, f);

            }
        }, delay);
    }

    /**
     * Starts the update every delay ticks and cancels the one the player had before.
     */
    private static void schedule(final Player player, final BukkitRunnable update, final long delay) {
        update.runTaskTimer(Base.getInstance(), delay, delay);
        final BukkitRunnable previous = UPDATES.put(player.getUniqueId(), update);
        if (previous != null) previous.cancel();
    }

    /**
     * Cancels the update once its player is offline.
     */
    private static boolean isOnline(final Player player, final BukkitRunnable update) {
        if (player.isOnline()) return true;
        update.cancel();
        UPDATES.remove(player.getUniqueId(), update);
        return false;
    }

    private TablistManager() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
