package unnamed;

public final class bg
{
    /** The owner has pending events: it is in ba.n(1186). */
    public static final boolean a(w owner){return ba.n(1186).contains(owner);}

    public static final int b(w owner){return a(owner) ? 16384 : owner.h();}
}
