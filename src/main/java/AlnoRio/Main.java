/*
 * Shows each online player's ping as a scoreboard team prefix, refreshed by a repeating scheduler
 * task started in onEnable, and answers ping queries through the lag, ping and lagcheck commands.
 * setPing keys one team on the main scoreboard per distinct prefix text, so players with the same
 * ping share a team. Ping is read from the CraftBukkit v1_8_R3 player handle, tying the code to
 * that server build.
 */
package AlnoRio;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Main extends JavaPlugin{
    private static Main plugin;
    
    @Override
    public void onEnable(){
        // Stored first so getInstance returns this instance to other code once enabling starts.
        plugin = this;
        getLogger().info(">>Enabled!");
        new PlayerListener(this);
        //task to update the ping prefix of the online players every second (20 ticks)
        Bukkit.getScheduler().runTaskTimer(this, ()->{checkOnlinePings();}, 0, 20);
    }
    
    @Override
    public void onDisable(){
        getLogger().info(">>Disabled!");
    }
    
    public static Main getInstance(){
        return plugin;
    }
    
    public void setPing(Player player, String prefix){
        Scoreboard score = Bukkit.getScoreboardManager().getMainScoreboard();
        // The prefix doubles as the team name, e.g. ping 45 gives team "§f[§a45§r] ", created on
        // first use and reused afterwards.
        Team team = score.getTeam(prefix);
        if(team==null){
            team = score.registerNewTeam(prefix);
        }
        
        team.setPrefix(prefix);
        team.addPlayer(player);
        
        // Assigns the main scoreboard so the player's client shows the team prefixes.
        player.setScoreboard(score);
    }
    
    public void checkOnlinePings(){
        for(Player player : Bukkit.getOnlinePlayers()){
            int userPing = ((CraftPlayer)player).getHandle().ping;
            //Set the prefix of the player to his ping
            setPing(player, "§f["+"§a"+userPing+"§r] ");
        }
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if(cmd.getName().equalsIgnoreCase("lag") || cmd.getName().equalsIgnoreCase("ping")){
            // Returning false for console senders makes Bukkit treat the command as unsuccessful.
            if(!(sender instanceof Player))
                return false;
            Player player = (Player) sender;
            int userPing = ((CraftPlayer)player).getHandle().ping;
            
            if(userPing<=11)
                player.sendMessage("§4§lLag check§r§7» §rAre you lagging?? No, you are not. Your ping is §2"+userPing+"§r, and that's good.");
            // Together with the checks above and below, this splits pings into three bands: 11 or
            // less green, 12 to 239 orange (e.g. 150), 240 or more red.
            if(userPing<240 && userPing!=0 && userPing!=1 && userPing!=2 && userPing!=3 && userPing!=4 && userPing!=5 && userPing!=6 && userPing!=7 && userPing!=8 && userPing!=9 && userPing!=10 && userPing!=11)
                player.sendMessage("§4§lLag check§r§7» §rYour ping is §6"+userPing+"§r, don't be annoying");
            if(userPing>=240)
                player.sendMessage("§4§lLag check§r§7» §rWhat!? Your ping is §c"+userPing+"! Reload the modem!");
            return true;
        }
        if(cmd.getName().equalsIgnoreCase("lagcheck")){
            sender.sendMessage("§7[LagCheck]§r§c Version 2.0 by ExampleDev");
            return true;
        }
        return false;
    }
}
