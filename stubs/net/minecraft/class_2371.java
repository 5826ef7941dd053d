package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Stand-in for Minecraft's DefaultedList. */
public final class class_2371<E> extends ArrayList<E> {
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        class_2371<E> list = new class_2371<>();
        list.addAll(Collections.nCopies(size, defaultValue));
        return list;
    }

    /**
     * Ignores defaultValue, which the game's DefaultedList keeps as its default element.
     */
    @SafeVarargs
    public static <E> class_2371<E> method_10212(E defaultValue, E... values) {
        class_2371<E> list = new class_2371<>();
        list.addAll(Arrays.asList(values));
        return list;
    }
}
