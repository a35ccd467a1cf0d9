package unnamed;

import java.util.Vector;

/**
 * An account: its status, name, host and port, and the updates it has queued to send.
 */
public class Account extends Entry
{
    public String typeName;
    public int port;
    public String host;
    public int status;
    /** TaggedName updates waiting to be sent. */
    public final Vector outgoing = new Vector();

    public Account(int status, String name, String host)
    {
        this.status = status;
        this.name = name;
        this.host = host;
    }

    public Account(Bytes sav)
    {
        this(sav.readInt(), sav.readString(), sav.readOptional(null));
    }

    public int getIcon(){return statusIcon(this.status);}

    /** The status icon. */
    public static final int statusIcon(int flags){return 381 + flags;}

    /** The value the account accepts for a change of item. */
    public int accept(Item item, int value){return value;}

    public final void queue(String name, int code){outgoing.addElement(new TaggedName(name, code));}
}
