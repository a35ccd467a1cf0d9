package unnamed;

/**
 * TextItem's layout state: the last measured width and the last placed top, in font 1.
 */
public final class ItemLayout
{
    public int width;
    public int top;

    /** The right end of the item's text drawn from x + its x. */
    public final int measure(int x, Renderable item)
    {
        this.width = Store.font(1).textWidth(item.getText());
        return x + item.getX() + this.width;
    }

    /** The item's top becomes y + its y; returns its bottom. */
    public final int place(int y, Renderable item)
    {
        this.top = y + item.getY();
        return this.top + Store.fontHeight(1);
    }
}
