// Bukkit stand-in.
package org.bukkit;

public enum Material {
    RESPAWN_ANCHOR, GLOWSTONE, END_CRYSTAL;

    /**
     * Returns a plain string; Bukkit's Material.getKey returns a NamespacedKey.
     */
    public String getKey() {
        return "minecraft:" + name().toLowerCase();
    }
}
