package net.minecraft;

/** Stand-in for Minecraft's AbstractFurnaceBlockEntity: its tick, without fuel. */
public class class_2609 {
    private final class_3956<class_1874> recipeType;
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);
    private int cookTime;

    public class_2609(class_3956<class_1874> recipeType) {
        this.recipeType = recipeType;
    }

    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
    }

    public static void method_31651(class_1937 world, class_2338 pos, class_2680 state, class_2609 furnace) {
        class_1799 input = furnace.method_5438(0);
        class_1874 recipe = input.method_7960() ? null : world.method_8433()
                .method_59993(furnace.recipeType, new class_9696(input), world, null).map(class_8786::comp_1933).orElse(null);
        class_1799 result = recipe == null ? class_1799.field_8037 : recipe.method_8110(world.method_30349());
        class_1799 output = furnace.method_5438(2);
        if (result.method_7960() || !output.method_7960() && !(class_1799.method_31577(output, result)
                && output.method_7947() + result.method_7947() <= output.method_7914())) {
            furnace.cookTime = 0;
            return;
        }
        // Counts ticks toward the recipe's cooking time with no fuel check; the game's furnace
        // only cooks while burning.
        if (++furnace.cookTime < recipe.method_8167()) {
            return;
        }
        furnace.cookTime = 0;
        if (output.method_7960()) {
            furnace.method_5447(2, result.method_7972());
        } else {
            output.method_7933(result.method_7947());
        }
        input.method_7934(1);
    }
}
