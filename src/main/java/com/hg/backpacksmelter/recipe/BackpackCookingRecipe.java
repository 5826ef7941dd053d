package com.hg.backpacksmelter.recipe;

import com.hg.backpacksmelter.FurnaceLookup;
import com.hg.backpacksmelter.ModRecipeSerializers;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1874;
import net.minecraft.class_1937;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_7709;
import net.minecraft.class_9696;

/**
 * A pseudo {@link class_1874} whose result is a copy of its input item with that item's
 * contents smelted.
 */
public class BackpackCookingRecipe extends class_1874 {
    /**
     * Kept apart from the container type given to super, because it selects which vanilla recipes
     * cook the contents.
     */
    private final class_3956<?> vanillaType;
    private final class_1865<?> serializer;

    public BackpackCookingRecipe(class_3956<?> containerType, class_3956<?> vanillaType, String group,
                                 class_7709 category, class_1856 ingredient, class_1799 result,
                                 float experience, int cookingTime) {
        super(containerType, group, category, ingredient, result, experience, cookingTime);
        this.vanillaType = vanillaType;
        // Derived from vanillaType, so a recipe always serializes through the serializer of its
        // own flavour.
        this.serializer = ModRecipeSerializers.serializerFor(vanillaType);
    }

    /** Which vanilla cooking station this recipe preserves (drives which recipes cook the contents). */
    public class_3956<?> getVanillaType() {
        return vanillaType;
    }

    /**
     * The recipe's configured result stack, used as the fallback result when no input stack is
     * available.
     */
    public class_1799 resultStack() {
        return field_9059;
    }

    /** Delegates to the vanilla ingredient check. */
    @Override
    public boolean method_59981(class_9696 input, class_1937 level) {
        return super.method_59981(input, level);
    }

    @Override
    public class_1799 method_59982(class_9696 input, class_7225.class_7874 registries) {
        class_1799 in = input.comp_2676();
        // Converts a copy, so smelting the contents never edits the stack passed in. An empty
        // input falls back to the configured result.
        return hgbs$convertedResult(in != null && !in.method_7960() ? in.method_7972() : field_9059.method_7972());
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registries) {
        class_1799 in = FurnaceLookup.currentInput();
        // Takes the input from the furnace currently ticking. Outside a tick, both input and level
        // are null, so the configured result comes back unconverted.
        return hgbs$convertedResult(in != null && !in.method_7960() ? in.method_7972() : field_9059.method_7972());
    }

    private class_1799 hgbs$convertedResult(class_1799 container) {
        class_1937 level = FurnaceLookup.level();
        // Contents are converted only on the server and only while a furnace tick is active.
        if (level != null && !level.field_9236 && !container.method_7960()) {
            ContainerSmelter.smeltContents(container, level, vanillaType);
        }
        return container;
    }

    @Override
    public class_1865<?> method_8119() {
        return serializer;
    }
}
