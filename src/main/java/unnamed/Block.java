/*
 * Groups children under an owner in insertion order, with a name and a flag e; save writes the
 * child count, each child through Item.save, then e.
 */
package unnamed;

import java.util.Vector;

/**
 * A block (group) of items.
 */
public abstract class Block
{
    public final Owner owner;
    public Vector children = new Vector();
    public String name;
    public boolean e;

    public Block(Owner owner)
    {
        this.owner = owner;
    }

    public final void setName(String name){this.name = name;}

    public final void add(Object child){this.children.addElement(child);}

    public final Object child(int i){return this.children.elementAt(i);}

    /** The child count (0 without children), each child, then e. */
    public void save(Bytes sav, boolean withChildren)
    {
        // A count of 0 lets the block load with no children while e still loads; saved children
        // must be Items.
        int n = withChildren ? this.children.size() : 0;
        sav.writeInt(n);
        for(int i = 0; i < n; ++i)
        {((Item)this.children.elementAt(i)).save(sav);}
        sav.writeBoolean(this.e);
    }
}
