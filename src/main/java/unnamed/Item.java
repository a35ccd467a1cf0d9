package unnamed;

/**
 * An item owned by an Owner.
 */
public abstract class Item
{
    public Owner owner;
    /** Its icon. */
    public int icon;
    /** Its key. */
    public String key;
    public String nameKey;
    /** Its title. */
    public String title;
    public boolean flagged;
    public boolean dirty;

    public Item(Owner owner)
    {
        this.owner = owner;
    }

    public void setTitle(String title){this.title = title;}

    public void clear()
    {
        this.title = null;
        this.flagged = false;
        this.dirty = false;
    }

    /** Asks for a repaint. */
    public final void repaint(){Screen.repaintWanted = true;}

    public int getIcon(){return this.icon;}

    public final String getTitle(){return this.title;}

    public abstract void save(Bytes out);
}
