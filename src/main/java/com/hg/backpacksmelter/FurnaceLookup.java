package com.hg.backpacksmelter;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2609;

/**
 * Static holder for the furnace currently being ticked, read by the recipe code during that tick.
 *
 * <p>The state is set and cleared around the furnace's server tick by {@link
 * com.hg.backpacksmelter.mixin.AbstractFurnaceBlockEntityMixin}.</p>
 */
public final class FurnaceLookup {
    /**
     * Plain static fields hold a single slot, not a stack, so a second enter overwrites the first
     * furnace and exit clears all three. Only the thread that entered sees them: in single-player
     * the client thread asks for results too.
     */
    private static boolean active;
    private static Thread owner;
    private static class_1937 currentLevel;
    private static class_2609 currentFurnace;

    private FurnaceLookup() {
    }

    /**
     * Must be paired with exit, or a stale level and furnace stay visible to recipe lookups
     * outside a furnace tick.
     */
    public static void enter(class_1937 level, class_2609 furnace) {
        active = true;
        owner = Thread.currentThread();
        currentLevel = level;
        currentFurnace = furnace;
    }

    public static void exit() {
        active = false;
        currentLevel = null;
        currentFurnace = null;
    }

    public static boolean active() {
        return active && owner == Thread.currentThread();
    }

    public static class_1937 level() {
        return active() ? currentLevel : null;
    }

    /** The furnace's current input stack, or null when this thread ticks no furnace. */
    public static class_1799 currentInput() {
        return currentFurnace == null || !active() ? null : currentFurnace.method_5438(0);
    }
}
