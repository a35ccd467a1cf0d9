package unnamed;

import java.util.Vector;

public final class bc
{
    /** first when it has text, else other. */
    public static final String a(String first, String other){return l(first) ? first : other;}

    public static final void a(Vector v, Object o){v.removeElement(o);}

    /** A new row slot: [0] the x, [1] the icon. */
    public static final int[] a(int x, int icon){return new int[]{x, icon};}

    public static final int c(Vector v){return v == null ? 0 : v.size();}

    public static final boolean l(String s){return !u.c(s);}
}
