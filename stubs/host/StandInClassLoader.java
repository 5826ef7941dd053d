package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Fabric Loader's class loading. As the system class loader it defines the OWN classes
 * through the real Mixin transformer with the configs that fabric.mod.json names; the rest come
 * from the parent.
 */
public final class StandInClassLoader extends ClassLoader {
    private static final List<String> OWN = List.of("com.hg.", "com.mojang.", "net.minecraft.", "net.fabricmc.", "host.fabric.");

    private IMixinTransformer transformer;

    public StandInClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (OWN.stream().noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) {
            return loaded;
        }
        try {
            byte[] bytes = transformer().transformClassBytes(name, name, StandInMixinService.bytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException | ReflectiveOperationException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    /** Boots Mixin on the first class to define: booting in the constructor kills the JVM. */
    private IMixinTransformer transformer() throws ReflectiveOperationException {
        if (transformer == null) {
            MixinBootstrap.init();
            for (String config : modJsonStrings("mixins")) {
                Mixins.addConfiguration(config);
            }
            // Configs are only applied once the environment reaches DEFAULT, and gotoPhase is private.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = StandInMixinService.transformer;
        }
        return transformer;
    }

    /** The strings listed under the keys in the mod's fabric.mod.json. */
    public static List<String> modJsonStrings(String... keys) {
        // Only the first fabric.mod.json on the class path is read, whereas Fabric Loader reads
        // one per mod.
        JsonElement node = JsonParser.parseReader(new InputStreamReader(
                StandInClassLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8));
        for (String key : keys) {
            node = node.getAsJsonObject().get(key);
        }
        return new Gson().fromJson(node, List.class);
    }
}
