package unnamed;

import java.util.Vector;

/**
 * A block (group) of items.
 */
public abstract class Block
{
    public final Owner owner;
    /** Its children. */
    public Vector c = new Vector();
    /** Its name. */
    public String d;
    public boolean e;

    public Block(Owner owner)
    {
        this.owner = owner;
    }

    public final void b(String name){this.d = name;}

    public final void b(Object child){this.c.addElement(child);}

    public final Object a(int i){return this.c.elementAt(i);}

    /** The child count (0 without children), each child, then e. */
    public void a(Bytes sav, boolean withChildren)
    {
        int n = withChildren ? this.c.size() : 0;
        sav.writeInt(n);
        for(int i = 0; i < n; ++i)
        {((Item)this.c.elementAt(i)).a(sav);}
        sav.writeBoolean(this.e);
    }
}
