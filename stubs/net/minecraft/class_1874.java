package net.minecraft;

/** Stand-in for Minecraft's AbstractCookingRecipe. */
public abstract class class_1874 implements class_1860<class_9696> {
    private final class_3956<?> type;
    private final String group;
    private final class_7709 category;
    private final class_1856 ingredient;
    protected final class_1799 field_9059;
    private final float experience;
    private final int cookingTime;

    public class_1874(class_3956<?> type, String group, class_7709 category, class_1856 ingredient,
                      class_1799 result, float experience, int cookingTime) {
        this.type = type;
        this.group = group;
        this.category = category;
        this.ingredient = ingredient;
        this.field_9059 = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public boolean method_59981(class_9696 input, class_1937 world) {
        return ingredient.test(input.comp_2676());
    }

    public class_1799 method_59982(class_9696 input, class_7225.class_7874 registries) {
        return field_9059.method_7972();
    }

    @Override
    public boolean method_8115(class_9696 input, class_1937 world) {
        return method_59981(input, world);
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registries) {
        return field_9059;
    }

    @Override
    public class_2371<class_1856> method_8117() {
        return class_2371.method_10212(class_1856.method_8091(), ingredient);
    }

    @Override
    public String method_8112() {
        return group;
    }

    @Override
    public class_3956<?> method_17716() {
        return type;
    }

    public class_7709 method_45438() {
        return category;
    }

    public float method_8171() {
        return experience;
    }

    public int method_8167() {
        return cookingTime;
    }
}
