package net.minecraft;

/** Stand-in for Minecraft's World. */
public class class_1937 {
    public final boolean field_9236;
    private final class_1863 recipeManager;
    /**
     * An empty lookup; the game's world returns its loaded registries here.
     */
    private final class_7225.class_7874 registries = new class_7225.class_7874() { };

    public class_1937(boolean isClient, class_1863 recipeManager) {
        this.field_9236 = isClient;
        this.recipeManager = recipeManager;
    }

    public class_1863 method_8433() {
        return recipeManager;
    }

    public class_7225.class_7874 method_30349() {
        return registries;
    }
}
