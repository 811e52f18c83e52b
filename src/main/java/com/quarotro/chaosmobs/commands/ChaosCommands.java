/*
 * Registers the /chaos command for sources that pass m_6761_(2). set, get and clear act on the Mob
 * nearest the executing entity through modifyNearest, which turns the action string into a write,
 * read or removal of the ChaosAbility persistent-data string. world enable and disable flip the
 * static MobEventHandler.globalChaosMode flag, and purge walks the entities of the source level
 * and strips the tag. The tag string is the only link to the ability handlers, which compare it
 * case-sensitively.
 */
package com.quarotro.chaosmobs.commands;

import com.quarotro.chaosmobs.abilities.MobAbility;
import com.quarotro.chaosmobs.events.MobEventHandler;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Comparator;
import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;

public class ChaosCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("chaos")
                .requires(source -> source.m_6761_(2))

                // --- MANIPULACIÓN INDIVIDUAL ---
                .then(Commands.m_82127_("set")
                        .then(Commands.m_82129_("ability", StringArgumentType.string())
                                .suggests((context, builder) -> {
                                    // Suggests every constant name, NONE included, but the
                                    // argument is a free string, so names not in the list still
                                    // reach modifyNearest.
                                    for (MobAbility ability : MobAbility.values()) {
                                        builder.suggest(ability.name());
                                    }
                                    return builder.buildFuture();
                                })
                                .executes(context -> {
                                    String ability = StringArgumentType.getString(context, "ability");
                                    return modifyNearest(context.getSource(), ability, "set");
                                })
                        )
                )
                .then(Commands.m_82127_("get").executes(context -> modifyNearest(context.getSource(), "", "get")))
                .then(Commands.m_82127_("clear").executes(context -> modifyNearest(context.getSource(), "NONE", "clear")))

                // --- MANIPULACIÓN GLOBAL ---
                .then(Commands.m_82127_("world")
                        .then(Commands.m_82127_("enable").executes(context -> {
                            MobEventHandler.globalChaosMode = true;
                            context.getSource().m_288197_(() -> Component.m_237113_("§4§lMODO CAOS TOTAL ACTIVADO: §fTodos los mobs tendrán habilidades."), true);
                            return 1;
                        }))
                        .then(Commands.m_82127_("disable").executes(context -> {
                            MobEventHandler.globalChaosMode = false;
                            context.getSource().m_288197_(() -> Component.m_237113_("§2§lMODO NORMAL ACTIVADO: §fProbabilidad de spawn al 50%."), true);
                            return 1;
                        }))
                )

                // --- PURGA ---
                .then(Commands.m_82127_("purge").executes(context -> {
                    int count = 0;
                    for (Entity entity : context.getSource().m_81372_().m_8583_()) {
                        if (entity instanceof LivingEntity living && living.getPersistentData().m_128441_("ChaosAbility")) {
                            living.getPersistentData().m_128473_("ChaosAbility");
                            // AbilityTicker sets f_19794_ from the tag on every tick but returns
                            // early once the tag is gone. Without this reset, a former
                            // Spectral_Phase mob would keep its value.
                            living.f_19794_ = false; // Desactivamos el noclip por si acaso
                            count++;
                        }
                    }
                    // A lambda can only capture effectively final locals, so the loop counter is
                    // copied first.
                    int finalCount = count;
                    context.getSource().m_288197_(() -> Component.m_237113_("§6§lPURGA COMPLETADA: §fSe han limpiado §e" + finalCount + " §fmobs."), true);
                    return 1;
                }))
        );
    }

    private static int modifyNearest(CommandSourceStack source, String abilityName, String action) {
        // A command run with no entity has nothing to search around, so it returns 0.
        if (source.m_81373_() == null) return 0;

        double range = 10.0;
        AABB area = source.m_81373_().m_20191_().m_82400_(range);

        // Among the Mob entities in the area other than the executor, the one with the smallest
        // m_20238_ to the source position wins. If there are none, the else branch reports the
        // failure.
        Optional<LivingEntity> nearest = source.m_81372_().m_6443_(LivingEntity.class, area,
                        e -> e != source.m_81373_() && e instanceof Mob)
                .stream()
                .min(Comparator.comparingDouble(e -> e.m_20238_(source.m_81371_())));

        if (nearest.isPresent()) {
            LivingEntity target = nearest.get();

            String targetName = target.m_7755_().getString();

            // Resolves the name to the enum's own spelling without regard to case, because the
            // handlers compare with equals against names like Lifesteal. For example, lifesteal
            // becomes Lifesteal, while an unknown foo_bar stays as the upper-cased FOO_BAR and is
            // stored that way.
            String rawAbility = abilityName.toUpperCase();
            // Usamos el nombre exacto de la habilidad si coincide (sin distinguir mayúsculas)
            for (MobAbility known : MobAbility.values()) {
                if (known.name().equalsIgnoreCase(abilityName)) {
                    rawAbility = known.name();
                    break;
                }
            }
            String prettyName = formatName(rawAbility);

            switch (action) {
                case "set" -> {
                    // set writes the resolved name even when it matches no constant.
                    target.getPersistentData().m_128359_("ChaosAbility", rawAbility);
                    source.m_288197_(() -> Component.m_237113_("§aHabilidad §6" + prettyName + " §aasignada a: §f" + targetName), true);
                }
                case "get" -> {
                    String currentRaw = target.getPersistentData().m_128461_("ChaosAbility");
                    // An untagged mob reads back as an empty string and is shown as None.
                    String currentPretty = currentRaw.isEmpty() ? "None" : formatName(currentRaw);
                    source.m_288197_(() -> Component.m_237113_("§eEl §f" + targetName + " §ecercano tiene: §6" + currentPretty), true);
                }
                case "clear" -> {
                    target.getPersistentData().m_128473_("ChaosAbility");
                    // Same f_19794_ reset as in purge, for the same reason.
                    target.f_19794_ = false;
                    source.m_288197_(() -> Component.m_237113_("§aHabilidades limpiadas de: §f" + targetName), true);
                }
            }
            // Returns 1 whenever a mob was found, whichever action ran.
            return 1;
        } else {
            source.m_81352_(Component.m_237113_("§cNo se encontró ningún mob en un radio de 10 bloques."));
            return 0;
        }
    }

    /**
     * Turns a constant name into display words. For example, Singularity_Vortex lowercases to
     * singularity_vortex and splits into singularity and vortex; each piece gets its first letter
     * upper-cased, giving Singularity Vortex. Empty pieces from doubled underscores are skipped,
     * trim drops the trailing space, and null, empty or NONE give None.
     */
    private static String formatName(String name) {
        if (name == null || name.isEmpty() || name.equalsIgnoreCase("NONE")) return "None";
        String[] words = name.toLowerCase().split("_");
        StringBuilder sb = new StringBuilder();
        for (String w : words) {
            if (w.isEmpty()) continue;
            sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1)).append(" ");
        }
        return sb.toString().trim();
    }
}
