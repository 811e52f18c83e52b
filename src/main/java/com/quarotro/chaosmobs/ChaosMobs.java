package com.quarotro.chaosmobs;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry point. Forge registers the @Mod.EventBusSubscriber classes by itself.
 */
@Mod("chaosmobs")
public class ChaosMobs {
}
