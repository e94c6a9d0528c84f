package me.obsatix.nocpvporanchors;

import org.bukkit.Material;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class Nocpvporanchors extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // Save default config
        saveDefaultConfig();
        
        // Register events
        getServer().getPluginManager().registerEvents(this, this);
        
        // Register command
        PluginCommand command = getCommand("ncoa");
        // getCommand returns null when "ncoa" is not declared in plugin.yml, so the executor and
        // tab completer are only attached when it exists.
        if (command != null) {
            command.setExecutor(new ReloadCommand(this));
            command.setTabCompleter(new CommandTabCompleter());
        }
        
        // Update respawn anchor recipe based on config
        updateAnchorRecipe();
        
        getLogger().info("NoCPVPorAnchors enabled!");
    }
    
    public void updateAnchorRecipe() {
        // Runs on enable and after config reloads; removes the recipe when crafting is disallowed.
        // A removed recipe is not re-added here, so enabling crafting needs a server restart.
        getServer().getScheduler().runTask(this, () -> {
            // This defaults to false, unlike the other toggles, so a missing key removes the
            // recipe.
            if (!getConfig().getBoolean("respawn-anchors.allow-crafting", false)) {
                getServer().removeRecipe(Material.RESPAWN_ANCHOR.getKey());
            } else {
                // Log that crafting is enabled but may require restart to take full effect
                getLogger().info("Respawn anchor crafting is enabled (requires server restart to re-add recipe)");
            }
        });
    }

    @Override
    public void onDisable() {
        getLogger().info("NoCPVPorAnchors disabled!");
    }
    
    // Disable end crystal damage
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // Config is read on every event, so a reload applies without re-registering listeners.
        if (!getConfig().getBoolean("end-crystals.disable-damage", true)) {
            return;
        }
        
        // Any damage whose damager is an end crystal is cancelled, whatever the victim.
        if (event.getDamager().getType() == EntityType.END_CRYSTAL) {
            event.setCancelled(true);
        }
    }
    
    // Disable end crystal explosions
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntityExplode(EntityExplodeEvent event) {
        // The crystal and anchor checks are independent, so either toggle alone can cancel the
        // event.
        if (event.getEntityType() == EntityType.END_CRYSTAL) {
            if (getConfig().getBoolean("end-crystals.disable-explosions", true)) {
                event.setCancelled(true);
            }
        }
        
        // Check for respawn anchor explosions
        if (event.getLocation().getBlock().getType() == Material.RESPAWN_ANCHOR) {
            if (getConfig().getBoolean("respawn-anchors.disable-explosions", true)) {
                event.setCancelled(true);
            }
        }
    }
    
    // Disable respawn anchor usage (no charging with glowstone)
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Prevent charging/using respawn anchors
        if (getConfig().getBoolean("respawn-anchors.disable-usage", true)
                && event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock() != null) {
            if (event.getClickedBlock().getType() == Material.RESPAWN_ANCHOR) {
                ItemStack item = event.getItem();
                
                // If player has glowstone in hand, cancel the interaction
                if (item != null && item.getType() == Material.GLOWSTONE) {
                    event.setCancelled(true);
                    if (getConfig().getBoolean("messages.send-anchor-usage-message", true)) {
                        String message = getConfig().getString("messages.anchor-usage-blocked", 
                            "&cRespawn anchors are disabled on this server!");
                        // Every '&' becomes a section sign, so a literal '&' in the message is
                        // also converted.
                        event.getPlayer().sendMessage(message.replace("&", "§"));
                    }
                }
            }
        }
        
        // Notify the player when using an end crystal
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getItem() != null) {
            if (event.getItem().getType() == Material.END_CRYSTAL) {
                // Gated on the damage toggle, not the explosion toggle.
                if (getConfig().getBoolean("end-crystals.disable-damage", true)) {
                    // Player can still place it, but it won't deal damage
                    if (getConfig().getBoolean("messages.send-crystal-placement-message", true)) {
                        String message = getConfig().getString("messages.crystal-placement-blocked", 
                            "&cEnd crystals are disabled on this server!");
                        event.getPlayer().sendMessage(message.replace("&", "§"));
                    }
                }
            }
        }
    }
}
