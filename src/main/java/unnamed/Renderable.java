/*
 * A contract for items with a position, text, a depth, an active switch and measure and place
 * calls. TextItem implements it.
 */
package unnamed;

public interface Renderable
{
    public abstract int getCode();

    public abstract boolean isActive();

    public abstract void deactivate();

    public abstract void activate();

    public abstract int getX();

    public abstract int getY();

    public abstract String getText();

    public abstract int getDepth();

    public abstract boolean isVisible();

    public abstract int measure(int offset);

    public abstract int place(int value);
}
