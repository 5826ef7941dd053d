package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/** Stand-in for Minecraft's Ingredient. */
public final class class_1856 implements Predicate<class_1799> {
    /** {"item": id} or a list of them; empty or unknown items are an error. */
    public static final Codec<class_1856> field_46096 = json -> {
        // Only item entries are read here; the game's Ingredient codec also accepts tags.
        Iterable<JsonElement> entries = json.isJsonArray() ? json.getAsJsonArray() : List.of(json);
        List<class_1792> items = new ArrayList<>();
        for (JsonElement entry : entries) {
            items.add(class_1799.item(Codec.STRING.fieldOf("item").decode(entry.getAsJsonObject())));
        }
        if (items.isEmpty()) {
            throw new JsonParseException("Item array cannot be empty");
        }
        return method_8091(items.toArray(class_1792[]::new));
    };
    /** The number of matching stacks, then each stack. */
    public static final class_9139<class_9129, class_1856> field_48355 = class_9139.method_56437((buf, ingredient) -> {
        buf.method_10804(ingredient.stacks.length);
        for (class_1799 stack : ingredient.stacks) {
            class_1799.field_48349.encode(buf, stack);
        }
    }, buf -> {
        class_1799[] stacks = new class_1799[buf.method_10816()];
        Arrays.setAll(stacks, i -> class_1799.field_48349.decode(buf));
        return new class_1856(stacks);
    });

    private final class_1799[] stacks;

    private class_1856(class_1799[] stacks) {
        this.stacks = stacks;
    }

    public static class_1856 method_8091(class_1792... items) {
        return new class_1856(Arrays.stream(items).map(item -> new class_1799(item, 1)).toArray(class_1799[]::new));
    }

    public class_1799[] method_8105() {
        return stacks;
    }

    @Override
    public boolean test(class_1799 stack) {
        // An ingredient with no stacks matches nothing here, while the game's matches an empty
        // stack.
        return Arrays.stream(stacks).anyMatch(match -> match.method_7909() == stack.method_7909());
    }
}
