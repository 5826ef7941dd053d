package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's Registry. */
public final class class_2378<T> {
    private static boolean frozen;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();

    /** The game freezes its registries once the mods are initialised: later registrations fail. */
    public static void freeze() {
        frozen = true;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (frozen) {
            throw new IllegalStateException("Registry is frozen: " + id);
        }
        // A repeated id silently replaces the entry here; the game's registry throws instead.
        registry.byId.put(id, value);
        return value;
    }

    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    public class_2960 method_10221(T value) {
        return byId.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
