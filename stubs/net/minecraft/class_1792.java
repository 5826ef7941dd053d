package net.minecraft;

/** Stand-in for Minecraft's Item; it prints as its registry id. */
public class class_1792 {
    private final int maxCount;

    public class_1792(int maxCount) {
        this.maxCount = maxCount;
    }

    public int method_7882() {
        return maxCount;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }
}
