/*
 * Handles the /info command: it looks up configured message texts from the plugin, then sends a
 * help list or answers one case-insensitive subcommand. Each subcommand checks its own permission
 * node. With permission, the player gets a reply prefixed by the chat tag; without it, the player
 * gets the configured no-permission text. The "reload" subcommand also asks the plugin to reload
 * its config. Senders that are not players only cause the no-player message to be printed to
 * standard output, and helpMenu formats every help line.
 */
package org.gartavik.serverinfo.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.gartavik.serverinfo.main;

public class commandINFO implements CommandExecutor {
	
	String coder = " Plugin by ExampleAuthor";
	String enable = " Plugin Enabled!";
	String disable = " Plugin Disabled!";
	
	
	@SuppressWarnings("unused")
	private main plugin;
    /**
     * Stores the plugin so onCommand can call getMessage and loadConfig on it; a null argument
     * would make every command fail at the first lookup.
     */
    public commandINFO(main pl){
            this.plugin = pl;
    }
	
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			if (sender instanceof Player) {
					Player p = (Player) sender;
					// Every text is fetched through plugin.getMessage on each call rather than
					// kept in fields, so each command uses whatever the plugin returns at that
					// moment.
					String MessagesChatTag = plugin.getMessage("Messages.ChatTag");
					String ConfigNoPermissions = plugin.getMessage("Config.NoPermissions");
					String MessagesInfoHelpAdmins = plugin.getMessage("Help.Admins");
					String MessagesInfoHeader = plugin.getMessage("Help.Header");
					String MessagesTs3 = plugin.getMessage("Messages.Ts3");
					String MessagesHelpTs3 = plugin.getMessage("Help.Ts3");
					String MessagesHelpDomain = plugin.getMessage("Help.Domain");
					String MessagesDomain = plugin.getMessage("Messages.Domain");
					String MessagesYoutubeMessage = plugin.getMessage("Messages.YoutubeMessage");
					String MessagesYoutubeLink = plugin.getMessage("Messages.YoutubeLink");
					String MessagesVoteMessage = plugin.getMessage("Messages.VoteMessage");
					String MessagesVoteLink = plugin.getMessage("Messages.VoteLink");
					String MessagesHelpVote = plugin.getMessage("Help.Vote");
					String MessagesHelpYoutube = plugin.getMessage("Help.Youtube");
					String MessagesHelpReload = plugin.getMessage("Help.Reload");
					// Any argument count other than exactly one, including none, shows the full
					// help list. Returning true marks the command as handled, so Bukkit does not
					// print the command's usage text.
					if (args.length != 1) {
							p.sendMessage(ChatColor.AQUA + "========" + MessagesInfoHeader + "========");
				        	p.sendMessage(helpMenu(" /info admins", MessagesInfoHelpAdmins));
				        	p.sendMessage(helpMenu(" /info domain", MessagesHelpDomain));
				        	p.sendMessage(helpMenu(" /info ts3", MessagesHelpTs3));
				        	p.sendMessage(helpMenu(" /info youtube", MessagesHelpYoutube));
				        	p.sendMessage(helpMenu(" /info yt", MessagesHelpYoutube));
				        	p.sendMessage(helpMenu(" /info vote", MessagesHelpVote));
				        	p.sendMessage(helpMenu(" /info reload", MessagesHelpReload));
				        	return true;
					}
					// A single "help" argument shows the same list, but the header border is five
					// "=" signs on each side instead of eight.
					if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
				        	p.sendMessage(ChatColor.AQUA + "=====" + MessagesInfoHeader + "====");
				        	p.sendMessage(helpMenu(" /info admins", MessagesInfoHelpAdmins));
				        	p.sendMessage(helpMenu(" /info domain", MessagesHelpDomain));
				        	p.sendMessage(helpMenu(" /info ts3", MessagesHelpTs3));
				        	p.sendMessage(helpMenu(" /info youtube", MessagesHelpYoutube));
				        	p.sendMessage(helpMenu(" /info yt", MessagesHelpYoutube));
				        	p.sendMessage(helpMenu(" /info vote", MessagesHelpVote));
				        	p.sendMessage(helpMenu(" /info reload", MessagesHelpReload));
				        	return true;
					}
					else if (args[0].equalsIgnoreCase("help")) {
						p.sendMessage(ChatColor.AQUA + "=====" + MessagesInfoHeader + "====");
						p.sendMessage(helpMenu(" /info admins", MessagesInfoHelpAdmins));
			        	p.sendMessage(helpMenu(" /info domain", MessagesHelpDomain));
			        	p.sendMessage(helpMenu(" /info ts3", MessagesHelpTs3));
			        	p.sendMessage(helpMenu(" /info youtube", MessagesHelpYoutube));
			        	p.sendMessage(helpMenu(" /info yt", MessagesHelpYoutube));
			        	p.sendMessage(helpMenu(" /info vote", MessagesHelpVote));
			        	p.sendMessage(helpMenu(" /info reload", MessagesHelpReload));
					}
					else if (args[0].equalsIgnoreCase("admins")) {
						if (p.hasPermission("info.admins")) {
							StringBuilder adminBuilder = new StringBuilder();
							int i = 0;
							// Joins operator names with ", ", and the counter keeps the separator
							// off the first name. For operators A, B and C this gives "A, B, C".
							// With no operators the reply ends right after "Admins: ".
							for (OfflinePlayer player : Bukkit.getOperators()) {
						      if (i != 0)
						        adminBuilder.append(", "); 
						      adminBuilder.append(player.getName());
						      i++;
						    } 
							p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + "Admins: " + adminBuilder.toString());
							 return true;
						} else {
							p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED +ConfigNoPermissions);
						}
					} 
					else if (args[0].equalsIgnoreCase("ts3")) {
						if (p.hasPermission("info.ts3")) {
							 // The Help.Ts3 text is reused as the label before the colon, and
							 // Messages.Ts3 supplies the value after it; the domain reply below
							 // follows the same pattern.
							 p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + MessagesHelpTs3 + ": " + MessagesTs3);
						} else {
							p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED +ConfigNoPermissions);
						}
					} 
					else if (args[0].equalsIgnoreCase("domain")) {
						if (p.hasPermission("info.domain")) {
							 p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + MessagesHelpDomain + ": " + MessagesDomain);
						} else {
							p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED +ConfigNoPermissions);
						}
					}  
					else if (args[0].equalsIgnoreCase("youtube")) {
						if (p.hasPermission("info.youtube")) {
							 p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + MessagesYoutubeMessage + ": " + MessagesYoutubeLink);
						} else {
							p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED +ConfigNoPermissions);
						}
					}  
					else if (args[0].equalsIgnoreCase("yt")) {
						if (p.hasPermission("info.youtube")) {
							 p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + MessagesYoutubeMessage + ": " + MessagesYoutubeLink);
						} else {
							p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED +ConfigNoPermissions);
						}
					}
					else if (args[0].equalsIgnoreCase("vote")) {
						if (p.hasPermission("info.vote")) {
							 p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + MessagesVoteMessage + ": " + MessagesVoteLink);
						} else {
							p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED +ConfigNoPermissions);
						}
					}
					else if (args[0].equalsIgnoreCase("reload")) {
						if (p.hasPermission("info.reload")) {
							// The chat tag used in the confirmation was read before the reload, so
							// a changed tag only shows from the next command on.
							plugin.loadConfig();
							p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + ": " + "Config Reloaded!");
						} else {
							p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED +ConfigNoPermissions);
						}
					}
			}
			else
            {
               // For console or other non-player senders, the text goes to standard output and not
               // back to the sender.
               String ConfigNoPlayer = plugin.getMessage("Config.NoPlayer");
               System.out.println(ConfigNoPlayer);
            }
			// An unrecognised single argument, or any permission-checked branch, reaches this
			// point and still counts as handled. For an unknown subcommand the player gets no
			// reply at all.
			return true;
	}
	/**
	 * Builds one coloured help line: helpMenu(" /info vote", "Vote") gives an aqua " /info vote",
	 * a gray " == " and a green "Vote".
	 */
	public String helpMenu(String command, String description)   {
	     return ChatColor.AQUA + command + ChatColor.GRAY + " == " + ChatColor.GREEN + description;
   }
}
