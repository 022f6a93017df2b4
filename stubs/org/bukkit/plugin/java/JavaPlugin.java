// Stand-in for Bukkit's plugin base: its name, server and config.yml.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private String name;
    private Path configFile;
    private FileConfiguration config;

    public void init(Server server, String name, Path dataFolder) {
        this.server = server;
        this.name = name;
        configFile = dataFolder.resolve("config.yml");
    }

    public String getName() { return name; }
    public Server getServer() { return server; }
    /**
     * This is null until reloadConfig runs, while Bukkit's getConfig loads the file on its first
     * call.
     */
    public FileConfiguration getConfig() { return config; }

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    // Copies config.yml out of the plugin's resources unless the data folder has one
    public void saveDefaultConfig() {
        try {
            if (Files.notExists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        try {
            // A missing file throws here, while Bukkit loads an empty config that takes its
            // defaults from the jar's config.yml.
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
