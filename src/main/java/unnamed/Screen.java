package unnamed;

public final class Screen
{
    /** A repaint is wanted. */
    public static boolean repaintWanted;
}
