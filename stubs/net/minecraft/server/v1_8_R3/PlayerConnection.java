// Stand-in for the server's net.minecraft.server.v1_8_R3.PlayerConnection: there is no client here to send to.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {

    public void sendPacket(Packet packet) {
    }
}
