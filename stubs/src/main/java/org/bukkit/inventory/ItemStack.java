// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * An interface with only getType here; Bukkit's ItemStack is a class.
 */
public interface ItemStack {
    Material getType();
}
