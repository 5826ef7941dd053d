package com.hg.backpacksmelter;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.hg.backpacksmelter.recipe.BackpackCookingRecipe;

import host.fabric.StandInFabric;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** What the mod does in the stand-in host, which starts it as Fabric does and applies its mixins. */
class BackpackSmelterTest {
    /**
     * Every field is set, and each value differs from the defaults asserted for the shipped
     * recipes, so a codec that dropped a field would fail the round trip. Unquoted keys and single
     * quotes parse because gson's JsonParser reads leniently.
     */
    private static final String EXPLICIT = "{type: 'hg_backpack_smelter:backpack_blasting', group: 'g', category: 'blocks',"
            + " ingredient: {item: 'red_shulker_box'}, result: {id: 'shulker_box', count: 2}, experience: 1.5, cookingtime: 50}";
    /**
     * Index order is smelting, blasting, smoking, matching the flavours array in the registration
     * test.
     */
    private static final List<class_3956<class_1874>> VANILLA = List.of(class_3956.field_17546, class_3956.field_17547, class_3956.field_17548);
    private static final class_1792 BOX = class_7923.field_41178.method_10223(class_2960.method_60654("shulker_box"));
    /**
     * The constructor argument is the item's max stack size, and COOKED_BEEF's 16 is what caps the
     * smoked beef in the station test.
     */
    private static final class_1792 RAW_IRON = new class_1792(64);
    private static final class_1792 IRON_INGOT = new class_1792(64);
    private static final class_1792 BEEF = new class_1792(64);
    private static final class_1792 COOKED_BEEF = new class_1792(16);
    private static class_1937 world;

    @BeforeAll
    static void start() throws Exception {
        // Smelting covers iron and beef, blasting covers only iron, and smoking covers only beef,
        // so each station in the station test cooks a different subset of the box.
        world = StandInFabric.world(StandInFabric.cooking(class_3956.field_17546, RAW_IRON, IRON_INGOT),
                StandInFabric.cooking(class_3956.field_17546, BEEF, COOKED_BEEF),
                StandInFabric.cooking(class_3956.field_17547, RAW_IRON, IRON_INGOT),
                StandInFabric.cooking(class_3956.field_17548, BEEF, COOKED_BEEF));
    }

    @Test
    void startRegistersTypesAndSerializersForTheVanillaCookingTypesOnly() {
        String[] flavours = {"smelting", "blasting", "smoking"};
        for (int i = 0; i < 3; i++) {
            assertSame(ModRecipeTypes.containerTypeFor(VANILLA.get(i)),
                    class_7923.field_41188.method_10223(class_2960.method_60655(BackpackSmelter.MODID, "container_" + flavours[i])));
            assertSame(ModRecipeSerializers.serializerFor(VANILLA.get(i)),
                    class_7923.field_41189.method_10223(class_2960.method_60655(BackpackSmelter.MODID, "backpack_" + flavours[i])));
        }
        // An anonymous type stands for any cooking type outside the three vanilla ones: it gets no
        // container type, and the serializer falls back to BACKPACK_SMELTING.
        assertNull(ModRecipeTypes.containerTypeFor(new class_3956<class_1874>() { }));
        assertSame(ModRecipeSerializers.BACKPACK_SMELTING, ModRecipeSerializers.serializerFor(new class_3956<class_1874>() { }));
    }

    @Test
    void shippedRecipesDecodeWithDefaultsAndOneWithoutIngredientIsRejected() {
        for (class_3956<class_1874> vanilla : VANILLA) {
            // Each container type must have exactly one shipped recipe, which entries.get(0) then
            // reads.
            List<class_8786<?>> entries = world.method_8433().method_30027((class_3956) ModRecipeTypes.containerTypeFor(vanilla));
            BackpackCookingRecipe recipe = (BackpackCookingRecipe) entries.get(0).comp_1933();
            // Compared as one list so that a failure shows every field. The values are the
            // defaults used when the JSON omits them: empty group, the same category
            // StandInFabric.cooking uses, 0.7 experience and 200 ticks.
            assertEquals(List.of(1, ModRecipeTypes.containerTypeFor(vanilla), vanilla, "", class_7709.field_40244, 0.7f, 200),
                    List.of(entries.size(), recipe.method_17716(), recipe.getVanillaType(), recipe.method_8112(),
                            recipe.method_45438(), recipe.method_8171(), recipe.method_8167()));
            assertEquals(17, List.of(recipe.method_8117().get(0).method_8105()).stream().map(class_1799::method_7909).distinct().count());
        }
        // Renaming the key leaves the required ingredient field absent, so decoding must throw
        // instead of producing a recipe.
        assertThrows(RuntimeException.class, () -> decode(EXPLICIT.replace("ingredient", "other")));
    }

    @Test
    void packetCodecReadsBackTheSameRecipeWithItsExplicitFields() {
        BackpackCookingRecipe sent = decode(EXPLICIT);
        class_9129 buf = new class_9129();
        class_9139<class_9129, BackpackCookingRecipe> codec = ((class_1865<BackpackCookingRecipe>) sent.method_8119()).method_56104();
        codec.encode(buf, sent);
        // Both the sent recipe and the decoded copy must carry EXPLICIT's values, so a packet
        // codec that drops or swaps a field fails here.
        for (BackpackCookingRecipe recipe : List.of(sent, codec.decode(buf))) {
            assertEquals(List.of("g", class_7709.field_40243, 1.5f, 50, ModRecipeTypes.CONTAINER_BLASTING, class_3956.field_17547),
                    List.of(recipe.method_8112(), recipe.method_45438(), recipe.method_8171(), recipe.method_8167(),
                            recipe.method_17716(), recipe.getVanillaType()));
            // The ingredient prints as a list of count-and-id stacks, and the result count of 2
            // comes from the JSON.
            assertEquals("[1 minecraft:red_shulker_box] 2 minecraft:shulker_box",
                    List.of(recipe.method_8117().get(0).method_8105()) + " " + recipe.resultStack());
        }
    }

    @Test
    void furnaceCooksTheBoxContents() {
        // Expected output: 12 raw iron become 12 ingots, 5 beef become 5 cooked beef, and the
        // nested box, which no recipe matches, stays as it is.
        assertEquals(contents(new class_1799(IRON_INGOT, 12), new class_1799(COOKED_BEEF, 5), new class_1799(BOX, 1)),
                cook(class_3956.field_17546, world, new class_1799(RAW_IRON, 12), new class_1799(BEEF, 5), new class_1799(BOX, 1)));
        assertFalse(FurnaceLookup.active());
    }

    @Test
    void eachStationUsesItsOwnRecipesCountsAreCappedAndVanillaWins() throws Exception {
        class_1799 rawIron = new class_1799(RAW_IRON, 12);
        class_1799 beef = new class_1799(BEEF, 64);
        // Blasting has only the iron recipe, so the 64 beef come out unchanged.
        assertEquals(contents(new class_1799(IRON_INGOT, 12), beef), cook(class_3956.field_17547, world, rawIron, beef));
        // Smoking has only the beef recipe: 64 beef give a stack of 16, COOKED_BEEF's max count,
        // and the iron stays raw. The next assertion uses a fresh world whose smelting recipe
        // takes the box itself, so that vanilla recipe is used instead.
        assertEquals(contents(rawIron, new class_1799(COOKED_BEEF, 16)), cook(class_3956.field_17548, world, rawIron, beef));
        // The vanilla recipe's result, an iron ingot, holds no contents.
        assertNull(cook(class_3956.field_17546, StandInFabric.world(StandInFabric.cooking(class_3956.field_17546, BOX, IRON_INGOT)), rawIron));
    }

    @Test
    void onlyCookingLookupsDuringAFurnaceTickAreBridgedAndCraftNeverEditsItsInput() {
        class_1799 box = box(new class_1799(RAW_IRON, 12));
        class_9696 input = new class_9696(box);
        class_1863 manager = world.method_8433();
        // With no FurnaceLookup entered, a smelting lookup for the box finds nothing.
        assertTrue(manager.method_59993(class_3956.field_17546, input, world, null).isEmpty());
        class_2609 furnace = new class_2609(class_3956.field_17546);
        furnace.method_5447(0, box);
        FurnaceLookup.enter(world, furnace);
        try {
            // While inside the lookup, a non-vanilla cooking type is still not bridged.
            assertTrue(manager.method_59993(new class_3956<class_1874>() { }, input, world, null).isEmpty());
            class_1874 recipe = manager.method_59993(class_3956.field_17546, input, world, null).orElseThrow().comp_1933();
            class_1799 crafted = recipe.method_59982(input, world.method_30349());
            assertEquals(contents(new class_1799(IRON_INGOT, 12)), crafted.method_57824(class_9334.field_49622));
            // The input box still holds raw iron after crafting, so craft must build its result
            // from a copy.
            assertEquals(contents(new class_1799(RAW_IRON, 12)), box.method_57824(class_9334.field_49622));
            // With an empty input, crafting gives a bare shulker box.
            assertSame(BOX, recipe.method_59982(new class_9696(class_1799.field_8037), world.method_30349()).method_7909());
            // Another thread, as the client's in single-player, sees no tick.
            assertNull(CompletableFuture.supplyAsync(() -> recipe.method_8110(null)).join().method_57824(class_9334.field_49622));
        } finally {
            // Exiting in finally keeps the lookup from staying active for later tests if an
            // assertion fails.
            FurnaceLookup.exit();
        }
    }

    private static BackpackCookingRecipe decode(String json) {
        return (BackpackCookingRecipe) StandInFabric.decode(JsonParser.parseString(json).getAsJsonObject());
    }

    private static class_9288 contents(class_1799... stacks) {
        return class_9288.method_57493(List.of(stacks));
    }

    /**
     * A single shulker box whose contents component holds the given stacks.
     */
    private static class_1799 box(class_1799... stacks) {
        class_1799 box = new class_1799(BOX, 1);
        box.method_57379(class_9334.field_49622, contents(stacks));
        return box;
    }

    /** The contents of a furnace's output after a recipe's 200 ticks with the box. */
    private static class_9288 cook(class_3956<class_1874> type, class_1937 world, class_1799... stacks) {
        class_2609 furnace = new class_2609(type);
        furnace.method_5447(0, box(stacks));
        // 200 ticks is the cooking time of both the vanilla recipes and the shipped defaults.
        for (int tick = 0; tick < 200; tick++) {
            class_2609.method_31651(world, new class_2338(), new class_2680(), furnace);
        }
        // Slot 0 is the input and must be consumed. Slot 2 is the output, and its contents are
        // null when the result holds none.
        assertTrue(furnace.method_5438(0).method_7960());
        return furnace.method_5438(2).method_57824(class_9334.field_49622);
    }
}
