// Stand-in for Bukkit's entry point and a CraftBukkit 1.8.8 console server.
package org.bukkit;

import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    public static Bukkit server;
    public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    public final JavaPlugin plugin;
    final Map<?, ?> commands;
    final List<Listener> listeners = new ArrayList<>();
    final List<Runnable> tasks = new ArrayList<>();
    final Scoreboard scoreboard = new Scoreboard();
    long ticks;

    public Bukkit(ClassLoader loader) throws Exception {
        server = this;
        Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        commands = (Map<?, ?>) description.get("commands");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static Bukkit getScheduler() { return server; }
    public static Bukkit getScoreboardManager() { return server; }
    public static Collection<CraftPlayer> getOnlinePlayers() { return server.players.values(); }
    public Bukkit getPluginManager() { return this; }
    /**
     * Ignores the plugin; Bukkit ties each registration to it.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public Scoreboard getMainScoreboard() { return scoreboard; }

    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        long first = ticks + delay;
        tasks.add(() -> { if (ticks >= first && (ticks - first) % period == 0) task.run(); });
    }

    public synchronized void tick() {
        tasks.forEach(Runnable::run);
        ticks++;
    }

    public synchronized CraftPlayer console(String line) throws Exception {
        String[] words = line.split(" ", 3);
        int ping = Integer.parseInt(words[1]);
        CraftPlayer player = players.computeIfAbsent(words[0], CraftPlayer::new);
        player.ping = ping;
        if (words.length < 3) return player;
        // All text after the slash becomes the command name and args stay empty, while Bukkit
        // splits arguments off by spaces.
        String text = words[2], name = text.substring(1);
        if (!text.startsWith("/")) {
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
            // Calls every @EventHandler method with the chat event whatever its parameter type and
            // in reflection order, unlike Bukkit, which matches event types and sorts by priority.
            for (Listener listener : listeners)
                for (Method method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
            if (!event.cancelled) players.values().forEach(other -> other.sendMessage("<" + words[0] + "> " + text));
        } else if (commands.containsKey(name)) plugin.onCommand(player, new Command(name), name, new String[0]);
        else player.sendMessage("Unknown command.");
        return player;
    }

    public static void main(String[] args) throws Exception {
        Bukkit server = new Bukkit(new URLClassLoader(new URL[] {new URL("file:" + args[0])}));
        new Timer(true).schedule(new TimerTask() { public void run() { server.tick(); } }, 0, 50);
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); )
            try { server.console(line); } catch (Exception e) { System.out.println(e); }
        server.plugin.onDisable();
    }
}
