package unnamed;

/**
 * An item owned by an Owner.
 */
public abstract class Item
{
    public Owner i;
    /** Its icon. */
    public int l;
    /** Its key. */
    public String q;
    public String nameKey;
    /** Its title. */
    public String o;
    public boolean j;
    public boolean dirty;

    public Item(Owner owner)
    {
        this.i = owner;
    }

    public void b(String title){this.o = title;}

    public void b()
    {
        this.o = null;
        this.j = false;
        this.dirty = false;
    }

    /** Asks for a repaint. */
    public final void o(){Screen.repaintWanted = true;}

    public int e(){return this.l;}

    public final String I(){return this.o;}

    public abstract void a(Bytes out);
}
