/*
 * Runs the serverinfo plug-in through ServerSession.run and checks chat replies, standard output
 * and the config file. Each test first deletes the config, so enable writes the bundled defaults
 * again. The tests cover default writing and merging, the Info fallback, the six-line help, and
 * each subcommand with and without its node. They also cover unknown arguments and console
 * senders.
 */
package org.gartavik.serverinfo;

import static org.bukkit.ServerSession.chat;
import static org.bukkit.ServerSession.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import org.bukkit.ChatColor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class InfoCommandTest {

    static final Path CONFIG = Path.of("plugins/ServerInfo/config.yml");
    static final String TAG = ChatColor.DARK_RED + "[Info] " + ChatColor.RED;
    /**
     * Both the accept and refuse tests use this list, so they cover the same six subcommands; help
     * is excluded.
     */
    static final String SUBCOMMANDS = "/info admins\n/info ts3\n/info domain\n/info youtube\n/info yt\n/info vote\n";

    @BeforeEach
    void firstStart() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void enableWritesDefaultsOnceAndKeepsEditsAcrossRestarts() throws Exception {
        assertEquals("[ServerInfo] Plugin by ExampleDev\n[ServerInfo] Plugin Enabled!\n"
                + "[ServerInfo] Plugin by ExampleDev\n[ServerInfo] Plugin Disabled!\n", run("", "", ""));
        Object defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        // Both sides are compared as parsed YAML, so the written file only has to match the
        // bundled resource in content, not in layout.
        assertEquals(defaults, new Yaml().load(Files.readString(CONFIG)));

        Files.writeString(CONFIG, "Messages:\n  Info: Edited\n");
        assertEquals(List.of(TAG + " Edited"), chat(run("", "", "/info\n")));
        String kept = Files.readString(CONFIG);
        // After the second run the edited value is still there, and the missing NoPlayer key has
        // been added from the defaults.
        assertTrue(kept.contains("Info: Edited") && kept.contains("NoPlayer:"), kept);
    }

    @Test
    void noArgumentOrTwoShowInfo() throws Exception {
        // Zero arguments and two arguments both give Messages.Info, with a space between the tag
        // and the text.
        assertEquals(Collections.nCopies(2, TAG + " Type /info help for the commands."),
                chat(run("", "", "/info\n/info a b\n")));
    }

    @Test
    void helpShowsHeaderAndSixCommands() throws Exception {
        String help = ChatColor.GRAY + " == " + ChatColor.GREEN;
        // Help sends a header and six lines, with no reload entry.
        assertEquals(List.of(ChatColor.AQUA + "=====Info====",
                ChatColor.AQUA + " /info admins" + help + "Admins",
                ChatColor.AQUA + " /info domain" + help + "Domain",
                ChatColor.AQUA + " /info ts3" + help + "TeamSpeak",
                ChatColor.AQUA + " /info youtube" + help + "YouTube",
                ChatColor.AQUA + " /info yt" + help + "YouTube",
                ChatColor.AQUA + " /info vote" + help + "Vote"), chat(run("", "", "/info help\n")));
    }

    @Test
    void eachSubcommandAnswersAPlayerHoldingItsNode() throws Exception {
        String nodes = "info.admins,info.ts3,info.domain,info.youtube,info.vote";
        // No operators are given here, so "Alice, Bob" comes from the config's Adminsname text
        // rather than the operator list. These replies join with ":" and no following space.
        assertEquals(List.of(TAG + "Admins:Alice, Bob", TAG + "TeamSpeak:ts.example.org",
                TAG + "Domain:play.example.org", TAG + "YouTube:https://youtube.com/@example",
                TAG + "YouTube:https://youtube.com/@example", TAG + "Vote:https://vote.example.org"),
                chat(run("", nodes, SUBCOMMANDS)));
    }

    @Test
    void eachSubcommandRefusesAPlayerWithoutItsNode() throws Exception {
        assertEquals(Collections.nCopies(6, TAG + "You have no permission for this."),
                chat(run("", "info.other", SUBCOMMANDS)));
    }

    @Test
    void unknownArgumentGetsNoReply() throws Exception {
        // Even with Steve as an operator, an unknown argument gets no reply.
        assertEquals(List.of(), chat(run("Steve", "", "/info nothing\n")));
    }

    @Test
    void consoleGetsNoPlayerOnStandardOutput() throws Exception {
        String out = run("", "", "info admins\n");
        assertTrue(out.contains("\nOnly players can use this command.\n"), out);
        assertEquals(List.of(), chat(out));
    }
}
