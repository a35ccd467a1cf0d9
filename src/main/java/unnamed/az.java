package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A growable byte buffer, written and then read from its start, big-endian. It holds the saved
 * form of accounts and blocks, keys and markers.
 */
public final class az
{
    private byte[] data = new byte[32];
    private int size;
    private int pos;

    private void room(int bytes)
    {
        if(size + bytes > data.length){data = Arrays.copyOf(data, (size + bytes) * 2);}
    }

    private az put(int value, int bytes)
    {
        room(bytes);
        while(--bytes >= 0)
        {data[size++] = (byte)(value >>> (bytes << 3));}
        return this;
    }

    private az put(byte[] bytes, int length)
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
    public final az o(int value){return put(value, 2);}

    /** 4 bytes. */
    public final az q(int value){return r(value);}

    /** 4 bytes, read by g(). */
    public final az r(int value){return put(value, 4);}

    /** A 2-byte length then UTF-8, read by j(). */
    public final az a(String s)
    {
        byte[] text = s.getBytes(StandardCharsets.UTF_8);
        return o(text.length).put(text, text.length);
    }

    public final az l(String s){return a(s);}

    /** One byte 0 for null or 1, then the string; read by f(String). */
    public final az b(String s){return s == null ? put(0, 1) : put(1, 1).a(s);}

    /** One byte, read by n(). */
    public final az a(boolean value){return put(value ? 1 : 0, 1);}

    /** The other buffer's length in 2 bytes, then its bytes. */
    public final az c(az other){return o(other.size).put(other.data, other.size);}

    /** The raw UTF-8 text. */
    public final az d(String s)
    {
        byte[] text = s.getBytes(StandardCharsets.UTF_8);
        return put(text, text.length);
    }

    public final int g(){return take(4);}

    public final String j()
    {
        int length = take(2);
        String s = new String(data, pos, length, StandardCharsets.UTF_8);
        pos += length;
        return s;
    }

    public final String f(String def){return take(1) == 0 ? def : j();}

    public final boolean n(){return take(1) != 0;}

    /** Everything written so far, as text. */
    public final String d(){return new String(data, 0, size, StandardCharsets.UTF_8);}

    /** The bytes written so far, for whoever sends or stores them. */
    public final byte[] toByteArray(){return Arrays.copyOf(data, size);}
}
