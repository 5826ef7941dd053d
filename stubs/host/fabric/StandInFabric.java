package host.fabric;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import host.StandInClassLoader;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

import org.slf4j.Logger;

/** Stand-in for Fabric's game start and the game's recipe loading; its main is the README's start. */
public final class StandInFabric {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static boolean started;
    private static int vanillaRecipes;

    private StandInFabric() {
    }

    /** Calls each main entrypoint once, as Fabric does, then freezes the registries. */
    public static synchronized void start() throws Exception {
        if (!started) {
            started = true;
            for (String entrypoint : StandInClassLoader.modJsonStrings("entrypoints", "main")) {
                ((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
            }
            class_2378.freeze();
        }
    }

    /** Starts the mods: a server world with the class-path folders' data/NS/recipe/*.json, then the given recipes. */
    public static class_1937 world(class_8786<?>... recipes) throws Exception {
        start();
        List<class_8786<?>> entries = new ArrayList<>();
        for (URL url : Collections.list(StandInFabric.class.getClassLoader().getResources("data"))) {
            Path data = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(data)) {
                for (String name : (Iterable<String>) files.map(data::relativize).map(Path::toString)::iterator) {
                    if (name.matches("[^/]+/recipe/.+\\.json")) {
                        String id = name.replaceFirst("/recipe/", ":").replace(".json", "");
                        try {
                            entries.add(new class_8786<>(class_2960.method_60654(id),
                                    decode(JsonParser.parseString(Files.readString(data.resolve(name))).getAsJsonObject())));
                        } catch (RuntimeException e) { // as in the game, a bad recipe doesn't stop the others
                            LOGGER.error("Couldn't parse recipe {}", id, e);
                        }
                    }
                }
            }
        }
        entries.addAll(List.of(recipes));
        class_1863 manager = new class_1863();
        manager.method_20702(entries);
        return new class_1937(false, manager);
    }

    /** Decodes with the serializer that "type" names; an unknown one fails too. */
    public static class_1860<?> decode(JsonObject json) {
        return class_7923.field_41189.method_10223(class_2960.method_60654(Codec.STRING.fieldOf("type").decode(json))).method_53736().decode(json);
    }

    /** A vanilla cooking recipe: game data, which the tests and the start make for themselves. */
    public static class_8786<class_1874> cooking(class_3956<class_1874> type, class_1792 input, class_1792 result) {
        // Its serializer throws, so unlike the game's recipes, these can't go through a packet
        // codec.
        class_1874 recipe = new class_1874(type, "", class_7709.field_40244, class_1856.method_8091(input), new class_1799(result, 1), 0.1f, 200) {
            @Override
            public class_1865<?> method_8119() {
                throw new UnsupportedOperationException();
            }
        };
        return new class_8786<>(class_2960.method_60655("minecraft", "vanilla_" + vanillaRecipes++), recipe);
    }

    /** A shulker box of raw iron, beef and cobblestone, ticked in a furnace for a recipe's cooking time. */
    public static void main(String[] args) throws Exception {
        // Registered before the mods start, as the game's own items are.
        class_1792 rawIron = item("raw_iron");
        class_1792 beef = item("beef");
        class_1799 box = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654("shulker_box")), 1);
        box.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(
                new class_1799(rawIron, 12), new class_1799(beef, 5), new class_1799(item("cobblestone"), 64))));
        class_1937 world = world(cooking(class_3956.field_17546, rawIron, item("iron_ingot")),
                cooking(class_3956.field_17546, beef, item("cooked_beef")));
        System.out.println("Into the furnace: " + box.method_57824(class_9334.field_49622));
        class_2609 furnace = new class_2609(class_3956.field_17546);
        furnace.method_5447(0, box);
        for (int tick = 0; tick < 200; tick++) {
            class_2609.method_31651(world, new class_2338(), new class_2680(), furnace);
        }
        System.out.println("Out after 200 ticks: " + furnace.method_5438(2) + " of " + furnace.method_5438(2).method_57824(class_9334.field_49622));
    }

    private static class_1792 item(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), new class_1792(64));
    }
}
