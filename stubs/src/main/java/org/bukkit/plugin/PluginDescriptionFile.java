// Stands in for the Bukkit API, which is not served here.
package org.bukkit.plugin;

public class PluginDescriptionFile {
    private final String name;

    public PluginDescriptionFile(String name) {
        this.name = name;
    }

    /** plugin.yml's name. */
    public String getName() {
        return name;
    }
}
