package unnamed;

public final class aa
{
    /** A repaint is wanted. */
    public static boolean c;
}
