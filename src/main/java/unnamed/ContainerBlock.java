/*
 * The Bytes constructor reads order, then name, then Member children and a trailing boolean,
 * matching save, which writes order and name before Block.save. buildMarker packs the child ids
 * into a length-prefixed record behind the name and order. isValid needs an order of at least 0.
 */
package unnamed;

/**
 * A block with an order that holds Member children.
 */
public final class ContainerBlock extends Block
{
    public int order;

    public ContainerBlock(final Owner frame, int order, String name)
    {
        super(frame);
        this.order = order;
        this.setName(name);
    }

    public ContainerBlock(final Owner frame, final Bytes sav)
    {
        super(frame);
        // order comes first on load, which matches save(Bytes, boolean) writing it before the name.
        this.order = sav.readInt();
        this.setName(sav.readOptional(null));
        int count = sav.readInt();
        while(--count >= 0)
        {this.add(new Member(frame, sav));}
        this.e = sav.readBoolean();
    }

    public ContainerBlock()
    {
        super(null);
    }

    public final void save(final Bytes sav, final boolean withChildren)
    {
        sav.writeInt(this.order);
        sav.writeOptional(this.name);
        super.save(sav, withChildren);
    }

    public final int getOrder()
    {
        return this.order;
    }

    public final Bytes buildMarker(final String nam, final int last, final int first)
    {
        int sz = this.children.size();
        // The length is two bytes per child, plus 2 when first is given and minus 2 when last is
        // given, where -1 means absent. Example: three children, last equal to one child's id and
        // first 7 give 6 + 2 - 2 = 6, which covers the two kept ids plus first.
        Bytes mark = (new Bytes()).writeShort(200).writeShort((first != -1 ? 2 : 0) - (last != -1 ? 2 : 0) + (sz << 1));
        for(int i = 0; i < sz; ++i)
        {
            int m = ((Member)this.child(i)).id;
            if(last != m)
            {mark.writeShort(m);}
        }
        if(first != -1)
        {mark.writeShort(first);}
        return (new Bytes()).writeString(nam).writeShort(this.order).writeInt(1).writeBlock(mark);
    }

    public final boolean isValid()
    {
        return this.order >= 0;
    }
}
