/*
 * Runs the serverinfo-commands plug-in through ServerSession.run with a script of typed lines,
 * then checks the chat lines the player receives, the standard output and the config file written
 * at enable. The first argument of run is a list of operators and the second a list of granted
 * nodes, as the admins and permission tests show. Every test starts with no config file.
 */
package org.gartavik.serverinfo;

import static org.bukkit.ServerSession.chat;
import static org.bukkit.ServerSession.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import org.bukkit.ChatColor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InfoCommandsTest {

    /**
     * A relative path, so it resolves against the working directory.
     */
    static final Path CONFIG = Path.of("plugins/ServerInfo/config.yml");
    /**
     * Every subcommand reply begins with this prefix, which requires the default Messages.ChatTag
     * to be "[Info] ".
     */
    static final String TAG = ChatColor.DARK_RED + "[Info] " + ChatColor.RED;

    @BeforeEach
    void firstStart() throws Exception {
        // With the file gone, each run is a first start that writes fresh defaults, and an edit
        // made in one test cannot reach another.
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void enablesAndDisablesWithMainsLines() throws Exception {
        // Empty input means no commands, so the two enable lines are followed directly by the two
        // disable lines.
        assertEquals("[ServerInfo] Plugin by ExampleDev\n[ServerInfo] Plugin Enabled!\n"
                + "[ServerInfo] Plugin by ExampleDev\n[ServerInfo] Plugin Disabled!\n", run("", "", ""));
        assertTrue(Files.readString(CONFIG).contains("Reload: Reload the config"));
    }

    @Test
    void noArgumentTwoOrHelpShowSevenHelpLines() throws Exception {
        // Each of the three commands sends a header plus seven help lines, giving 3 × 8 = 24
        // lines. Their headers are at 0, 8 and 16, and the reload line is last in each block, at
        // 7, 15 and 23.
        List<String> chat = chat(run("", "", "/info\n/info a b\n/info help\n"));
        assertEquals(24, chat.size());
        // The wide "========" header comes from the args.length != 1 branch, while "/info help" at
        // index 16 gets the narrow one.
        assertEquals(ChatColor.AQUA + "========Info========", chat.get(0));
        assertEquals(ChatColor.AQUA + "=====Info====", chat.get(16));
        String reload = ChatColor.AQUA + " /info reload" + ChatColor.GRAY + " == " + ChatColor.GREEN + "Reload the config";
        assertEquals(List.of(reload, reload, reload), List.of(chat.get(7), chat.get(15), chat.get(23)));
    }

    @Test
    void adminsListsTheOperators() throws Exception {
        assertEquals(List.of(TAG + "Admins: Alice, Bob"), chat(run("Alice,Bob", "info.admins", "/info admins\n")));
        // With no operators, the line ends right after "Admins: ".
        assertEquals(List.of(TAG + "Admins: "), chat(run("", "info.admins", "/info admins\n")));
    }

    @Test
    void eachSubcommandAnswersAPlayerHoldingItsNode() throws Exception {
        assertEquals(List.of(TAG + "TeamSpeak: ts.example.org", TAG + "Domain: play.example.org",
                TAG + "YouTube: https://youtube.com/@example", TAG + "YouTube: https://youtube.com/@example",
                TAG + "Vote: https://vote.example.org"),
                chat(run("", "info.ts3,info.domain,info.youtube,info.vote",
                        "/info ts3\n/info domain\n/info youtube\n/info yt\n/info vote\n")));
    }

    @Test
    void reloadReadsAnEditMadeWhileTheServerRuns() throws Exception {
        // SequenceInputStream reads this stream first. Its single read rewrites the config file
        // and returns -1, so the stream moves on to the command lines.
        InputStream editAfterEnable = new InputStream() {
            public int read() throws IOException {
                Files.writeString(CONFIG, Files.readString(CONFIG).replace("ts.example.org", "voice.example.net"));
                return -1;
            }
        };
        String input = "/info ts3\n/info reload\n/info ts3\n";
        // The first ts3 reply still shows the old value, because messages come from the config
        // that was loaded at enable. Only after /info reload does the edited file take effect.
        assertEquals(List.of(TAG + "TeamSpeak: ts.example.org", TAG + ": Config Reloaded!",
                TAG + "TeamSpeak: voice.example.net"), chat(run("", "info.ts3,info.reload",
                new SequenceInputStream(editAfterEnable, new ByteArrayInputStream(input.getBytes())))));
    }

    @Test
    void eachSubcommandRefusesAPlayerWithoutItsNode() throws Exception {
        // The player holds only an unrelated node, so all seven subcommands, reload included, send
        // the refusal.
        assertEquals(Collections.nCopies(7, TAG + "You have no permission for this."), chat(run("", "info.other",
                "/info admins\n/info ts3\n/info domain\n/info youtube\n/info yt\n/info vote\n/info reload\n")));
    }

    @Test
    void consoleGetsNoPlayerOnStandardOutput() throws Exception {
        // Without a leading slash the line comes from the console, so the reply goes to standard
        // output and the player receives nothing.
        String out = run("", "", "info reload\n");
        assertTrue(out.contains("\nOnly players can use this command.\n"), out);
        assertEquals(List.of(), chat(out));
    }
}
