// Stands in for the Bukkit API, which is not served here.
package org.bukkit;

/** Minecraft's formatting codes: the section sign and the code character. */
public enum ChatColor {
    RED('c'), GREEN('a'), YELLOW('e'), WHITE('f'), GRAY('7'), ITALIC('o');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
