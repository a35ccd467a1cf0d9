package unnamed;

/**
 * A drawn list row; the list draws it from these fields.
 */
public final class r
{
    public String key;
    public int icon;
    public String text;
    public int x;
    public int state;
    /** The item it shows. */
    public z d;

    public static final r a(String key)
    {
        r row = new r();
        row.key = key;
        return row;
    }

    public final r a(int icon)
    {
        this.icon = icon;
        return this;
    }

    public final r a(String text, int x, int state)
    {
        this.text = text;
        this.x = x;
        this.state = state;
        return this;
    }
}
