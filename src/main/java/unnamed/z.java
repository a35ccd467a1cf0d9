package unnamed;

/**
 * An item owned by a t.
 */
public abstract class z
{
    public t i;
    /** Its icon. */
    public int l;
    /** Its key. */
    public String q;
    public String nameKey;
    /** Its title. */
    public String o;
    public boolean j;
    public boolean dirty;

    public z(t owner)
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
