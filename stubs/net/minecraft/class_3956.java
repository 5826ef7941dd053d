package net.minecraft;

/** Stand-in for Minecraft's RecipeType, told apart by identity. */
public interface class_3956<T extends class_1860<?>> {
    class_3956<class_1874> field_17546 = new class_3956<>() { };
    class_3956<class_1874> field_17547 = new class_3956<>() { };
    class_3956<class_1874> field_17548 = new class_3956<>() { };
}
