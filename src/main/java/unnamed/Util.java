package unnamed;

import java.util.Vector;

public final class Util
{
    private static final Vector pool = new Vector();

    /** An empty Vector, from the pool where one is there. */
    public static final Vector takeVector()
    {
        int c = pool.size();
        if(c == 0){return new Vector();}
        Vector v = (Vector)pool.elementAt(c - 1);
        pool.removeElementAt(c - 1);
        return v;
    }

    /** Clears v and gives it back to the pool; null is ignored. */
    public static final void giveBack(Vector v)
    {
        if(v == null){return;}
        v.removeAllElements();
        if(pool.size() < 8){pool.addElement(v);}
    }

    public static final StringBuffer newBuffer(){return new StringBuffer();}

    public static final String text(StringBuffer sb){return sb.toString();}

    /** s equals the program string with that id. */
    public static final boolean matches(int id, String s){return Store.text(id).equals(s);}

    public static final String trim(String s){return s == null ? null : s.trim();}

    public static final boolean isEmpty(String s){return s == null || s.length() == 0;}
}
