/*
 * Bukkit plugin that writes default Buy, Sell and Search message templates to its config on
 * enable, then handles the three matching player commands. Each command joins its arguments into
 * one text, puts that text and the sender's name into the template, turns & color codes into
 * section-sign codes and broadcasts the result to the server.
 */
package me.renrenor.buymessages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BuyMessages extends JavaPlugin {

	@Override
	public void onEnable() {
		this.loadConfig();
		
		System.out.println("[BuyMessages] Plugin enabled");
		System.out.println("[BuyMessages] Plugin by examplemaker");
	}
	
	@Override
	public void onDisable() {
		System.out.println("[BuyMessages] Plugin disabled");
	}
	
	public void loadConfig() {
		this.getConfig().addDefault("Messages.Buy", "&e[Buy]&f %player%: %text% &9(/msg %player%)");
		this.getConfig().addDefault("Messages.Sell", "&a[Sell]&f %player%: %text% &9(/msg %player%)");
		this.getConfig().addDefault("Messages.Search", "&b[Search]&f %player%: %text% &9(/msg %player%)");
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		
		if(sender instanceof Player){  
		    final Player player = (Player) sender;  
		    
			// Buy
			
			if(cmd.getName().equalsIgnoreCase("buy")) {
				
				// Returning true here shows no usage text, so a sender without permission gets no
				// reply at all.
				if(!player.hasPermission("bm.buy")) {
					return true;
				}
				
				if(args.length < 1) {
					// Returning false makes Bukkit show the command's usage text.
					return false;
				}
				
				if(args.length >= 1) {
					
					String text = "";
					
					for(int i = 0; i < args.length; i++) {
						text += " " + args[i];
					}
					
					// Drops the leading space the loop adds; args ["iron","x5"] gives " iron x5",
					// then "iron x5".
					text = text.substring(1);
					
					if(!text.equals("")) {
						String message = this.getConfig().getString("Messages.Buy");
						// %text% is filled in before %player%, so a %player% the sender types is
						// also replaced with their name.
						message = message.replace("%text%", text);
						message = message.replace("%player%", player.getName());
						// Converts only color codes 0-9 and a-f, in either case, in the player's
						// text as well; "&e[Buy]" becomes "§e[Buy]".
						message = message.replaceAll("(?i)&([a-f0-9])", "\u00A7" + "$1");
						Bukkit.broadcastMessage(message);
					}
					
					return true;
				}
				
			}
			
			// Sell
			
			if(cmd.getName().equalsIgnoreCase("sell")) {
				
				if(!player.hasPermission("bm.sell")) {
					return true;
				}
				
				if(args.length < 1) {
					return false;
				}
				
				if(args.length >= 1) {
					
					String text = "";
					
					for(int i = 0; i < args.length; i++) {
						text += " " + args[i];
					}
					
					text = text.substring(1);
					
					if(!text.equals("")) {
						String message = this.getConfig().getString("Messages.Sell");
						message = message.replace("%text%", text);
						message = message.replace("%player%", player.getName());
						message = message.replaceAll("(?i)&([a-f0-9])", "\u00A7" + "$1");
						Bukkit.broadcastMessage(message);
					}
					
					return true;
				}
				
				
			}
			
			// Search
			
			if(cmd.getName().equalsIgnoreCase("search")) {
				
				if(!player.hasPermission("bm.search")) {
					return true;
				}
				
				if(args.length < 1) {
					return false;
				}
				
				if(args.length >= 1) {
					
					String text = "";
					
					for(int i = 0; i < args.length; i++) {
						text += " " + args[i];
					}
					
					text = text.substring(1);
					
					if(!text.equals("")) {
						String message = this.getConfig().getString("Messages.Search");
						message = message.replace("%text%", text);
						message = message.replace("%player%", player.getName());
						message = message.replaceAll("(?i)&([a-f0-9])", "\u00A7" + "$1");
						Bukkit.broadcastMessage(message);
					}
					
					return true;
				}
				
			}
			
			// A command name other than the three handled here returns false, which shows its
			// usage text.
			return false;
		}
		
		return true; 
	}
}
