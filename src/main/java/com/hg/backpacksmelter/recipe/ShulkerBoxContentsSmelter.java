package com.hg.backpacksmelter.recipe;

import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_3956;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

/** Converts the furnace-cookable contents of shulker boxes in place. */
public final class ShulkerBoxContentsSmelter {
    /**
     * Copy target size. Slots beyond this are not read from the component.
     */
    private static final int SHULKER_SIZE = 27;

    private ShulkerBoxContentsSmelter() {
    }

    /**
     * In-place converts the furnace-cookable contents of a shulker box to their cooked
     * equivalents. Contents that aren't of a type that is cookable are left alone.
     */
    public static void smeltContents(class_1799 shulkerBox, class_1937 level, class_3956<?> recipeType) {
        if (shulkerBox.method_7960()) {
            return;
        }
        class_9288 contents = shulkerBox.method_57824(class_9334.field_49622);
        if (contents == null) {
            return;
        }

        // Prefilled with empty stacks, so slots missing from the component stay empty after
        // copying.
        class_2371<class_1799> items = class_2371.method_10213(SHULKER_SIZE, class_1799.field_8037);
        contents.method_57492(items);

        Map<class_1792, class_1799> resultByItem = CookingRecipeTable.build(level, recipeType);

        boolean changed = false;
        for (int i = 0; i < items.size(); i++) {
            class_1799 stack = items.get(i);
            if (stack.method_7960()) {
                continue;
            }
            // Lookup is by item alone, so the cooked stack carries none of the input stack's
            // components.
            class_1799 result = resultByItem.get(stack.method_7909());
            if (result == null || result.method_7960()) {
                continue;
            }
            class_1799 cooked = result.method_7972();
            // Preserve the stack count, capped at the smelt result's max stack size. For example, 64
            // inputs whose result has a max stack of 16 leave 16 cooked items in the slot.
            cooked.method_7939(Math.min(stack.method_7947(), cooked.method_7914()));
            // Skips stacks that are already equal to their cooked form, so a box with nothing to
            // convert keeps its component untouched.
            if (!class_1799.method_31577(stack, cooked)) {
                items.set(i, cooked);
                changed = true;
            }
        }

        if (changed) {
            // Rebuilt from the full 27-slot list, with unconverted slots kept as they were.
            class_9288 converted = class_9288.method_57493(items);
            if (converted.equals(class_9288.field_49334)) {
                // Don't leave an empty container component around.
                shulkerBox.method_57381(class_9334.field_49622);
            } else {
                shulkerBox.method_57379(class_9334.field_49622, converted);
            }
        }
    }
}
