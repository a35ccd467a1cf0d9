package unnamed;

/**
 * What owns blocks and items.
 */
public class Owner
{
}
