/*
 * Handles the /ncoa command: no arguments prints the version and usage, "help" prints usage and a
 * summary, and "reload" rereads the config and reapplies the anchor crafting setting through the
 * plugin. Every branch returns true, so Bukkit never falls back to the command's usage text.
 */
package me.obsatix.nocpvporanchors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadCommand implements CommandExecutor {
    
    private final Nocpvporanchors plugin;
    
    public ReloadCommand(Nocpvporanchors plugin) {
        this.plugin = plugin;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage("§e§l--- NoCPVPorAnchors v" + plugin.getDescription().getVersion() + " ---");
            sender.sendMessage("§e/ncoa reload §7- Reload the plugin configuration");
            sender.sendMessage("§e/ncoa help §7- Show this help message");
            return true;
        }
        
        // Lowercasing makes subcommands case-insensitive, so "RELOAD" matches "reload"; arguments
        // after the first are ignored.
        String subCommand = args[0].toLowerCase();
        
        if (subCommand.equals("reload")) {
            // Only reload is permission-gated; info and help work for any sender.
            if (!sender.hasPermission("nocpvporanchors.reload")) {
                sender.sendMessage("§cYou don't have permission to reload this plugin!");
                return true;
            }
            
            // Reload the config
            plugin.reloadConfig();
            
            // Update anchor recipe based on new config
            plugin.updateAnchorRecipe();
            
            // updateAnchorRecipe schedules its work for a later tick, so this confirmation is sent
            // before the recipe removal actually runs.
            sender.sendMessage("§aNoCPVPorAnchors config reloaded successfully!");
            sender.sendMessage("§7Note: Enabling anchor crafting requires a server restart.");
            return true;
        } else if (subCommand.equals("help")) {
            sender.sendMessage("§e§l--- NoCPVPorAnchors Help ---");
            sender.sendMessage("§e/ncoa §7- Show plugin info");
            sender.sendMessage("§e/ncoa reload §7- Reload the plugin configuration");
            sender.sendMessage("§e/ncoa help §7- Show this help message");
            sender.sendMessage("");
            sender.sendMessage("§7Plugin disables end crystal and respawn anchor damage/explosions");
            return true;
        } else {
            sender.sendMessage("§cUnknown command. Use §e/ncoa help §cfor help.");
            return true;
        }
    }
}
