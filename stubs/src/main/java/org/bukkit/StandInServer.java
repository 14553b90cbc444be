// Stand-in for the Minecraft server, the host that is not rebuilt here. It loads one plug-in (a
// jar or a classes folder) and enables it, then reads standard input: a line starting with / is
// typed by the player in chat, any other at the console. It prints what the player is sent and
// disables the plug-in at the end of input. Settings, as system properties: player (a name),
// operators and permissions (comma-separated); an operator has every permission. The server's
// folder is the current directory.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

    public static void main(String[] args) throws Exception {
        String name = System.getProperty("player", "Steve");
        List<String> operators = setting("operators");
        List<String> permissions = setting("permissions");
        Bukkit.operators.clear();
        operators.forEach(operator -> Bukkit.operators.add(() -> operator));
        Player player = new Player() {
            public String getName() {
                return name;
            }

            public void sendMessage(String message) {
                System.out.println("[to " + name + "] " + message);
            }

            public boolean hasPermission(String node) {
                return operators.contains(name) || permissions.contains(node);
            }
        };
        CommandSender console = new CommandSender() {
            public void sendMessage(String message) {
                System.out.println(message);
            }

            public boolean hasPermission(String node) {
                return true;
            }
        };

        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
                StandInServer.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            CommandSender sender = line.startsWith("/") ? player : console;
            String[] words = line.replaceFirst("^/", "").trim().split("\\s+");
            PluginCommand command = plugin.getCommand(words[0]);
            if (command == null) {
                sender.sendMessage("Unknown command: " + words[0]);
            } else {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        plugin.onDisable();
    }

    private static List<String> setting(String name) {
        return Arrays.stream(System.getProperty(name, "").split(","))
                .filter(value -> !value.isEmpty()).collect(Collectors.toList());
    }
}
