package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

/** Stand-in for DataFixerUpper's Codec, decode only: reads gson's JSON, throwing on bad input. */
public interface Codec<A> {
    Codec<String> STRING = JsonElement::getAsString;
    Codec<Float> FLOAT = JsonElement::getAsFloat;
    Codec<Integer> INT = JsonElement::getAsInt;

    A parse(JsonElement json);

    /** A required field: a missing one is an error. */
    default MapCodec<A> fieldOf(String name) {
        return map -> {
            // This throws, where DataFixerUpper returns an error result.
            if (!map.has(name)) {
                throw new JsonParseException("No key " + name);
            }
            return parse(map.get(name));
        };
    }

    /** The default when the field is absent. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return map -> map.has(name) ? parse(map.get(name)) : defaultValue;
    }
}
