// Stands in for the Bukkit API's Server, which is not served here, and for the Minecraft server itself:
// a console that loads the plug-in that plugin.yml names and runs the commands typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = System.out::println;

    /** The online player of that name, or null. */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    /** Sends the message to every online player and to the console. */
    public void broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    /**
     * Arguments: the online players, each NAME or NAME:perm1,perm2. Input lines: "fakeop Alex" runs as
     * the console, "Steve> fakeop Alex" as the player Steve.
     */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        final Server server = new Server();
        for (String arg : args) {
            String[] parts = arg.split(":", 2);
            server.players.put(parts[0], new Player(parts[0], parts.length > 1 ? parts[1].split(",") : new String[0]));
        }
        Bukkit.setServer(server);

        Map<String, Object> yml = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new PluginDescriptionFile((String) yml.get("name")));
        plugin.onEnable();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            CommandSender sender = server.console;
            int at = line.indexOf("> ");
            if (at >= 0) {
                String player = line.substring(0, at).trim();
                sender = server.getPlayer(player);
                if (sender == null) {
                    server.console.sendMessage("Unknown player: " + player);
                    continue;
                }
                line = line.substring(at + 2);
            }
            String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
            String label = words[0];
            if (label.isEmpty()) {
                continue;
            }
            String name = label.toLowerCase();
            Map<String, Object> command = commands.get(name);
            if (command == null) {
                sender.sendMessage("Unknown command: " + label);
            } else if (!plugin.onCommand(sender, new Command(name), label,
                    Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage(((String) command.get("usage")).replace("<command>", label));
            }
        }
        plugin.onDisable();
    }
}
