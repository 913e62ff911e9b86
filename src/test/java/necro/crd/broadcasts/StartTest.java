/*
 * Checks both loader start paths and the config file round trip: a NeoForge start must answer a
 * command, and a Fabric start writes a missing config that a later start reads back with its edits
 * applied.
 */
package necro.crd.broadcasts;

import host.Console;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import necro.crd.broadcasts.common.CRDBroadcasts;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Test
    void neoForgeStart() throws Exception {
        Console console = Console.start("neoforge", new PrintStream(out, true));
        console.run("join Alice 0 64 0");
        console.run("Alice /crd request Nobody");
        assertEquals("[Alice] No player was found\n", out.toString());
    }

    @Test
    void configWrittenWhenMissingAndEditsUsed() throws Exception {
        Path file = Path.of("config/cobblemonraiddens/broadcast.json5");
        Files.deleteIfExists(file);
        Console.start("fabric", System.out);
        String written = Files.readString(file);
        assertTrue(written.contains("// Limit the number of requests a host can receive. Default: 10\n\t\"max_requests\": 10,"));
        // Every "10," becomes "2,", which covers max_requests; enable_broadcast set to NONE is
        // expected to leave /crd broadcast unregistered.
        Files.writeString(file, written.replace("10,", "2,").replace("\"enable_broadcast\": \"RANGE\"", "\"enable_broadcast\": \"NONE\""));
        Console console = Console.start("fabric", new PrintStream(out, true));
        Files.delete(file);
        console.run("join Alice 0 64 0");
        console.run("Alice /crd broadcast");
        // The stub dispatcher's reply when no command node matches the words.
        assertEquals("[Alice] Unknown or incomplete command\n", out.toString());
        assertEquals(2, CRDBroadcasts.CONFIG.max_requests);
    }
}
