package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's ContainerComponent. */
public final class class_9288 {
    public static final class_9288 field_49334 = new class_9288(List.of());
    private final List<class_1799> stacks;

    private class_9288(List<class_1799> stacks) {
        this.stacks = stacks;
    }

    /** Copies of the stacks up to the last non-empty one; DEFAULT when all are empty. */
    public static class_9288 method_57493(List<class_1799> stacks) {
        int size = stacks.size();
        while (size > 0 && stacks.get(size - 1).method_7960()) {
            size--;
        }
        return size == 0 ? field_49334 : new class_9288(stacks.subList(0, size).stream().map(class_1799::method_7972).toList());
    }

    public void method_57492(class_2371<class_1799> list) {
        // Slots past the stored stacks keep their contents here; the game's copyTo empties them.
        for (int i = 0; i < Math.min(list.size(), stacks.size()); i++) {
            list.set(i, stacks.get(i).method_7972());
        }
    }

    /** Same item, components and count in every slot. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof class_9288 that) || that.stacks.size() != stacks.size()) {
            return false;
        }
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 left = stacks.get(i);
            class_1799 right = that.stacks.get(i);
            if (left.method_7947() != right.method_7947() || !left.method_7960() && !class_1799.method_31577(left, right)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return stacks.toString();
    }
}
