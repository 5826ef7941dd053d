package com.hg.backpacksmelter;

import com.mojang.logging.LogUtils;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;

/**
 * Backpack Smelter — Fabric entrypoint.
 *
 * <p>Registers the container recipe types and their serializers.</p>
 */
public class BackpackSmelter implements ModInitializer {
    public static final String MODID = "hg_backpack_smelter";
    private static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public void onInitialize() {
        // Both calls only force class loading, so the static fields run their registry writes
        // during mod initialisation.
        ModRecipeTypes.register();
        ModRecipeSerializers.register();
        LOGGER.info("Backpack Smelter (Fabric) loaded");
    }
}
