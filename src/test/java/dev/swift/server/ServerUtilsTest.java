/*
 * Tests ServerUtils' broadcast, chat-as-player and random-player methods against a mocked server.
 * The server's online list is filled by each test.
 */
package dev.swift.server;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServerUtilsTest {

    private final ServerUtils utils = new ServerUtils();
    private final List<Player> online = new ArrayList<>();
    private final Player alice = mock(Player.class);
    private final Player bob = mock(Player.class);

    @BeforeEach
    void startServer() {
        final Server server = mock(Server.class);
        // doReturn is used because the wildcard return type rejects a List<Player> in thenReturn.
        // Returning the shared list means players added later are seen.
        doReturn(online).when(server).getOnlinePlayers();
        Bukkit.setServer(server);
    }

    @Test
    void sendsToEveryOnlinePlayerAndChatsAsAPlayer() {
        online.addAll(Arrays.asList(alice, bob));

        utils.sendToAll("[Server] ", "restarting");
        utils.sendFromPlayer(alice, "/spawn");

        // Each player gets the prefix and the text joined with nothing between them.
        verify(alice).sendMessage("[Server] restarting");
        verify(bob).sendMessage("[Server] restarting");
        verify(alice).chat("/spawn");
    }

    @Test
    void randomPlayerLeavesTheExcludedOneOutAndNeedsSomeoneOnline() {
        // Called with no argument and nobody online, the method must throw.
        assertThrows(IllegalArgumentException.class, utils::getRandomPlayer);

        online.addAll(Arrays.asList(alice, bob));
        // With two players online and alice excluded, bob is the only choice, so 20 draws must all
        // give him.
        for (int i = 0; i < 20; i++) {
            assertSame(bob, utils.getRandomPlayer(alice));
        }
    }
}
