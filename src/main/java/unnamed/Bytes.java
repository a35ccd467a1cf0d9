package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A growable byte buffer, written and then read from its start, big-endian. It holds the saved
 * form of accounts and blocks, keys and markers.
 */
public final class Bytes
{
    private byte[] data = new byte[32];
    private int size;
    private int pos;

    private void room(int bytes)
    {
        if(size + bytes > data.length){data = Arrays.copyOf(data, (size + bytes) * 2);}
    }

    private Bytes put(int value, int bytes)
    {
        room(bytes);
        while(--bytes >= 0)
        {data[size++] = (byte)(value >>> (bytes << 3));}
        return this;
    }

    private Bytes put(byte[] bytes, int length)
    {
        room(length);
        System.arraycopy(bytes, 0, data, size, length);
        size += length;
        return this;
    }

    private int take(int bytes)
    {
        int value = 0;
        while(--bytes >= 0)
        {value = (value << 8) | (data[pos++] & 0xff);}
        return value;
    }

    /** 2 bytes. */
    public final Bytes writeShort(int value){return put(value, 2);}

    /** 4 bytes, read by readInt(). */
    public final Bytes writeInt(int value){return put(value, 4);}

    /** A 2-byte length then UTF-8, read by readString(). */
    public final Bytes writeString(String s)
    {
        byte[] text = s.getBytes(StandardCharsets.UTF_8);
        return writeShort(text.length).put(text, text.length);
    }

    /** One byte 0 for null or 1, then the string; read by readOptional(String). */
    public final Bytes writeOptional(String s){return s == null ? put(0, 1) : put(1, 1).writeString(s);}

    /** One byte, read by readBoolean(). */
    public final Bytes writeBoolean(boolean value){return put(value ? 1 : 0, 1);}

    /** The other buffer's length in 2 bytes, then its bytes. */
    public final Bytes writeBlock(Bytes other){return writeShort(other.size).put(other.data, other.size);}

    /** The raw UTF-8 text. */
    public final Bytes append(String s)
    {
        byte[] text = s.getBytes(StandardCharsets.UTF_8);
        return put(text, text.length);
    }

    public final int readInt(){return take(4);}

    public final String readString()
    {
        int length = take(2);
        String s = new String(data, pos, length, StandardCharsets.UTF_8);
        pos += length;
        return s;
    }

    public final String readOptional(String def){return take(1) == 0 ? def : readString();}

    public final boolean readBoolean(){return take(1) != 0;}

    /** Everything written so far, as text. */
    public final String text(){return new String(data, 0, size, StandardCharsets.UTF_8);}

    /** The bytes written so far, for whoever sends or stores them. */
    public final byte[] toByteArray(){return Arrays.copyOf(data, size);}
}
