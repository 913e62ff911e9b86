/*
 * Drives one Fabric-loaded console server with scripted lines and compares what players receive;
 * each message shows as the receiver's name in brackets, then its text. run empties the shared
 * buffer first, so each result holds only its own batch. CONFIG fields and tier rules are static,
 * so a value a test sets stays for later tests unless it is set back.
 */
package necro.crd.broadcasts;

import host.Console;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import necro.crd.broadcasts.common.CRDBroadcasts;
import necro.crd.broadcasts.common.util.AnnounceMode;
import necro.crd.broadcasts.common.util.IRemoter;
import necro.crd.broadcasts.common.util.RaidBroadcasts;

import net.minecraft.world.item.Item;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

// One server for all; each test keeps to its own players and dens
class BroadcastsTest {
    /**
     * Static because the single console made in start keeps printing into it for the whole class.
     */
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static Console console;

    @BeforeAll
    static void start() throws Exception {
        console = Console.start("fabric", new PrintStream(OUT, true));
    }

    static String run(String... lines) throws Exception {
        OUT.reset();
        for (String line : lines) console.run(line);
        return OUT.toString();
    }

    @Test
    void fabricStart() throws Exception {
        assertTrue(run("join A1 0 64 0", "A1 /crd request Nobody").contains("[A1] No player was found"));
        assertInstanceOf(IRemoter.class, console.player("A1"));
    }

    @Test
    void announcements() throws Exception {
        CRDBroadcasts.CONFIG.announcement_message = "&a%TIER% %BOSS% %POS% %BIOME%";
        // Only N4, 10 blocks from the den, is expected to hear it: F4 is 990 blocks off, E4 is in
        // the nether, and the tier-four den adds no line.
        String out = run("join N4 10000 64 0", "join F4 11000 64 0", "join E4 10000 64 0 minecraft:the_nether",
                "den 10010 64 0 5 Mew desert", "den 10010 64 5 4 Mew");
        // Five stars for tier five; the biome id minecraft:desert prints as Desert, and &a does
        // not show.
        assertEquals("[N4] \u2605\u2605\u2605\u2605\u2605 Mew [10010, 64, 0] Desert\n", out);
        // DIMENSION reaches F4, out of range but in the same dimension, and not E4 in the nether;
        // SERVER adds E4, and NONE sends nothing.
        CRDBroadcasts.CONFIG.spawn_announcements = AnnounceMode.DIMENSION;
        out = run("den 10010 64 1 5 Mew");
        assertTrue(out.contains("[F4]") && !out.contains("[E4]"));
        CRDBroadcasts.CONFIG.spawn_announcements = AnnounceMode.SERVER;
        assertTrue(run("den 10010 64 2 5 Mew").contains("[E4]"));
        CRDBroadcasts.CONFIG.spawn_announcements = AnnounceMode.NONE;
        assertFalse(run("den 10010 64 3 5 Mew").contains("Mew"));
        CRDBroadcasts.CONFIG.spawn_announcements = AnnounceMode.RANGE;
        CRDBroadcasts.CONFIG.announcement_range = 50000;
        assertTrue(run("den 10010 64 4 5 Mew").contains("[F4]"));
        CRDBroadcasts.CONFIG.announcement_range = 640;
    }

    @Test
    void broadcast() throws Exception {
        // Only N5, 500 blocks from the den, hears the broadcast; F5 at 5000 blocks does not, and
        // the host, now in the raid dimension, gets no line.
        String out = run("join H5 20000 64 0", "join N5 20500 64 0", "join F5 25000 64 0",
                "den 20000 64 0 1 Eevee", "host H5 20000 64 0", "H5 /crd broadcast");
        assertEquals("[N5] H5 has started a Eevee raid! [Request] (/crd request H5)\n", out);
    }

    @Test
    void invite() throws Exception {
        // I6 inviting while hosting nothing and H6 inviting itself print nothing; H6's invite
        // still reaches I6, 30000 blocks away.
        String out = run("join H6 30000 64 0", "join I6 0 64 0", "den 30000 64 0 1 Eevee",
                "I6 /crd invite H6", "host H6 30000 64 0", "H6 /crd invite H6", "H6 /crd invite I6");
        assertEquals("[I6] H6 has invited you to a Eevee raid! [Request] (/crd request H6)\n", out);
    }

    @Test
    void request() throws Exception {
        // tag puts den_key in the raid_den_key item tag that RaidUtils.isRaidDenKey tests, so
        // holding it meets tier two's key rule.
        String out = run("join H7 40000 64 0", "join R7 0 64 0", "tier 2 requires_key", "tag cobblemonraiddens:raid_den_key den_key",
                "den 40000 64 0 2 Eevee", "host H7 40000 64 0", "H7 /crd broadcast", "R7 /crd request H7", "hold R7 den_key", "R7 /crd request H7");
        assertTrue(out.endsWith("[R7] (action bar) You need a raid den key\n[H7] R7 asks to join your raid\n"));
        assertFalse(console.player("R7").getMainHandItem().is(Item.byName("den_key")));
    }

    @Test
    void keyRules() throws Exception {
        // Tier six needs the boss's unique key (gem), the tier-three den is spawned open, and
        // "tier 4" with no flags leaves tier four needing no key, although its boss has key gem.
        String out = run("tier 6 requires_key unique_key", "tier 3 requires_key", "join H8 50000 64 0", "join G8 50000 64 0", "join U8 0 64 0",
                "den 50000 64 0 6 Mew key=gem", "host H8 50000 64 0", "H8 /crd broadcast", "U8 /crd request H8", "hold U8 gem", "U8 /crd request H8",
                "den 50000 64 1 3 Mew open", "host G8 50000 64 1", "G8 /crd broadcast",
                "tier 4", "join K8 50000 64 0", "den 50000 64 2 4 Mew key=gem", "host K8 50000 64 2", "K8 /crd broadcast");
        assertTrue(out.endsWith("[U8] (action bar) You need this raid's unique key\n[H8] U8 asks to join your raid\n"));
        // With requires_remote_key on, W8 is refused for lacking a Remote Key even at G8's open
        // raid; the flag goes off again straight after.
        CRDBroadcasts.CONFIG.requires_remote_key = true;
        out = run("join W8 0 64 0", "W8 /crd request G8");
        CRDBroadcasts.CONFIG.requires_remote_key = false;
        // W8 then reaches G8 while holding nothing, since the den is open; V8 still needs K8's
        // unique key although tier four needs none, and gets through once holding gem.
        assertEquals("[W8] (action bar) You do not have a Remote Key!\n[G8] W8 asks to join your raid\n[V8] (action bar) You need this raid's unique key\n[K8] V8 asks to join your raid\n", out + run("W8 /crd request G8", "join V8 0 64 0", "V8 /crd request K8", "hold V8 gem", "V8 /crd request K8"));
    }

    @Test
    void broadcastOrInvite() throws Exception {
        // With max_requests 1: A9's request before the broadcast prints nothing; after it, A9
        // reaches H9; B9's request then prints nothing; once invited, B9 reaches H9; after H9
        // denies B9, B9's next request prints nothing.
        CRDBroadcasts.CONFIG.max_requests = 1;
        String out = run("join H9 60000 64 0", "join A9 0 64 0", "join B9 0 64 0", "den 60000 64 0 1 Eevee", "host H9 60000 64 0",
                "A9 /crd request H9", "H9 /crd broadcast", "A9 /crd request H9", "B9 /crd request H9", "H9 /crd invite B9",
                "B9 /crd request H9", "deny H9 B9", "B9 /crd request H9");
        CRDBroadcasts.CONFIG.max_requests = 10;
        assertEquals("[H9] A9 asks to join your raid\n[B9] H9 has invited you to a Eevee raid! [Request] (/crd request H9)\n[H9] B9 asks to join your raid\n", out);
    }

    @Test
    void remoteReturn() throws Exception {
        String out = run("join H10 70000 64 0", "join R10 5 70 5", "den 70000 64 0 1 Eevee", "host H10 70000 64 0", "H10 /crd broadcast",
                "R10 /crd request H10", "accept H10 R10", "quit R10", "join R10 9 64 9", "R10 /crd request H10", "where R10");
        // R10 quit and rejoined in the overworld, keeping its UUID; its second request prints
        // nothing and takes it, still a participant, back into the raid dimension.
        assertTrue(out.startsWith("[H10] R10 asks to join your raid\nR10 is in cobblemonraiddens:raid "));
        assertTrue(RaidBroadcasts.BROADCASTED.containsKey(console.player("H10").getUUID()));
        out = run("close 70000 64 0", "where R10", "where H10");
        // Closing without "cleared" sends R10 back to 5,70,5, where it stood before it first
        // entered the raid, not where it rejoined; H10 lands centred on the block above the den.
        assertEquals("R10 is in minecraft:overworld at Vec3[x=5.0, y=70.0, z=5.0]\nH10 is in minecraft:overworld at Vec3[x=70000.5, y=65.0, z=0.5]\n", out);
        assertFalse(RaidBroadcasts.BROADCASTED.containsKey(console.player("H10").getUUID()));
    }
}
