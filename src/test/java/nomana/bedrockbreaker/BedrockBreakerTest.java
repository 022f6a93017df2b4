/*
 * Runs the plugin end to end: each test feeds lines on System.in to Server.main, with a fresh
 * temporary plugins folder, and looks for expected fragments in the captured System.out. A line
 * begins with a player name, console or join; hand prints the held item, and click prints the
 * block's type after the click is handled.
 */
package nomana.bedrockbreaker;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Feeds lines to the stand-in server as a user does.
class BedrockBreakerTest {
    /**
     * A join line ending in " op" makes Steve an op, so he has every permission when he runs
     * givebedrockbreaker.
     */
    private static final String GIVEN = "join Steve op\nSteve givebedrockbreaker\n";

    @TempDir
    Path plugins;

    /**
     * Each text may appear anywhere in the output, in any order, and a failure shows the whole
     * output.
     */
    private void assertPrints(String input, String... texts) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(printed, true));
        Server.main(new String[] {plugins.toString()});
        System.setOut(out);
        for (String text : texts) {
            assertTrue(printed.toString().contains(text), printed.toString());
        }
    }

    @Test
    void enableSavesDefaultConfig() throws Exception {
        assertPrints("");
        assertTrue(Files.exists(plugins.resolve("BedrockBreaker/config.yml")));
    }

    @Test
    void give() throws Exception {
        assertPrints(GIVEN + "Steve hand\njoin Alex\nconsole givebedrockbreaker Alex", "[Steve] \u00a7aYou received a",
                "GOLDEN_PICKAXE \u00a76Bedrock Breaker [", "Uses remaining: 5,", "Gave a Bedrock Breaker to Alex");
    }

    @Test
    void clickBreaksRoofBedrock() throws Exception {
        // In the Nether, y 127 and 123 are roof bedrock, so each break lowers the uses, from 5 to
        // 4 and then to 3, and the block prints as AIR.
        assertPrints(GIVEN + "Steve nether\nSteve click 0 127 0\nSteve hand\nSteve click 0 123 0",
                "broken! \u00a7e4 \u00a7auses remaining.\nAIR", "remaining: 4,", "broken! \u00a7e3");
    }

    @Test
    void commandRefusals() throws Exception {
        assertPrints("join Alex\nAlex givebedrockbreaker\nAlex hand\nconsole givebedrockbreaker\nconsole givebedrockbreaker Bob",
                "[Alex] \u00a7cYou don't have permission", "nothing", "Usage:", "Player 'Bob' not found");
    }

    @Test
    void clickRefusalsLeaveBlock() throws Exception {
        // Overworld y 4, Nether y 64 (stone) and Nether y 4 (floor bedrock) are each refused, and
        // each block keeps its type.
        assertPrints(GIVEN + "Steve click 0 4 0\nSteve nether\nSteve click 0 64 0\nSteve click 0 4 0",
                "Nether!\nBEDROCK", "blocks!\nSTONE", "roof!\nBEDROCK");
    }

    @Test
    void usesFromConfigAndLastUseConsumes() throws Exception {
        Files.createDirectories(plugins.resolve("BedrockBreaker"));
        Files.writeString(plugins.resolve("BedrockBreaker/config.yml"), "uses: 1\n");
        // With uses set to 1, the one break consumes the item, so Steve's hand then prints
        // nothing.
        assertPrints(GIVEN + "Steve hand\nSteve nether\nSteve click 0 125 0\nSteve hand", "remaining: 1,", "consumed!\nAIR\nnothing");
    }

    @Test
    void fullInventoryDropsItem() throws Exception {
        // The 36 slots take the first 36 copies, so the 37th is left over and dropped at Alex's
        // fixed location.
        assertPrints("join Alex\n" + "console givebedrockbreaker Alex\n".repeat(37), "GOLDEN_PICKAXE dropped at 0.0 128.0 0.0");
    }
}
