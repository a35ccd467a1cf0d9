package unnamed;

import java.util.Vector;

public final class Tools
{
    /** first when it has text, else other. */
    public static final String textOr(String first, String other){return hasText(first) ? first : other;}

    public static final void remove(Vector v, Object o){v.removeElement(o);}

    /** A new row slot: [0] the x, [1] the icon. */
    public static final int[] slot(int x, int icon){return new int[]{x, icon};}

    public static final int size(Vector v){return v == null ? 0 : v.size();}

    public static final boolean hasText(String s){return !Util.isEmpty(s);}
}
