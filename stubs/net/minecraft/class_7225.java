package net.minecraft;

/** Stand-in for Minecraft's RegistryWrapper; nothing here reads its WrapperLookup. */
public interface class_7225 {
    interface class_7874 {
    }
}
