package net.minecraft;

/** Stand-in for Minecraft's SingleStackRecipeInput. */
public record class_9696(class_1799 comp_2676) implements class_9695 {
}
