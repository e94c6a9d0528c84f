/*
 * Runs the plugin through the Server class in one ordered test: it enables the plugin, fires
 * events through the PluginManager, runs the ncoa command as a player and as the console, and
 * checks tab completion. Later steps depend on the config file written while enabling.
 */
package me.obsatix.nocpvporanchors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.Test;

public class NocpvporanchorsTest {

    private final Server server = new Server();

    /**
     * Dispatches synchronously to every registered handler, then reads the flag they left.
     */
    private boolean cancelled(Event event) throws ReflectiveOperationException {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    public void jobsRunThroughTheServer() throws Exception {
        Path config = Path.of("target/plugins/NoCPVPorAnchors/config.yml");
        // Deleting the config means the file edited below is the fresh copy written while
        // enabling.
        Files.deleteIfExists(config);
        PluginCommand ncoa = server.enablePlugin(new File("target/plugins")).getCommand("ncoa");
        // removeRecipe returns false for a key already given, so this shows that enabling removed
        // the anchor recipe.
        assertFalse(server.removeRecipe(Material.RESPAWN_ANCHOR.getKey()));

        Entity crystal = () -> EntityType.END_CRYSTAL;
        Block anchor = () -> Material.RESPAWN_ANCHOR;
        assertTrue(cancelled(new EntityDamageByEntityEvent(crystal)));
        assertTrue(cancelled(new EntityExplodeEvent(crystal, () -> () -> Material.GLOWSTONE)));
        assertTrue(cancelled(new EntityExplodeEvent(() -> EntityType.CREEPER, () -> anchor)));

        List<String> messages = new ArrayList<>();
        // sendMessage appends to messages, and players lack every permission, so the reload below
        // is refused.
        Player player = messages::add;
        assertTrue(cancelled(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, () -> Material.GLOWSTONE, anchor)));
        assertFalse(cancelled(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, () -> Material.END_CRYSTAL, anchor)));
        ncoa.execute(player, "ncoa", new String[] {"reload"});
        assertEquals(List.of("§cRespawn anchors are disabled on this server!", "§cEnd crystals are disabled on this server!",
                "§cYou don't have permission to reload this plugin!"), messages);

        // The edit only takes effect after the reload, which is run by a sender holding every
        // permission.
        Files.writeString(config, Files.readString(config).replace("disable-usage: true", "disable-usage: false"));
        ncoa.execute(System.out::println, "ncoa", new String[] {"reload"});
        assertFalse(cancelled(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, () -> Material.GLOWSTONE, anchor)));

        // An empty first argument still counts as one argument, so both subcommands are offered.
        assertEquals(List.of("reload", "help"), ncoa.tabComplete(player, "ncoa", new String[] {""}));
        assertEquals(List.of(), ncoa.tabComplete(player, "ncoa", new String[] {"reload", ""}));
    }
}
