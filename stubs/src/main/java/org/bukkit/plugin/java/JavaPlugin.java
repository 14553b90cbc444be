// Stand-in for the Bukkit API, which no registry here serves: a plug-in with its plugin.yml, and
// its config at plugins/<name>/config.yml under the server's folder over the jar's config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, Object> description = resource("plugin.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** The command declared under commands: in plugin.yml, else null. */
    public PluginCommand getCommand(String name) {
        Object declared = description.get("commands");
        if (!(declared instanceof Map) || !((Map<?, ?>) declared).containsKey(name)) {
            return null;
        }
        return commands.computeIfAbsent(name, PluginCommand::new);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        File file = configFile();
        try {
            config = new FileConfiguration(read(file.exists() ? new FileInputStream(file) : null),
                    resource("config.yml"));
        } catch (IOException e) {
            // An unreadable config file throws here, unlike Bukkit, which logs the error and
            // leaves an empty config with the defaults.
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile());
        } catch (IOException e) {
            // A failed save throws here, unlike Bukkit, which logs the error and carries on.
            throw new UncheckedIOException(e);
        }
    }

    private File configFile() {
        return new File(new File("plugins", (String) description.get("name")), "config.yml");
    }

    private Map<String, Object> resource(String name) {
        try {
            return read(getClass().getClassLoader().getResourceAsStream(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(InputStream in) throws IOException {
        try (in) {
            Object data = in == null ? null : new Yaml().load(in);
            return data instanceof Map ? (Map<String, Object>) data : new LinkedHashMap<>();
        }
    }
}
