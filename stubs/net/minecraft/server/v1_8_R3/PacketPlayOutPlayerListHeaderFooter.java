// Stand-in for the server's net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter: a header and a footer.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {

    private IChatBaseComponent a;
    private IChatBaseComponent b;

    public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
        this.a = header;
    }
}
