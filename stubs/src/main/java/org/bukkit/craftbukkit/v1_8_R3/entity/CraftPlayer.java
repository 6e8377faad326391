// Stand-in for CraftBukkit 1.8.8's player.
package org.bukkit.craftbukkit.v1_8_R3.entity;

public class CraftPlayer extends org.bukkit.entity.Player {
    public CraftPlayer(String name) { super(name); }
    public CraftPlayer getHandle() { return this; }
}
