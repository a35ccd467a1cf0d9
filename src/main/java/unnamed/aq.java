package unnamed;

import java.util.Vector;

/**
 * An element of a received document: a tag, its text and its child elements.
 */
public final class aq
{
    public final String tag;
    /** Its text. */
    public String c;
    private final Vector children = new Vector();

    public aq(String tag, String text)
    {
        this.tag = tag;
        this.c = text;
    }

    public final aq a(aq child)
    {
        children.addElement(child);
        return this;
    }

    /** The first child whose tag is the program string with that id, or null. */
    public final aq f(int id)
    {
        for(int i = 0; i < children.size(); ++i)
        {
            aq child = (aq)children.elementAt(i);
            if(Util.matches(id, child.tag)){return child;}
        }
        return null;
    }
}
