package unnamed;

/**
 * Both constructors set the same typeName and port.
 */
public final class Widget extends Account
{
    public Widget(final int status, final String name, final String host)
    {
        super(status, name, host);
        this.typeName = Store.text(989572);
        this.port = 5222;
    }

    public final int a(){return 0x03;}

    public Widget(final Bytes sav)
    {
        super(sav);
        this.typeName = Store.text(989572);
        this.port = 5222;
    }

    public final int getIcon()
    {
        int back = super.getIcon();
        // Adds 4 when the low 16 bits lie in 381 to 384, the same shift that Property.displayIcon
        // applies.
        if(!((back & 0x0000ffff) < 381))
        {
            if(!((back & 0x0000ffff) > 384))
            {
                back += 4;
            }
        }
        return back;
    }

    public final boolean f(){return true;}

    public final String i(){return this.typeName;}

    public final String l(){return this.host;}

    public final int getKind(){return 595419;}
}
