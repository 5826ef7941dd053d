package net.minecraft;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import java.util.Arrays;

/** Stand-in for Minecraft's CookingRecipeCategory. */
public enum class_7709 {
    field_40242("food"), field_40243("blocks"), field_40244("misc");

    /**
     * Throws on unknown names; the game's codec returns an error result.
     */
    public static final Codec<class_7709> field_40245 = json -> Arrays.stream(values())
            .filter(category -> category.name.equals(json.getAsString())).findFirst()
            .orElseThrow(() -> new JsonParseException("Unknown category " + json));

    private final String name;

    class_7709(String name) {
        this.name = name;
    }
}
