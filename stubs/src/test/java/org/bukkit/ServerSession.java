/*
 * Operators and permissions reach the server as system properties, and the input as standard
 * input; only standard output is put back afterward.
 */
package org.bukkit;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/** Runs the stand-in server on target/classes as the README's start command does; gives back what it printed. */
public final class ServerSession {

    public static String run(String operators, String permissions, String input) throws Exception {
        return run(operators, permissions, new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
    }

    public static String run(String operators, String permissions, InputStream input) throws Exception {
        System.setProperty("operators", operators);
        System.setProperty("permissions", permissions);
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(input);
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            StandInServer.main(new String[] {"classes"});
        } finally {
            System.setOut(stdout);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The messages the player Steve was sent, in order. */
    public static List<String> chat(String out) {
        return out.lines().filter(line -> line.startsWith("[to Steve] "))
                .map(line -> line.substring(11)).collect(Collectors.toList());
    }
}
