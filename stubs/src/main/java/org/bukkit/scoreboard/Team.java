// Stand-in for Bukkit's team.
package org.bukkit.scoreboard;

import org.bukkit.entity.Player;

public class Team {
    public String prefix;
    public void setPrefix(String prefix) { this.prefix = prefix; }
    public void addPlayer(Player player) {
        // Prints on a team change; Bukkit's team doesn't.
        if (player.team != this) System.out.println(player.name + " now shows " + prefix);
        player.team = this;
    }
}
