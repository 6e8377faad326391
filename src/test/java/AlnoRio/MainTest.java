/*
 * Drives the plugin through the stub server: each console line "name ping [text]" creates or
 * updates a player and may chat or run a slash command, each tick runs the scheduled tasks, and
 * messages logged under AlnoRio.Main are collected in log.
 */
package AlnoRio;

import static org.junit.Assert.*;

import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class MainTest {
    final Logger logger = Logger.getLogger("AlnoRio.Main");
    final List<String> log = new ArrayList<>();
    final Bukkit server;

    public MainTest() throws Exception {
        // The filter records each message and, since add returns true, still lets the record
        // through.
        logger.setFilter(record -> log.add(record.getMessage()));
        server = new Bukkit(getClass().getClassLoader());
    }

    void answers(String end, String... lines) throws Exception {
        for (String line : lines) {
            List<String> got = server.console(line).messages;
            // Each line uses a player not seen before in this test, so exactly one message means
            // only that answer reached it.
            assertTrue(got.size() == 1 && got.get(0).endsWith(end));
        }
    }

    @Test public void enablesSetsTabListNameAndDisables() throws Exception {
        Player a = server.console("a 5");
        new PlayerListener(Main.getInstance()).setPing(a, "x");
        assertEquals("x", a.listName);
        server.plugin.onDisable();
        assertEquals("[>>Enabled!, >>Disabled!]", log.toString());
    }

    @Test public void prefixFollowsPingEverySecond() throws Exception {
        Player a = server.console("a 5"), b = server.console("b 100");
        server.tick();
        server.console("b 5");
        // Ticks 1 to 19 must keep b's prefix at the ping 100 read on tick 0, and tick 20 then puts
        // b in a's team at ping 5.
        for (int tick = 1; tick < 20; tick++) server.tick();
        assertEquals("§f[§a100§r] ", b.team.prefix);
        server.tick();
        assertSame(a.team, b.team);
    }

    @Test public void commandsAndChatAnswerByBand() throws Exception {
        answers("good.", "a 11 /lag", "b 11 lag");
        answers("annoying", "c 12 /ping", "d 239 /lag", "e 12 LAG", "f 239 Lag");
        answers("modem!", "g 240 /ping", "h 240 lAg");
        answers("ExampleDev", "i 5 /lagcheck");
        answers("<j> hi", "j 5 hi");
        assertTrue(server.console("a 11").messages.contains("<j> hi"));
    }
}
