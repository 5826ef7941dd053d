package com.hg.backpacksmelter;

import com.hg.backpacksmelter.recipe.BackpackCookingSerializer;

import java.util.function.Supplier;

import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

/**
 * Recipe serializers for the three container cooking types, one per vanilla furnace flavour. The
 * serializer decides which backing vanilla type a deserialized recipe uses (carried in the
 * {@link com.hg.backpacksmelter.recipe.BackpackCookingRecipe}).
 */
public final class ModRecipeSerializers {
    /**
     * The container type is passed as a supplier, so it is only read when a recipe is decoded and
     * this class can initialise before ModRecipeTypes.
     */
    public static final class_1865<?> BACKPACK_SMELTING = registerSerializer(
            "backpack_smelting", () -> ModRecipeTypes.CONTAINER_SMELTING, class_3956.field_17546);
    public static final class_1865<?> BACKPACK_BLASTING = registerSerializer(
            "backpack_blasting", () -> ModRecipeTypes.CONTAINER_BLASTING, class_3956.field_17547);
    public static final class_1865<?> BACKPACK_SMOKING = registerSerializer(
            "backpack_smoking", () -> ModRecipeTypes.CONTAINER_SMOKING, class_3956.field_17548);

    private ModRecipeSerializers() {
    }

    /** Loads this class (and registers the fields) */
    public static void register() {
    }

    private static class_1865<?> registerSerializer(String path,
                                                    Supplier<class_3956<?>> containerType,
                                                    class_3956<?> vanillaType) {
        class_2960 id = class_2960.method_60655(BackpackSmelter.MODID, path);
        return class_2378.method_10230(class_7923.field_41189, id,
                new BackpackCookingSerializer(containerType, vanillaType));
    }

    /** The serializer for recipes that preserve the given vanilla furnace flavour. */
    public static class_1865<?> serializerFor(class_3956<?> vanillaType) {
        // Types are compared by identity. Any type other than blasting or smoking, including a
        // custom one, falls back to the smelting serializer, unlike containerTypeFor, which
        // returns null.
        if (vanillaType == class_3956.field_17547) {
            return BACKPACK_BLASTING;
        }
        if (vanillaType == class_3956.field_17548) {
            return BACKPACK_SMOKING;
        }
        return BACKPACK_SMELTING;
    }
}
