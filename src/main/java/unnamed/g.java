package unnamed;

/**
 * A member of a ContainerBlock.
 */
public final class g extends z
{
    public int a;

    public g(t frame, Bytes sav)
    {
        super(frame);
        this.a = sav.readInt();
    }

    public final void a(Bytes out){out.writeInt(this.a);}
}
