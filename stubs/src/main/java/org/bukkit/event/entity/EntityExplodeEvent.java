// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event {
    private final Entity entity;
    private final Location location;

    /**
     * Has no block list or yield, unlike Bukkit's event, so only the single block at the location
     * is reachable.
     */
    public EntityExplodeEvent(Entity entity, Location location) {
        this.entity = entity;
        this.location = location;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }

    public Location getLocation() {
        return location;
    }
}
