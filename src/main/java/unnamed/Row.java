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
    public Item d;

    public static final Row a(String key)
    {
        Row row = new Row();
        row.key = key;
        return row;
    }

    public final Row a(int icon)
    {
        this.icon = icon;
        return this;
    }

    public final Row a(String text, int x, int state)
    {
        this.text = text;
        this.x = x;
        this.state = state;
        return this;
    }
}
