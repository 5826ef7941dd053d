/*
 * Extends the recipe manager's cooking-recipe lookup after it returns. When nothing was found and
 * this thread is inside a furnace tick, it maps the vanilla cooking type to its container type. It
 * then returns the first container recipe whose ingredient accepts the single input stack. It
 * relies on AbstractFurnaceBlockEntityMixin having called FurnaceLookup.enter; outside a tick, the
 * original empty result is kept.
 */
package com.hg.backpacksmelter.mixin;

import com.hg.backpacksmelter.FurnaceLookup;
import com.hg.backpacksmelter.ModRecipeTypes;
import com.hg.backpacksmelter.recipe.BackpackCookingRecipe;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_3956;
import net.minecraft.class_8786;
import net.minecraft.class_9695;
import net.minecraft.class_9696;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Bridges backpack container 'recipes' (BackpackCookingRecipe) into vanilla cooking-recipe lookup.
 *
 * <p>When no vanilla recipe matches during a furnace tick, the first matching container recipe of
 * the corresponding container type is returned instead.</p>
 */
@Mixin(class_1863.class)
public abstract class RecipeManagerMixin {

    @Inject(method = "method_59993(Lnet/minecraft/class_3956;Lnet/minecraft/class_9695;Lnet/minecraft/class_1937;Lnet/minecraft/class_8786;)Ljava/util/Optional;", at = @At("RETURN"), cancellable = true)
    private void hgbs$bridgeContainerCooking(
            class_3956<?> type, class_9695 input, class_1937 level,
            class_8786<?> lastRecipe, CallbackInfoReturnable<Optional<?>> cir) {
        Optional<?> current = cir.getReturnValue();
        // A vanilla match always wins, and container recipes only fill an empty result. A null
        // return is handled the same as an empty one.
        if (current != null && current.isPresent()) {
            return;
        }

        if (!FurnaceLookup.active() || level == null) {
            return;
        }
        if (!(input instanceof class_9696 single)) {
            return;
        }

        // Any type other than the three vanilla furnace flavours maps to null, so lookups for
        // other types are never bridged.
        class_3956<?> containerType = ModRecipeTypes.containerTypeFor(type);
        if (containerType == null) {
            return;
        }

        class_1799 stack = single.comp_2676();
        if (stack.method_7960()) {
            return;
        }

        List<class_8786<?>> holders = hgbs$allRecipes(level, containerType);
        // Entries are checked in the manager's list order, with a type test on each. The first
        // matching container recipe is returned and later ones are ignored.
        for (class_8786<?> holder : holders) {
            if (holder.comp_1933() instanceof BackpackCookingRecipe containerRecipe
                    && containerRecipe.method_59981(single, level)) {
                cir.setReturnValue(Optional.of(holder));
                return;
            }
        }
    }

    /** Every registered recipe of the given type, regardless of specific input. */
    private static List<class_8786<?>> hgbs$allRecipes(class_1937 level, class_3956<?> containerType) {
        return level.method_8433().method_30027((class_3956) containerType);
    }
}
