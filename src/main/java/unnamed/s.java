package unnamed;

public final class s
{
    /** The y offset that centres a 16x16 icon on a line of font 1. */
    public static final int k(){return (ba.p(1) - 16) / 2;}
}
