package net.minecraft;

/** Stand-in for Minecraft's Recipe. */
public interface class_1860<T extends class_9695> {
    /**
     * Unlike the game's Recipe, this declares no craft or fits method.
     */
    boolean method_8115(T input, class_1937 world);

    class_1799 method_8110(class_7225.class_7874 registries);

    class_2371<class_1856> method_8117();

    String method_8112();

    class_1865<?> method_8119();

    class_3956<?> method_17716();
}
