// Bukkit stand-in.
package org.bukkit.entity;

public enum EntityType {
    END_CRYSTAL, CREEPER
}
