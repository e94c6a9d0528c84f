// Bukkit stand-in: the Minecraft server and its start.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Set<String> removedRecipes = new HashSet<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * Only records keys: it gives true the first time a key is given and false after. Bukkit takes
     * a NamespacedKey and returns whether a recipe was actually removed.
     */
    public boolean removeRecipe(String key) {
        return removedRecipes.add(key);
    }

    /**
     * No Bukkit counterpart: loads plugin.yml from the classpath, builds its main class through a
     * no-argument constructor, sets the data folder to pluginsFolder plus the plugin name, then
     * calls onEnable.
     */
    public JavaPlugin enablePlugin(File pluginsFolder) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main", null)).getConstructor().newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getString("name", null)));
        plugin.onEnable();
        return plugin;
    }

    /**
     * Runs the command named by args[0] with the remaining arguments, using a sender that prints
     * messages, then disables the plugin.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        JavaPlugin plugin = new Server().enablePlugin(new File("plugins"));
        plugin.getCommand(args[0]).execute(System.out::println, args[0], Arrays.copyOfRange(args, 1, args.length));
        plugin.onDisable();
    }
}
