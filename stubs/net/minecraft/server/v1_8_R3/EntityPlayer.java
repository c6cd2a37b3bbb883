// Stand-in for the server's net.minecraft.server.v1_8_R3.EntityPlayer: only its connection.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

    public PlayerConnection playerConnection;
}
