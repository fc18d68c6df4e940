package me.niklas.fakemsg;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/**
 * Runs typed lines through the console server stand-in, which loads FakeMSG from plugin.yml, and
 * compares all it printed between enabling and disabling. Steve holds every permission, Alex none.
 */
class FakeMSGTest {

    /**
     * System.in and System.out are process-wide, so the originals are saved first and put back in
     * finally; a failing run then does not leave later tests reading or writing these buffers.
     */
    private static void assertSays(String input, String expected) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes(UTF_8)));
        System.setOut(new PrintStream(buffer, true, UTF_8));
        try {
            // Steve gets all four permissions, and the stub lowercases them, so the mixed case in
            // FakeMSG.op.give does not matter; Alex is online with none.
            Server.main(new String[] {"Steve:FakeMSG.op.give,fakeMSG.chat,fakeMSG.join,fakeMSG.left", "Alex"});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // The enable and disable lines frame all output; println writes the platform line
        // separator, which this string assumes is \n.
        assertEquals("[FakeMSG] Successfully enabled\n" + expected + "[FakeMSG] Successfully disabled\n",
                buffer.toString(UTF_8));
    }

    @Test
    void enablesAndDisablesUnderPluginYmlName() throws Exception {
        // Empty input still runs onEnable and onDisable, so only the two framing lines appear.
        assertSays("", "");
    }

    @Test
    void fakeop() throws Exception {
        // Steve's run gives a confirmation to Steve, the broadcast to everyone, then a note to
        // Alex; the console's run differs in a [FakeMSG] confirmation with no colour code and
        // CONSOLE as the actor.
        assertSays("Steve> fakeop Alex\nfakeop Alex", """
                [to Steve] §aSent OP message to Alex!
                [to Steve] §7§o[Steve: Opped Alex]
                [to Alex] §7§o[Steve: Opped Alex]
                §7§o[Steve: Opped Alex]
                [to Alex] §eYou are now OP!
                [FakeMSG] Sent OP message to Alex!
                [to Steve] §7§o[CONSOLE: Opped Alex]
                [to Alex] §7§o[CONSOLE: Opped Alex]
                §7§o[CONSOLE: Opped Alex]
                [to Alex] §eYou are now OP!
                """);
    }

    @Test
    void fakedeop() throws Exception {
        assertSays("Steve> fakedeop Alex\nfakedeop Alex", """
                [to Steve] §aSent De-OP message to Alex!
                [to Steve] §7§o[Steve: De-opped Alex]
                [to Alex] §7§o[Steve: De-opped Alex]
                §7§o[Steve: De-opped Alex]
                [to Alex] §eYou are no longer OP!
                [FakeMSG] Sent De-OP message to Alex!
                [to Steve] §7§o[CONSOLE: De-opped Alex]
                [to Alex] §7§o[CONSOLE: De-opped Alex]
                §7§o[CONSOLE: De-opped Alex]
                [to Alex] §eYou are no longer OP!
                """);
    }

    @Test
    void fakechat() throws Exception {
        // \s keeps the trailing space each chat line ends with, which a text block would otherwise
        // strip; neither sender gets a confirmation.
        assertSays("Steve> fakechat Alex hi all\nfakechat Alex hi all", """
                [to Steve] <Alex> hi all\s
                [to Alex] <Alex> hi all\s
                <Alex> hi all\s
                [to Steve] <Alex> hi all\s
                [to Alex] <Alex> hi all\s
                <Alex> hi all\s
                """);
    }

    @Test
    void fakejoinAndFakeleft() throws Exception {
        // Bob is not an online player, yet both messages are broadcast; the console's confirmation
        // carries no colour code.
        assertSays("fakejoin Bob\nSteve> fakeleft Bob", """
                Join Message sent to all players!
                [to Steve] §eBob joined the game!
                [to Alex] §eBob joined the game!
                §eBob joined the game!
                [to Steve] §aLeft Message sent to all players!
                [to Steve] §eBob left the game!
                [to Alex] §eBob left the game!
                §eBob left the game!
                """);
    }

    @Test
    void wrongArgumentCountsGetUsage() throws Exception {
        // Each reply must match exactly, including the different wording and capitalisation of
        // player and console replies; for fakejoin and fakeleft the console's reply comes before
        // Steve's, following the input order.
        assertSays("Steve> fakeop\nfakeop\nSteve> fakedeop a b\nfakedeop a b\nSteve> fakechat\nfakechat\n"
                + "fakejoin\nSteve> fakejoin a b\nfakeleft a b\nSteve> fakeleft", """
                [to Steve] §cToo few arguments!
                [to Steve] /fakeop <player>
                [FakeMSG] Too few arguments!
                /fakeop <player>
                [to Steve] §cToo Many Arguments!
                [to Steve] /fakedeop <player>
                [FakeMSG] Too many Arguments!
                /fakedeop <player>
                [to Steve] §cToo few arguments
                [to Steve] /fakechat <player> <message>
                [FakeMSG] Too few Arguments!
                /fakechat <player> <message>
                Syntax error! Correct usage:
                /fakejoin <player>
                [to Steve] §cSyntax error! Correct usage:
                [to Steve] /fakejoin <player>
                Syntax error! Correct usage:
                /fakeleft <player>
                [to Steve] §cSyntax error! Correct usage:
                [to Steve] /fakeleft <player>
                """);
    }

    @Test
    void playerWithoutPermission() throws Exception {
        // For fakejoin and fakeleft, the only line Alex receives is the usage.
        assertSays("Alex> fakeop Steve\nAlex> fakedeop Steve\nAlex> fakechat Steve hi\n"
                + "Alex> fakejoin Bob\nAlex> fakeleft Bob", """
                [to Alex] §cSorry, but you do not have permision to use that command!
                [to Alex] §cSorry, but you do not have permision to use that command!
                [to Alex] §cSorry, but you do not have permision to use that command!
                [to Alex] /fakejoin <player>
                [to Alex] /fakeleft <player>
                """);
    }

    @Test
    void targetNotOnline() throws Exception {
        // Four commands give three lines: the console's fakedeop of an offline name is expected to
        // print nothing.
        assertSays("Steve> fakeop Nobody\nfakeop Nobody\nSteve> fakedeop Nobody\nfakedeop Nobody", """
                [to Steve] §cThe Player §fNobody§c is not online at the moment!
                [FakeMSG] The player is not online!
                [to Steve] §cThe Player is not Online!
                """);
    }
}
