/*
 * Offers reload and help as completions for the first command argument, and nothing for later
 * ones.
 */
package me.obsatix.nocpvporanchors;

import java.util.Arrays;
import java.util.List;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class CommandTabCompleter implements TabCompleter {
    
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // ReloadCommand's subcommands complete the first argument.
        if (args.length == 1) {
            return Arrays.asList("reload", "help");
        }
        // Returns an empty list, not null, for zero arguments or for more than one.
        return Arrays.asList();
    }
}
