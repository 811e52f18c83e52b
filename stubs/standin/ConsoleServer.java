// Stand-in: the console server. It builds the level and the player, loads the mod as Forge does and
// runs the lines typed on standard input (see the README).
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;

public class ConsoleServer {
    private static final Map<String, EntityType<?>> TYPES = Map.of("zombie", EntityType.f_20501_,
            "skeleton", new EntityType<>(Skeleton::new), "villager", new EntityType<>(Villager::new),
            "ravager", EntityType.f_20518_);
    public final ServerLevel level = new ServerLevel(42);
    public final ServerPlayer player = new ServerPlayer();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final List<Object> mods = new ArrayList<>();

    public ConsoleServer() {
        try {
            loadMods();
        } catch (Exception e) {
            throw new IllegalStateException("mod loading failed", e);
        }
        level.bus.post(new RegisterCommandsEvent(dispatcher));
        player.m_6034_(0, 64, 0);
        level.m_7967_(player);
    }

    /**
     * As Forge does: finds the mod files on the class path by their META-INF/mods.toml, builds each
     * of their @Mod classes, then registers their @Mod.EventBusSubscriber classes of the mod ids that
     * mods.toml names.
     */
    private void loadMods() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path toml = Path.of(modsToml.toURI());
            Path root = toml.getParent().getParent();
            Set<String> modIds = new HashSet<>();
            // Mod ids come from a regular expression over the text before the first [[dependencies
            // table, not from a TOML parser as in Forge, so only quoted ids made of word
            // characters are found.
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(Files.readString(toml).split("\\[\\[dependencies")[0]);
            while (modId.find()) modIds.add(modId.group(1));
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
            for (Class<?> c : classes) {
                if (c.isAnnotationPresent(Mod.class) && modIds.contains(c.getAnnotation(Mod.class).value())) {
                    mods.add(c.getDeclaredConstructor().newInstance());
                }
            }
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                // Unlike Forge, which honours the annotation's bus and side, every subscriber
                // whose mod id matches goes on the level's single bus.
                if (subscriber != null && modIds.contains(subscriber.modid())) level.bus.register(c);
            }
        }
    }

    public Entity entity(String id) {
        return level.entities.stream().filter(e -> String.valueOf(e.id).equals(id)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no entity " + id));
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (line.startsWith("/")) {
            dispatcher.execute(line.substring(1), new CommandSourceStack(player));
            return;
        }
        switch (words[0]) {
            case "spawn" -> {
                EntityType<?> type = TYPES.get(words[1]);
                if (type == null) throw new IllegalArgumentException("spawn takes zombie, skeleton, villager or ravager");
                Entity entity = type.m_20615_(level);
                if (words.length == 5) entity.m_6034_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                else entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                level.m_7967_(entity);
                System.out.println("spawned " + entity.id);
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) level.tick();
            }
            case "time" -> level.dayTime = Long.parseLong(words[1]);
            case "hurt" -> ((LivingEntity) entity(words[1])).hurt(words.length > 3 ? entity(words[3]) : null, Float.parseFloat(words[2]));
            case "block" -> {
                player.useItem = player.useItem == null ? new ItemStack(Items.SHIELD) : null;
                System.out.println(player.m_21254_() ? "shield raised" : "shield lowered");
            }
            case "op" -> player.permissionLevel = Integer.parseInt(words[1]);
            case "list" -> level.entities.forEach(System.out::println);
            case "suggest" -> System.out.println(dispatcher.suggest(line.replaceFirst("^\\s*suggest /?", ""), new CommandSourceStack(player)));
            default -> throw new IllegalArgumentException("unknown line: " + line);
        }
    }

    public static void main(String[] args) throws IOException {
        ConsoleServer server = new ConsoleServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.isBlank()) server.run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }
}
