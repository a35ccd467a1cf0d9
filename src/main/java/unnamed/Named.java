/*
 * Exposes a name string. TextItem returns its caption through it.
 */
package unnamed;

public interface Named
{
    public abstract String getName();
}
