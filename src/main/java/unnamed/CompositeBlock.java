package unnamed;

/**
 * A block that holds Property children and has a depth.
 */
public final class CompositeBlock extends Block
{
    private int depth;
    public CompositeBlock(final Account target, int i, String n)
    {
        super(target);
        this.depth = i;
        this.b(n);
    }

    public CompositeBlock(final Account target, final Bytes sav)
    {
        super(target);
        // The read order is name, depth, child count, the children, then e.
        this.b(sav.readOptional((String) null));
        this.depth = sav.readInt();
        int gt = sav.readInt();
        while(--gt >= 0)
        {this.b((Object) new Property(target, sav));}
        this.e = sav.readBoolean();
    }

    public CompositeBlock()
    {
        super(null);
    }

    public final void a(final Bytes sav, final boolean b)
    {
        // Writes d before depth, while ContainerBlock writes order first.
        sav.writeOptional(this.d);
        sav.writeInt(this.depth);
        super.a(sav, b);
    }

    public final CompositeBlock markSelected()
    {
        for(int i = Tools.size(this.c); --i >= 0;)
        {((Property)this.c.elementAt(i)).selected = true;}
        return this;
    }

    public final boolean isEmpty()
    {
        // A depth of zero or less counts as empty.
        return depth <= 0;
    }

    public final int getDepth()
    {
        return depth;
    }
}
