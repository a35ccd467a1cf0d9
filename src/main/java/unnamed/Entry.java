package unnamed;

import java.util.Vector;

/**
 * An entry of the program, e.g. an account, with its items.
 */
public abstract class Entry extends Owner
{
    /** Its name, shown on its tab. */
    public String name;
    public final Vector items = new Vector();

    public abstract int getIcon();

    /** A key builder holding the name and "/", so an item's key is owner/name. */
    public final Bytes keyBuilder(){return new Bytes().append(this.name).append("/");}

    public final void register(Item item){items.addElement(item);}
}
