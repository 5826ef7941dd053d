/*
 * Wraps the furnace's server tick, method_31651, with FurnaceLookup.enter at its start and
 * FurnaceLookup.exit at its return. Any recipe lookup made on the same thread during that tick can
 * then read this furnace's level and input slot.
 */
package com.hg.backpacksmelter.mixin;

import com.hg.backpacksmelter.FurnaceLookup;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2609;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Captures the furnace being ticked so {@link RecipeManagerMixin} can find recipes. */
@Mixin(class_2609.class)
public abstract class AbstractFurnaceBlockEntityMixin {

    @Inject(method = "method_31651", at = @At("HEAD"))
    private static void hgbs$enterFurnaceTick(class_1937 level, class_2338 pos, class_2680 state,
                                              class_2609 furnace, CallbackInfo ci) {
        // The level is recorded too, because BackpackCookingRecipe only smelts a container's
        // contents when FurnaceLookup.level() is non-null.
        FurnaceLookup.enter(level, furnace);
    }

    @Inject(method = "method_31651", at = @At("RETURN"))
    private static void hgbs$exitFurnaceTick(class_1937 level, class_2338 pos, class_2680 state,
                                             class_2609 furnace, CallbackInfo ci) {
        // Runs on each normal return, so lookups made after the tick find no furnace and the
        // container bridge stays off.
        FurnaceLookup.exit();
    }
}
