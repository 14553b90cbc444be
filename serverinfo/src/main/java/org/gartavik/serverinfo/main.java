/*
 * Starts the plugin. On enable it hooks the info command to its executor, loads and saves the
 * configuration, and logs fixed startup lines; on disable it only logs.
 */
package org.gartavik.serverinfo;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.gartavik.serverinfo.commands.commandINFO;

public class main extends JavaPlugin {

    String coder = " Plugin by ExampleDev";
    String enable = " Plugin Enabled!";
    String disable = " Plugin Disabled!";
    String prefix = "[ServerInfo]";
    
    @Override
    public void onEnable() { 
    	
    	// The executor reads configuration only when a command runs, so registering it before the
    	// configuration is loaded does no harm.
    	this.registerCommands();
    	this.loadConfig();
        System.out.println(prefix + coder);
        System.out.println(prefix + enable);    
    }
    
    
    private void registerCommands() {
    	commandINFO commandinfo = new commandINFO(this);
        getCommand("info").setExecutor(commandinfo);

    }
    
    
    @Override 
    public void onDisable() {
        System.out.println(prefix + coder);
        System.out.println(prefix + disable);
    }
    
    
    public void loadConfig() {
        // Reads config.yml from disk again, so a reload keeps an admin's edits.
        this.reloadConfig();
        FileConfiguration config = this.getConfig();
        // Copies in any keys missing from the file, taken from the defaults bundled with the
        // plugin. saveConfig then writes them out, so older files gain new keys.
        config.options().copyDefaults(true); 

        this.saveConfig();
    }


    /**
     * Returns null for a path found neither in the configuration nor in its defaults.
     */
    public String getMessage(String path) {
        return this.getConfig().getString(path);
    }
}
