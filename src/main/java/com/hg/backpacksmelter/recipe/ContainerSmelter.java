package com.hg.backpacksmelter.recipe;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2480;
import net.minecraft.class_3956;

/**
 * Entry point for converting the contents of a container item (currently shulker boxes — see
 * {@link ShulkerBoxContentsSmelter}) in place to their smelted equivalents.
 */
public final class ContainerSmelter {
    private ContainerSmelter() {
    }

    /**
     * In-place converts the furnace-cookable contents of a container via {@link ShulkerBoxContentsSmelter}.
     * The recipe flavour should match the furnace type in use.
     */
    public static void smeltContents(class_1799 container, class_1937 level, class_3956<?> recipeType) {
        if (container.method_7960()) {
            return;
        }
        class_1792 item = container.method_7909();
        // Only block items whose block is a shulker box are converted. Every other item passes
        // through unchanged.
        if (item instanceof class_1747 blockItem && blockItem.method_7711() instanceof class_2480) {
            ShulkerBoxContentsSmelter.smeltContents(container, level, recipeType);
        }
        // Other container types can be added here.
    }
}
