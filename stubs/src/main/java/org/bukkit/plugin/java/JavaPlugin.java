// Stand-in for Bukkit's plugin base class.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.*;

public abstract class JavaPlugin {
    public Bukkit getServer() { return Bukkit.server; }
    /**
     * Bukkit's plugin logger instead prefixes the plugin name.
     */
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
    public abstract void onEnable();
    public abstract void onDisable();
    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
