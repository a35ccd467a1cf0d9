package unnamed;

/**
 * An action entry for an item.
 */
public final class Action
{
    public final Item item;
    public int icon;

    public Action(Item item)
    {
        this.item = item;
    }

    public final Action withIcon(int icon)
    {
        this.icon = icon;
        return this;
    }
}
