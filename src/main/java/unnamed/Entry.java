package unnamed;

import java.util.Vector;

/**
 * An entry of the program, e.g. an account, with its items.
 */
public abstract class Entry extends Owner
{
    /** Its name, shown on its tab. */
    public String E;
    public final Vector items = new Vector();

    public abstract int h();

    /** A key builder holding the name and "/", so an item's key is owner/name. */
    public final Bytes v(){return new Bytes().append(this.E).append("/");}

    public final void j(Item item){items.addElement(item);}
}
