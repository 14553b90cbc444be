/*
 * Answers the /info command for players. Each call reads its chat texts from the plugin's
 * configuration and picks a branch from the single argument. It then sends a help list, a
 * configured piece of server information, or a no-permission text. Subcommand names match
 * case-insensitively, and each information subcommand is gated by its own info.* permission node,
 * with youtube and yt sharing one. Non-player senders only get the Config.NoPlayer text, printed
 * to standard output.
 */
package org.gartavik.serverinfo.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.gartavik.serverinfo.main;

public class commandINFO implements CommandExecutor {
    
    String coder = " Plugin by ExampleDev";
    String enable = " Plugin Enabled!";
    String disable = " Plugin Disabled!";
    /**
     * Set once by the constructor, so that every text is read through this plugin's configuration
     * when a command runs.
     */
    private main plugin;
    
    public commandINFO (main instance) {
        plugin = instance;
    }
    
    /**
     * Every text is read before the command name is checked. A key missing from the configuration
     * yields null, and string concatenation then prints the word null in chat.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if (sender instanceof Player) {
            Player p = (Player) sender;
            //Messages-----------------------------------------------------------------------------------------------------
            String MessagesChatTag = plugin.getConfig().getString("Messages.ChatTag");
            String MessagesAdminschat = plugin.getConfig().getString("Messages.Adminschat");
            String MessagesAdminsname = plugin.getConfig().getString("Messages.Adminsname");
            String ConfigNoPermissions = plugin.getConfig().getString("Config.NoPermissions");
                    
            String MessagesInfoHelpAdmins = plugin.getConfig().getString("Help.Admins");
            String MessagesInfoHeader = plugin.getConfig().getString("Help.Header");
            String MessagesInfo = plugin.getConfig().getString("Messages.Info");
            
            String MessagesTs3 = plugin.getConfig().getString("Messages.Ts3");
            String MessagesHelpTs3 = plugin.getConfig().getString("Help.Ts3");
            
            String MessagesHelpDomain = plugin.getConfig().getString("Help.Domain");
            String MessagesDomain = plugin.getConfig().getString("Messages.Domain");
            
            String MessagesYoutubeMessage = plugin.getConfig().getString("Messages.YoutubeMessage");
            String MessagesYoutubeLink = plugin.getConfig().getString("Messages.YoutubeLink");
            
            String MessagesVoteMessage = plugin.getConfig().getString("Messages.VoteMessage");
            String MessagesVoteLink = plugin.getConfig().getString("Messages.VoteLink");
             
            String MessagesHelpVote = plugin.getConfig().getString("Help.Vote");
            String MessagesHelpYoutube = plugin.getConfig().getString("Help.Youtube");
            
            // Only the command named info is handled here; any other command routed to this
            // executor falls through to the final return true without a reply.
            if   (cmd.getName().equalsIgnoreCase("info")) {
                // Zero, two or more arguments show the Messages.Info text, with a space added
                // after the tag. For example, "/info ts3 extra" has two arguments and ends here.
                if (args.length != 1) {
                    p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + " "+ MessagesInfo);
                    return true;
                }

               // Sends the header framed by equals signs, then one line per subcommand built by
               // helpMenu, each paired with its Help.* description; youtube and yt both reuse
               // Help.Youtube.
               if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
                   p.sendMessage(ChatColor.AQUA + "=====" + MessagesInfoHeader + "====");
                   p.sendMessage (helpMenu (" /info admins",MessagesInfoHelpAdmins));
                   p.sendMessage (helpMenu (" /info domain", MessagesHelpDomain));
                   p.sendMessage (helpMenu (" /info ts3",MessagesHelpTs3));
                   p.sendMessage (helpMenu (" /info youtube",MessagesHelpYoutube));
                   p.sendMessage (helpMenu (" /info yt",MessagesHelpYoutube));
                   p.sendMessage (helpMenu (" /info vote",MessagesHelpVote));
                   return true;
                }
                if(args[0].equalsIgnoreCase("help")) {
                   p.sendMessage(ChatColor.AQUA + "=====" + MessagesInfoHeader + "====");
                   p.sendMessage (helpMenu (" /info admins",MessagesInfoHelpAdmins));
                   p.sendMessage (helpMenu (" /info ts3",MessagesHelpTs3));
                   p.sendMessage (helpMenu (" /info youtube",MessagesHelpYoutube));
                   p.sendMessage (helpMenu (" /info yt",MessagesHelpYoutube));
                   p.sendMessage (helpMenu (" /info vote",MessagesHelpVote));
               }
                else if (args[0].equalsIgnoreCase("admins")) {
                    // Output has the form tag, label, colon, value, with no space added between
                    // tag and label, so any spacing must come from the configured texts.
                    if (p.hasPermission("info.admins")) 
                        p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + MessagesAdminschat + ":" + MessagesAdminsname);
                    else
                        p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + ConfigNoPermissions);
                }
               else if (args[0].equalsIgnoreCase("ts3")) {
                    // Help.Ts3 doubles as the label before the colon, so editing the help
                    // description also changes this line.
                    if (p.hasPermission("info.ts3")) 
                        p.sendMessage(ChatColor.DARK_RED + MessagesChatTag  + ChatColor.RED + MessagesHelpTs3 + ":" + MessagesTs3);
                    else
                        p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + ConfigNoPermissions);
               }
               else if (args[0].equalsIgnoreCase("domain")) {
                    // As with ts3, Help.Domain serves both as the help description and as this
                    // label.
                    if (p.hasPermission("info.domain")) 
                        p.sendMessage(ChatColor.DARK_RED + MessagesChatTag  + ChatColor.RED + MessagesHelpDomain + ":" + MessagesDomain);
                    else
                        p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + ConfigNoPermissions);
               }
                else if (args[0].equalsIgnoreCase("youtube")) {
                    if (p.hasPermission("info.youtube")) 
                        p.sendMessage(ChatColor.DARK_RED + MessagesChatTag  + ChatColor.RED + MessagesYoutubeMessage + ":" + MessagesYoutubeLink);
                    else
                    p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + ConfigNoPermissions);
               }
                else if (args[0].equalsIgnoreCase("yt")) {
                    // yt behaves as youtube does, with the same permission node and the same
                    // message.
                    if (p.hasPermission("info.youtube")) 
                        p.sendMessage(ChatColor.DARK_RED + MessagesChatTag  + ChatColor.RED + MessagesYoutubeMessage + ":" + MessagesYoutubeLink);
                    else
                    p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + ConfigNoPermissions);
               }
                else if (args[0].equalsIgnoreCase("vote")) {
                    if (p.hasPermission("info.vote")) 
                        p.sendMessage(ChatColor.DARK_RED + MessagesChatTag  + ChatColor.RED + MessagesVoteMessage + ":" + MessagesVoteLink);
                    else
                    p.sendMessage(ChatColor.DARK_RED + MessagesChatTag + ChatColor.RED + ConfigNoPermissions);
               }
            }
        }
        else {            
            // Console and other non-player senders land here whatever their arguments.
            String ConfigNoPlayer = plugin.getConfig().getString("Config.NoPlayer");
            System.out.println(ConfigNoPlayer);
        }
        // Returning true tells Bukkit the command was handled, so the usage text from plugin.yml
        // is never shown, even for a wrong argument count.
        return true;
    
    }
    
    /**
     * Example: helpMenu(" /info ts3", "Voice server") gives aqua " /info ts3", then gray " == ",
     * then green "Voice server".
     */
    public String helpMenu (String command, String description) {
        return ChatColor.AQUA + command + ChatColor.GRAY + " == " + ChatColor.GREEN + description;
    }
}
