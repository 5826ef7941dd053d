package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's ItemStack. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    /** {"id": item, "count": n}, count 1 when absent. */
    public static final Codec<class_1799> field_24671 = json -> new class_1799(
            item(Codec.STRING.fieldOf("id").decode(json.getAsJsonObject())),
            Codec.INT.optionalFieldOf("count", 1).decode(json.getAsJsonObject()));
    /** The item's id, then the count: enough for the recipe stacks the mod sends. */
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.method_56437((buf, stack) -> {
        // Components are not written, and an empty stack's null item throws here. The game's codec
        // writes components and sends a zero count for an empty stack.
        buf.method_10814(stack.item.toString());
        buf.method_10804(stack.count);
    }, buf -> new class_1799(item(buf.method_19772()), buf.method_10816()));

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(id));
        if (item == null) {
            throw new IllegalArgumentException("Unknown item " + id);
        }
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public class_1792 method_7909() {
        return item;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public int method_7947() {
        return count;
    }

    public int method_7914() {
        return item.method_7882();
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    /** Same item and components; the counts may differ. */
    public static boolean method_31577(class_1799 left, class_1799 right) {
        return left.item == right.item && left.components.equals(right.components);
    }

    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) components.remove(type);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
