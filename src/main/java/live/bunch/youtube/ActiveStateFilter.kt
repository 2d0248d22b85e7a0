/*
 * Suspending predicate that returns the given active flag unchanged.
 */
package live.bunch.youtube

public class ActiveStateFilter {

    public suspend operator fun invoke(active: Boolean): Boolean = active
}
