// Stand-in for the Bukkit API, which no registry here serves: a YAML config over its defaults,
// written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's FileConfiguration, which is abstract, this class is concrete, is built from
 * plain nested maps, and offers no load or set methods.
 */
public class FileConfiguration {

    private final Map<String, Object> values;
    private final Map<String, Object> defaults;
    private final Options options = new Options();

    public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    /** The value at a dotted path, else the default's, else null. */
    public String getString(String path) {
        Object value = get(values, path);
        if (value == null) {
            value = get(defaults, path);
        }
        return value == null ? null : value.toString();
    }

    public Options options() {
        return options;
    }

    /** Writes the values, with the missing default keys when copyDefaults is set. */
    public void save(File file) throws IOException {
        if (options.copyDefaults) {
            merge(values, defaults);
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(dumper).dump(values));
    }

    private static Object get(Map<?, ?> section, String path) {
        Object value = section;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        from.forEach((key, value) -> {
            Object own = into.get(key);
            if (own instanceof Map && value instanceof Map) {
                merge((Map<String, Object>) own, (Map<String, Object>) value);
            } else if (own == null) {
                into.put(key, value);
            }
        });
    }

    public static class Options {

        private boolean copyDefaults;

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
