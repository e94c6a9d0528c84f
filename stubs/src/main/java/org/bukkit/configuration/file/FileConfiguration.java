// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<?, ?> root;

    /**
     * Parses the whole stream with SnakeYAML at construction; Bukkit loads through load methods
     * and keeps defaults, which this stub has none of.
     */
    public FileConfiguration(InputStream in) {
        root = new Yaml().load(in);
    }

    /**
     * Dotted paths walk nested maps, so a.b reads key b inside map a; a missing step gives null.
     */
    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    public String getString(String path, String def) {
        return Objects.toString(get(path), def);
    }
}
