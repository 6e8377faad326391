// Stand-in for Bukkit's player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.*;

public class Player implements CommandSender {
    public final String name;
    public final List<String> messages = new ArrayList<>();
    public int ping;
    public Team team;
    public String listName;
    public Player(String name) { this.name = name; }
    public void setPlayerListName(String name) { listName = name; }
    /**
     * Does nothing here; Bukkit shows the given scoreboard to the player.
     */
    public void setScoreboard(Scoreboard scoreboard) {}
    public void sendMessage(String message) { messages.add(message); System.out.println("[to " + name + "] " + message); }
}
