package unnamed;

/**
 * A member of a ContainerBlock.
 */
public final class g extends z
{
    public int a;

    public g(t frame, az sav)
    {
        super(frame);
        this.a = sav.g();
    }

    public final void a(az out){out.r(this.a);}
}
