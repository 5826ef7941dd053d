package net.minecraft;

/** Stand-in for Minecraft's BlockPos, which the furnace tick takes and doesn't read. */
public class class_2338 {
}
