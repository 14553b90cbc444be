// Stand-in for the Bukkit API, which no registry here serves: the stand-in server's operators.
package org.bukkit;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Bukkit {

    static final Set<OfflinePlayer> operators = new LinkedHashSet<>();

    public static Set<OfflinePlayer> getOperators() {
        return operators;
    }
}
