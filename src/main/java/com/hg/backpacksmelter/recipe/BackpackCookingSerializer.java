/*
 * Reads and writes BackpackCookingRecipe in two forms: a map codec for data files and a stream
 * codec for network sync. Both forms build the recipe with the same constructor call. The
 * container type and vanilla flavour come from this serializer, never from the data, so a decoded
 * recipe takes them from whichever serializer decoded it.
 */
package com.hg.backpacksmelter.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1874;
import net.minecraft.class_3956;
import net.minecraft.class_7709;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Codec-based serializer for {@link BackpackCookingRecipe}, reusing
 * {@link class_1874}'s field accessors for the shared cooking fields.
 */
public class BackpackCookingSerializer implements class_1865<BackpackCookingRecipe> {
    /**
     * get() is called only when a recipe is decoded, so the container type is resolved at decode
     * time rather than when the serializer is built.
     */
    private final Supplier<class_3956<?>> containerType;
    private final class_3956<?> vanillaType;
    private final MapCodec<BackpackCookingRecipe> codec;
    private final class_9139<class_9129, BackpackCookingRecipe> streamCodec;

    public BackpackCookingSerializer(Supplier<class_3956<?>> containerType, class_3956<?> vanillaType) {
        this.containerType = containerType;
        this.vanillaType = vanillaType;
        // When a field is missing, it falls back to a default: group to empty, category to
        // field_40244, experience to 0.7 and cooking time to 200. Only the first entry of the
        // ingredient list is written back out.
        this.codec = RecordCodecBuilder.mapCodec(inst -> inst.group(
                Codec.STRING.optionalFieldOf("group", "").forGetter(class_1874::method_8112),
                class_7709.field_40245.fieldOf("category")
                        .orElse(class_7709.field_40244).forGetter(class_1874::method_45438),
                class_1856.field_46096.fieldOf("ingredient")
                        .forGetter(r -> r.method_8117().get(0)),
                class_1799.field_24671.fieldOf("result").forGetter(BackpackCookingRecipe::resultStack),
                Codec.FLOAT.fieldOf("experience").orElse(0.7f).forGetter(class_1874::method_8171),
                Codec.INT.fieldOf("cookingtime").orElse(200).forGetter(class_1874::method_8167)
            ).apply(inst, (group, category, ingredient, result, experience, cookingTime) ->
                new BackpackCookingRecipe(containerType.get(), vanillaType, group, category,
                        ingredient, result, experience, cookingTime)
            )
        );
        // Pairs toNetwork and fromNetwork into one stream codec. If their field orders disagree,
        // every field after the mismatch is misread.
        this.streamCodec = class_9139.method_56437(this::toNetwork, this::fromNetwork);
    }

    public MapCodec<BackpackCookingRecipe> method_53736() {
        return codec;
    }

    public class_9139<class_9129, BackpackCookingRecipe> method_56104() {
        return streamCodec;
    }

    // Reads the fields in the order toNetwork writes them
    private BackpackCookingRecipe fromNetwork(class_9129 buf) {
        String group = buf.method_19772();
        class_7709 category = buf.method_10818(class_7709.class);
        class_1856 ingredient = class_1856.field_48355.decode(buf);
        class_1799 result = class_1799.field_48349.decode(buf);
        float experience = buf.readFloat();
        int cookingTime = buf.method_10816();
        return new BackpackCookingRecipe(containerType.get(), vanillaType, group, category,
                ingredient, result, experience, cookingTime);
    }

    // Network write order; must match fromNetwork
    private void toNetwork(class_9129 buf, BackpackCookingRecipe recipe) {
        buf.method_10814(recipe.method_8112());
        buf.method_10817(recipe.method_45438());
        // As in the map codec, only the first ingredient is sent, and fromNetwork rebuilds the
        // recipe from that single ingredient.
        class_1856.field_48355.encode(buf, recipe.method_8117().get(0));
        class_1799.field_48349.encode(buf, recipe.resultStack());
        buf.method_52941(recipe.method_8171());
        buf.method_10804(recipe.method_8167());
    }
}
