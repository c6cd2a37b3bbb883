/*
 * Tests TablistManager with a mocked CraftPlayer whose handle carries a mocked PlayerConnection,
 * so every packet sent can be captured. The packet's private header and footer fields are read by
 * reflection. The update tests enable Base first and then wait, with Mockito timeouts, for sends
 * made on the scheduler's own thread.
 */
package dev.swift.tablist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.when;

import dev.swift.Base;

import java.lang.reflect.Field;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

class TablistManagerTest {

    private final PlayerConnection connection = mock(PlayerConnection.class);
    private final CraftPlayer player = mock(CraftPlayer.class);
    /**
     * Volatile because isOnline is answered on the scheduler thread while the test thread changes
     * the flag.
     */
    private volatile boolean online = true;

    @BeforeEach
    void connect() {
        final EntityPlayer handle = new EntityPlayer();
        handle.playerConnection = connection;
        when(player.getHandle()).thenReturn(handle);
        when(player.getUniqueId()).thenReturn(UUID.randomUUID());
        // thenAnswer reads the flag on every call, so setting it false later takes effect
        // mid-test.
        when(player.isOnline()).thenAnswer(invocation -> online);
    }

    @Test
    void sendsOnePacketWithColourCodesTranslatedAndANullFooterAsEmpty() throws Exception {
        TablistManager.givePlayerTablist(player, "&aWelcome \"home\"", (String) null);

        final ArgumentCaptor<Packet> packet = ArgumentCaptor.forClass(Packet.class);
        verify(connection).sendPacket(packet.capture());
        // The colour code becomes the section sign and the quotes in the header must come back
        // intact.
        assertEquals("\u00A7aWelcome \"home\"", text(packet.getValue(), "a"));
        // Field b holds the footer, and a null footer must be read back as empty text.
        assertEquals("", text(packet.getValue(), "b"));
    }

    @Test
    void updateSendsAgainEachPeriod() {
        // Timers run on the scheduler, which refuses a null plugin, so Base is created and enabled
        // before any update.
        new Base().onEnable();

        // Two ticks is 100 ms in the scheduler stub, so three sends fit well within the
        // three-second timeout.
        TablistManager.updateTablist(player, "header", "footer", 2);

        verify(connection, timeout(3000).atLeast(3)).sendPacket(any());
    }

    @Test
    void aNewUpdateReplacesThePlayersLastAndUpdatesStopOnceThePlayerLeaves() throws Exception {
        new Base().onEnable();

        TablistManager.updateTablist(player, "old", "footer", 1);
        TablistManager.updateTablist(player, "new", "footer", 1);
        // The pause lets any send from the first timer that is already under way finish before
        // invocations are cleared.
        Thread.sleep(200);
        clearInvocations(connection);

        final ArgumentCaptor<Packet> packets = ArgumentCaptor.forClass(Packet.class);
        verify(connection, timeout(3000).atLeast(4)).sendPacket(packets.capture());
        for (Packet packet : packets.getAllValues()) {
            // Every send after clearing must carry the new header, which holds only if the first
            // update stopped.
            assertEquals("new", text(packet, "a"));
        }

        online = false;
        // The first pause gives the 50 ms timer time to see the player offline. The second pause,
        // four periods long, must then pass with no sends.
        Thread.sleep(200);
        clearInvocations(connection);
        Thread.sleep(200);
        verifyNoInteractions(connection);
    }

    /**
     * Reads the private component field a or b from the packet and returns its text.
     */
    private static String text(Packet packet, String field) throws Exception {
        final Field declared = packet.getClass().getDeclaredField(field);
        declared.setAccessible(true);
        return ((IChatBaseComponent) declared.get(packet)).getText();
    }
}
