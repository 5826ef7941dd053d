package net.minecraft;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.nio.charset.StandardCharsets;

/** Stand-in for Minecraft's RegistryByteBuf: a netty buffer. */
public class class_9129 extends UnpooledHeapByteBuf {
    public class_9129() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }

    /** Seven bits a byte, low bits first; the high bit says another byte follows. */
    public void method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    public int method_10816() {
        int value = 0;
        int shift = 0;
        byte next;
        // No five-byte cap here; the game throws on longer VarInts.
        do {
            next = readByte();
            value |= (next & 0x7F) << shift;
            shift += 7;
        } while ((next & 0x80) != 0);
        return value;
    }

    /** UTF-8 bytes behind their length. */
    public void method_10814(String value) {
        // No length cap here, unlike the game's 32767-character string limit.
        method_10804(ByteBufUtil.utf8Bytes(value));
        writeCharSequence(value, StandardCharsets.UTF_8);
    }

    public String method_19772() {
        return readCharSequence(method_10816(), StandardCharsets.UTF_8).toString();
    }

    public void method_10817(Enum<?> value) {
        method_10804(value.ordinal());
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[method_10816()];
    }

    public void method_52941(float value) {
        writeFloat(value);
    }
}
