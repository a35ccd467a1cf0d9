package unnamed;

public final class PendingEvents
{
    /** The owner has pending events: it is in Store.list(1186). */
    public static final boolean has(Entry owner){return Store.list(1186).contains(owner);}

    public static final int iconOf(Entry owner){return has(owner) ? 16384 : owner.getIcon();}
}
