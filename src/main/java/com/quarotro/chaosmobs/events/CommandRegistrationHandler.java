/*
 * When RegisterCommandsEvent fires, its dispatcher is handed to ChaosCommands.register so the
 * chaosmobs commands get added.
 */
package com.quarotro.chaosmobs.events;

import com.quarotro.chaosmobs.commands.ChaosCommands;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaosmobs")
public class CommandRegistrationHandler {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        ChaosCommands.register(event.getDispatcher());
    }
}
