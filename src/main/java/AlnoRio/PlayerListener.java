/*
 * Intercepts a chat message reading exactly "lag" in any letter case, hides it from chat and
 * replies privately with the same three-band ping verdict as the lag command. The listener
 * registers itself with the plugin manager in its constructor, so constructing it is all Main
 * needs to do.
 */
package AlnoRio;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerListener implements Listener{
    public PlayerListener(Main plugin){
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        if(e.getMessage().equalsIgnoreCase("Lag")){
            // Cancelling keeps the message from being broadcast to other players.
            e.setCancelled(true);
            Player player = e.getPlayer();
            int userPing = ((CraftPlayer)player).getHandle().ping;
            // Bands match Main.onCommand: 11 or less, 12 to 239, 240 or more.
            if(userPing<=11)
                player.sendMessage("§4§lLag check§r§7» §rAre you lagging?? No, you are not. Your ping is §2"+userPing+"§r, and that's good.");
            if(userPing<240 && userPing!=0 && userPing!=1 && userPing!=2 && userPing!=3 && userPing!=4 && userPing!=5 && userPing!=6 && userPing!=7 && userPing!=8 && userPing!=9 && userPing!=10 && userPing!=11)
                player.sendMessage("§4§lLag check§r§7» §rYour ping is §6"+userPing+"§r, don't be annoying");
            if(userPing>=240)
                player.sendMessage("§4§lLag check§r§7» §rWhat!? Your ping is §c"+userPing+"! Reload the modem!");
        }
        
    }
    
    /**
     * Replaces only the tab-list name, unlike Main.setPing, which uses scoreboard teams.
     */
    public void setPing(Player player, String prefix){
        player.setPlayerListName(prefix);
    }
}
