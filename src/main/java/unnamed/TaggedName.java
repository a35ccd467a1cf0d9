/*
 * Pairs a text with an int code and a mutable index.
 */
package unnamed;

public final class TaggedName
{
    public String text;
    public int code;

    public int index;

    public TaggedName(String text, int value)
    {
        this.text = text;
        this.code = value;
    }
}
