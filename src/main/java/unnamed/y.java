package unnamed;

/**
 * An action entry for an item.
 */
public final class y
{
    public final z item;
    public int icon;

    public y(z item)
    {
        this.item = item;
    }

    public final y f(int icon)
    {
        this.icon = icon;
        return this;
    }
}
