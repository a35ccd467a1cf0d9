/*
 * A block under an Account whose children are Property items. The Bytes constructor reads name,
 * depth, a child count, the children and a trailing boolean. save writes name and depth before
 * handing off to Block.save. isEmpty reports a depth of 0 or below.
 */
package unnamed;

public final class CompositeBlock extends Block
{
    private int depth;
    public CompositeBlock(final Account target, int depth, String name)
    {
        super(target);
        this.depth = depth;
        this.setName(name);
    }

    public CompositeBlock(final Account target, final Bytes sav)
    {
        super(target);
        this.setName(sav.readOptional(null));
        this.depth = sav.readInt();
        int count = sav.readInt();
        while(--count >= 0)
        {this.add(new Property(target, sav));}
        this.e = sav.readBoolean();
    }

    public CompositeBlock()
    {
        super(null);
    }

    public final void save(final Bytes sav, final boolean withChildren)
    {
        // Writes the name before depth, while ContainerBlock writes order first.
        sav.writeOptional(this.name);
        sav.writeInt(this.depth);
        super.save(sav, withChildren);
    }

    public final CompositeBlock markSelected()
    {
        // Sets selected on every child. Both loop and cast assume every child is a Property.
        for(int i = Tools.size(this.children); --i >= 0;)
        {((Property)this.children.elementAt(i)).selected = true;}
        return this;
    }

    public final boolean isEmpty()
    {
        return depth <= 0;
    }

    public final int getDepth()
    {
        return depth;
    }
}
