package unnamed;

public final class Metrics
{
    /** The y offset that centres a 16x16 icon on a line of font 1. */
    public static final int iconOffset(){return (Store.fontHeight(1) - 16) / 2;}
}
