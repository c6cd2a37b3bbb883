package dev.swift.other;

import org.bukkit.ChatColor;

public final class ColorUtils {

    /**
     * Turns '&' colour codes into the server's colour codes; a null string is handed back as null.
     */
    public static String translate(String text) {
        return text == null ? null : ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * Throws even when reached through reflection, so no instance can ever exist.
     */
    private ColorUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
