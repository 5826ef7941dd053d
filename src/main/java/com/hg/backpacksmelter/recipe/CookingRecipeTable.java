/*
 * Builds a map from item to cooked result for one cooking type, which ShulkerBoxContentsSmelter
 * applies slot by slot. Each call rebuilds the map from the level's recipe manager.
 */
package com.hg.backpacksmelter.recipe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1863;
import net.minecraft.class_1874;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_3956;
import net.minecraft.class_8786;

public final class CookingRecipeTable {
    private CookingRecipeTable() {
    }

    /**
     * Builds the input → cooked-result map from all registered recipes of the given type,
     * skipping this mod's own container recipes.
     */
    public static Map<class_1792, class_1799> build(class_1937 level, class_3956<?> recipeType) {
        Map<class_1792, class_1799> resultByItem = new HashMap<>();
        class_1863 manager = level.method_8433();
        List<class_8786<class_1874>> recipes = manager.method_30027((class_3956) recipeType);
        for (class_8786<class_1874> holder : recipes) {
            class_1874 recipe = holder.comp_1933();
            // The result method of a container recipe reads the furnace input and calls
            // ContainerSmelter, which leads back into this method.
            if (recipe instanceof BackpackCookingRecipe) {
                continue; // skip our own container recipes
            }
            class_2371<class_1856> ingredients = recipe.method_8117();
            if (ingredients.isEmpty()) {
                continue;
            }
            class_1799 recipeResult = recipe.method_8110(level.method_30349());
            if (recipeResult.method_7960()) {
                continue;
            }
            for (class_1799 match : ingredients.get(0).method_8105()) {
                // putIfAbsent keeps the first recipe in list order for each item. All items
                // accepted by one ingredient share a single result stack, which the caller copies
                // before changing.
                resultByItem.putIfAbsent(match.method_7909(), recipeResult);
            }
        }
        return resultByItem;
    }
}
