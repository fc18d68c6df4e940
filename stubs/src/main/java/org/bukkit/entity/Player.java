// Stands in for the Bukkit API, which is not served here.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = Arrays.stream(permissions).map(String::toLowerCase).collect(Collectors.toSet());
    }

    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return Bukkit.getServer().getPlayer(name) == this;
    }

    /** Permission names compare without regard to case. */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission.toLowerCase());
    }

    @Override
    public void sendMessage(String message) {
        // Prints a name-tagged line to standard output, where Bukkit delivers it to the player's
        // client.
        System.out.println("[to " + name + "] " + message);
    }
}
