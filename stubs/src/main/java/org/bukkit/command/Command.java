// Stands in for the Bukkit API, which is not served here.
package org.bukkit.command;

public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    /** The command's name as plugin.yml declares it. */
    public String getName() {
        return name;
    }
}
