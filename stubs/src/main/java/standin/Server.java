// Minecraft server stand-in: loads the plug-in through plugin.yml; typed lines act as its one player.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    public static final List<String> log = new CopyOnWriteArrayList<>();
    public static JavaPlugin plugin;
    public static Player player;

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            run(line);
        }
        plugin.enabled = false;
        plugin.onDisable();
    }

    public static void print(String line) {
        log.add(line);
        System.out.println(line);
    }

    /**
     * Rebuilds all global state on each call, whereas a real server loads its plugins once.
     */
    public static void start() throws Exception {
        Bukkit.scheduler = new BukkitScheduler();
        Bukkit.pluginManager = new PluginManager();
        player = new Player(new Location(new World(), 0, 64, 0));
        Bukkit.players = List.of(player);
        log.clear();
        String yml = new String(Server.class.getResourceAsStream("/plugin.yml").readAllBytes());
        plugin = (JavaPlugin) Class.forName(yml.split("main: *")[1].split("\\s")[0]).getConstructor().newInstance();
        for (String line : yml.split("commands:")[1].split("\\R")) {
            if (line.matches("\\S.*")) {
                break;
            }
            // Registers only commands indented by exactly two spaces; usage, aliases and
            // permissions from the file are ignored, unlike Bukkit.
            if (line.matches("  \\S+:.*")) {
                plugin.commands.put(line.split(":")[0].trim(), new PluginCommand());
            }
        }
        plugin.enabled = true;
        plugin.onEnable();
    }

    public static void run(String line) throws Exception {
        String[] words = line.replaceFirst("^tab ", "").trim().split(" +");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (words[0].startsWith("/")) {
            String label = words[0].substring(1);
            PluginCommand command = plugin.getCommand(label);
            if (line.startsWith("tab ")) {
                print(String.valueOf(command.executor.onTabComplete(player, command, label, args)));
            } else {
                command.executor.onCommand(player, command, label, args);
            }
        } else if (words[0].equals("tick")) {
            // Time advances only on a tick line, sleeping 50 ms per tick, whereas a real server
            // ticks on its own twenty times a second.
            for (int i = args.length > 0 ? Integer.parseInt(args[0]) : 1; i > 0; i--) {
                Thread.sleep(50);
                Bukkit.scheduler.tick();
            }
        } else {
            Location location = new Location(player.getWorld(), Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]));
            if (words[0].equals("set")) {
                location.getBlock().setType(Material.valueOf(args[3]));
            } else if (words[0].equals("tp")) {
                player.location = location;
            } else {
                ItemStack item = player.getInventory().getItemInMainHand();
                Action action = Action.valueOf(words[0].toUpperCase() + "_CLICK_BLOCK");
                Bukkit.pluginManager.callEvent(new PlayerInteractEvent(player, action, item.type.isAir() ? null : item, location.getBlock()));
            }
        }
    }
}
