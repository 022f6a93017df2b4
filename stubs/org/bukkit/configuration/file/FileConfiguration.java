// Stand-in for a loaded config.yml: dotted paths lead through its sections.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Map<?, ?> root;

    public FileConfiguration(Map<?, ?> root) { this.root = root; }

    private Object get(String path) {
        Object value = root;
        for (String part : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(part) : null;
        }
        return value;
    }

    public int getInt(String path, int def) { return get(path) instanceof Number number ? number.intValue() : def; }
    /**
     * A number or other non-string value gives def here, while Bukkit's getString returns that
     * value's toString().
     */
    public String getString(String path, String def) { return get(path) instanceof String value ? value : def; }
}
