package net.minecraft;

/** Stand-in for Minecraft's Registries: the mod's three, the items holding the 17 shulker boxes. */
public final class class_7923 {
    public static final class_2378<class_3956<?>> field_41188 = new class_2378<>();
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    static {
        // Registers just the 17 shulker box items; the game registers every item.
        for (String colour : (",white_,orange_,magenta_,light_blue_,yellow_,lime_,pink_,gray_,light_gray_,cyan_,"
                + "purple_,blue_,brown_,green_,red_,black_").split(",")) {
            class_2378.method_10230(field_41178, class_2960.method_60655("minecraft", colour + "shulker_box"),
                    new class_1747(new class_2480(), 1));
        }
    }
}
