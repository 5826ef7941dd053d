package com.hg.backpacksmelter;

import net.minecraft.class_1860;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

/**
 * The three container recipe types used by {@link com.hg.backpacksmelter.recipe.BackpackCookingRecipe}.
 *
 * <p>Each preserves a different vanilla furnace flavour: one for the furnace, one for the blast
 * furnace and one for the smoker. The flavour dictates which set of vanilla cooking recipes
 * the container's contents are converted with.</p>
 */
public final class ModRecipeTypes {
    /**
     * Registered while the class initialises, with ids such as
     * hg_backpack_smelter:container_smelting. That is why the entrypoint must call register()
     * during startup.
     */
    public static final class_3956<?> CONTAINER_SMELTING = registerType("container_smelting");
    public static final class_3956<?> CONTAINER_BLASTING = registerType("container_blasting");
    public static final class_3956<?> CONTAINER_SMOKING = registerType("container_smoking");

    private ModRecipeTypes() {
    }

    /** Loads this class (and registers the fields) */
    public static void register() {
    }

    // Anonymous recipe type; toString() is overridden so debug info identifies the type by its id.
    private static class_3956<?> registerType(String path) {
        class_2960 id = class_2960.method_60655(BackpackSmelter.MODID, path);
        // Each call creates a distinct anonymous instance, so these types can only be told apart
        // by identity, as containerTypeFor does.
        class_3956<class_1860<?>> type = new class_3956<class_1860<?>>() {
            @Override
            public String toString() {
                return id.toString();
            }
        };
        return class_2378.method_10230(class_7923.field_41188, id, type);
    }

    /**
     * The container recipe type that preserves the given vanilla furnace flavour,
     * or null for unknown / custom types so we never bridge recipe types we don't understand.
     */
    public static class_3956<?> containerTypeFor(class_3956<?> vanillaType) {
        // Only the three vanilla cooking types map, so each container type bridges only for its
        // own furnace kind.
        if (vanillaType == class_3956.field_17546) {
            return CONTAINER_SMELTING;
        }
        if (vanillaType == class_3956.field_17547) {
            return CONTAINER_BLASTING;
        }
        if (vanillaType == class_3956.field_17548) {
            return CONTAINER_SMOKING;
        }
        return null;
    }
}
