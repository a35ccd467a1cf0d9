/*
 * An Item owned by an Account, keyed by the owner's key builder plus its name and registered with
 * the owner when built. setTag reads status flags from an Element, and inherit turns those flags
 * into icon, flagged and state. getIcon adjusts the icon by descriptor. a asks the owner to accept
 * a value and then queues codes 1 and 0 under the property's name. save writes name and optional
 * title in the order the Bytes constructor reads them.
 */
package unnamed;

public final class Property extends Item
{
    public String name;
    private int flags;
    private int state;
    private String descriptor;
    private String tag;

    /**
     * CompositeBlock.markSelected sets this, and i returns it.
     */
    public boolean selected;

    public Property(Account owner, String name, String title, String descriptor)
    {
        super(owner);
        this.name = name;
        this.descriptor = descriptor;
        this.state = 0;
        this.setTitle(Tools.textOr(title, name));
        // flags is still 0 here, so icon takes the value Account.statusIcon(0).
        this.icon = Account.statusIcon(this.flags);
        this.key = owner.keyBuilder().append(name).text();
        owner.register(this);
        this.repaint();
        this.nameKey = name;
    }

    public final void clear()
    {
        this.descriptor = null;
        this.tag = null;
        this.flags = 0;
        this.icon = 381;
        this.state = 0;
        super.clear();
    }

    public final String c(){return this.name;}

    /**
     * Restores only name and title. descriptor and tag stay null, and the icon starts at
     * Account.statusIcon(0).
     */
    public Property(final Entry owner, final Bytes src)
    {
        super(owner);
        this.name = src.readString();
        this.setTitle(src.readOptional(null));
        this.key = owner.keyBuilder().append(this.name).text();
        this.flags = 0;
        this.icon = Account.statusIcon(0);
        owner.register(this);
        this.repaint();
        this.nameKey = this.name;
    }

    public final void save(final Bytes out)
    {
        out.writeString(this.name).writeOptional(this.title);
    }

    /**
     * Adds 4 only when the owner is a Widget and the low 16 bits of the icon lie in 381 to 384.
     * For example, 382 becomes 386.
     */
    private final int displayIcon()
    {
        int value = getIcon();
        if((value & 0x0000ffff) < 381)
        {
            return value;
        }
        if(!(this.owner instanceof Widget))
        {
            return value;
        }
        if(!((value & 0x0000ffff) <= 384))
        {
            return value;
        }
        return value + 4;
    }

    public final Row d()
    {
        Row row = Row.of(this.key).withIcon(this.displayIcon())
          .withText(this.getTitle(), 0, this.state);
        row.item = this;
        return row;
    }

    /**
     * A value of 16384 from the parent is returned untouched. Three descriptor matches force 384,
     * and a fourth replaces the high 16 bits with 0x013a while keeping the low 16.
     */
    public final int getIcon()
    {
        int back = super.getIcon();
        if(back == 16384)
        {
            return back;
        }
        if(Util.matches(262879, this.descriptor) || Util.matches(268224, this.descriptor) || Util.matches(202696, this.descriptor))
        {
            back = 384;
        }
        if(Util.matches(131617, this.descriptor))
        {
            back = (back & 0x0000ffff) | 0x013a0000;
        }
        return back;
    }

    public final boolean f(){return false;}

    public final boolean g(){return false;}

    public final boolean h(){return false;}

    public final boolean i(){return this.selected;}

    public final boolean j()
    {
        return (Util.matches(268224, descriptor) || Util.matches(262879, descriptor));
    }

    public final void k()
    {
    }

    /**
     * Flags are read only when the tag matches 595277. Any other tag leaves them at 0.
     */
    public final void setTag(String value, Element src)
    {
        tag = value;
        this.flags = 0;
        if(Util.matches(595277, tag))
        {
            this.flags = readFlags(src);
        }
        // Passing itself in reapplies its own flags and tag to the derived fields icon, flagged and
        // state.
        inherit(this);
    }

    /**
     * A null other clears flags and tag. Non-zero flags set flagged and give state 3, and zero
     * flags give state 0.
     */
    public final void inherit(final Property other)
    {
        this.flags = ((other == null) ? 0 : other.flags);
        this.tag = ((other == null) ? null : other.tag);
        this.flagged = (this.flags != 0);
        this.icon = Account.statusIcon(this.flags);
        this.state = (this.flags == 0 ? 0 : 3);
        this.dirty = true;
        this.repaint();
    }

    /**
     * Returns 1 when the child is missing, its trimmed text is empty or no known code matches.
     * Otherwise it returns 2 to 6 by code.
     */
    private static int readFlags(final Element src)
    {
        Element entry = src.child(268220);
        if(entry == null){return 1;}
        String code = Util.trim(entry.text);
        if(Util.isEmpty(code)){return 1;}
        if(Util.matches(266038, code)){return 4;}
        if(Util.matches(268122, code)){return 2;}
        if(Util.matches(137054, code)){return 6;}
        if(Util.matches(202592, code)){return 5;}
        if(Util.matches(202595, code)){return 3;}
        return 1;
    }

    public final void notifyChanged(){Store.raise(1259);}

    /**
     * If accept returns the value unchanged, codes 1 and then 0 are queued for this name.
     */
    public final int a(final int value)
    {
        int accepted = ((Account)this.owner).accept(this, value);
        // When the owner returns a different value, that value is passed back and neither queue
        // call runs.
        if(accepted != value){return accepted;}
        queue(1);
        queue(0);
        return value;
    }

    public final void queue(final int code)
    {((Account)this.owner).queue(this.name, code);}

    public final Action l()
    {return new Action(this).withIcon(this.displayIcon());}
}
