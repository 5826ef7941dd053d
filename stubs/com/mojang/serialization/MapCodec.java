package com.mojang.serialization;

import com.google.gson.JsonObject;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

/** Stand-in for DataFixerUpper's MapCodec, decode only: reads a JSON object's fields. */
public interface MapCodec<A> {
    A decode(JsonObject map);

    /** The default when decoding fails, as it does for a missing field. */
    default MapCodec<A> orElse(A value) {
        return map -> {
            try {
                return decode(map);
            } catch (RuntimeException e) {
                return value;
            }
        };
    }

    /** The getter only serves encoding, which this stand-in doesn't do. */
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }
}
