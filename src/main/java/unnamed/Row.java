package unnamed;

/**
 * A drawn list row; the list draws it from these fields.
 */
public final class Row
{
    public String key;
    public int icon;
    public String text;
    public int x;
    public int state;
    /** The item it shows. */
    public Item item;

    public static final Row of(String key)
    {
        Row row = new Row();
        row.key = key;
        return row;
    }

    public final Row withIcon(int icon)
    {
        this.icon = icon;
        return this;
    }

    public final Row withText(String text, int x, int state)
    {
        this.text = text;
        this.x = x;
        this.state = state;
        return this;
    }
}
