// Stand-in for CraftBukkit's org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer: a Player with its server-side handle.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;

public abstract class CraftPlayer implements Player {

    public abstract EntityPlayer getHandle();
}
