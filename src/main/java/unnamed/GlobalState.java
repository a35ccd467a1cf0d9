package unnamed;

public final class GlobalState
{
    /** Set by the rest of the program; shown by icon 16385 on the tab with id 36. */
    public static boolean active;

    public static final boolean isActive(){return active;}
}
