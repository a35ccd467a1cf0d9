package unnamed;

import java.util.Vector;

/**
 * An element of a received document: a tag, its text and its child elements.
 */
public final class Element
{
    public final String tag;
    public String text;
    private final Vector children = new Vector();

    public Element(String tag, String text)
    {
        this.tag = tag;
        this.text = text;
    }

    public final Element add(Element child)
    {
        children.addElement(child);
        return this;
    }

    /** The first child whose tag is the program string with that id, or null. */
    public final Element child(int id)
    {
        for(int i = 0; i < children.size(); ++i)
        {
            Element child = (Element)children.elementAt(i);
            if(Util.matches(id, child.tag)){return child;}
        }
        return null;
    }
}
