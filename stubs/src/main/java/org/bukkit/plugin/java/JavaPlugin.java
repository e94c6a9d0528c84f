// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private Server server;
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /**
     * Public here and called by Server.enablePlugin before onEnable; getCommand, getLogger and the
     * config methods all read what it sets, and config.yml sits directly in dataFolder.
     */
    public void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        configFile = new File(dataFolder, "config.yml");
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Logger getLogger() {
        return Logger.getLogger(description.getString("name", null));
    }

    /**
     * Returns null unless plugin.yml's commands map declares the name; otherwise it returns the
     * same PluginCommand each time, so an executor set in onEnable is the one later calls use.
     */
    public PluginCommand getCommand(String name) {
        if (!(description.get("commands") instanceof Map<?, ?> declared && declared.containsKey(name))) {
            return null;
        }
        return commands.computeIfAbsent(name, key -> new PluginCommand());
    }

    /**
     * Copies the jar's config.yml only when no file exists, creating parent folders. A missing
     * resource fails in Files.copy, where Bukkit throws IllegalArgumentException.
     */
    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                configFile.getParentFile().mkdirs();
                Files.copy(in, configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Unlike Bukkit, a missing file throws UncheckedIOException rather than giving an empty
     * config, and no jar defaults are attached, so saveDefaultConfig must run first.
     */
    public void reloadConfig() {
        try (InputStream in = Files.newInputStream(configFile.toPath())) {
            config = new FileConfiguration(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
