package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/** Stand-in for Minecraft's RecipeManager. */
public class class_1863 {
    private final List<class_8786<?>> recipes = new ArrayList<>();

    public void method_20702(Iterable<class_8786<?>> recipes) {
        recipes.forEach(this.recipes::add);
    }

    /** The recipes whose own type is the given one. */
    public <T extends class_1860<?>> List<class_8786<T>> method_30027(class_3956<T> type) {
        return (List) recipes.stream().filter(entry -> entry.comp_1933().method_17716() == type).toList();
    }

    /**
     * lastRecipe is ignored, while the game's manager tries it before the others.
     */
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_59993(
            class_3956<T> type, I input, class_1937 world, class_8786<T> lastRecipe) {
        return method_30027(type).stream().filter(entry -> entry.comp_1933().method_8115(input, world)).findFirst();
    }
}
