// Stand-in for Bukkit's scoreboard.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {
    final Map<String, Team> teams = new HashMap<>();
    public Team getTeam(String name) { return teams.get(name); }
    /**
     * Returns an existing team; Bukkit throws.
     */
    public Team registerNewTeam(String name) { return teams.computeIfAbsent(name, key -> new Team()); }
}
