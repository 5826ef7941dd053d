package net.minecraft;

/** Stand-in for Minecraft's ComponentType, told apart by identity. */
public final class class_9331<T> {
}
