/*
 * Returns its Boolean argument unchanged, as a suspending function value.
 */
package live.bunch.viewmodel.onboarding.start

internal object InitialLoadPassThrough : suspend (Boolean) -> Boolean {

    override suspend fun invoke(p1: Boolean): Boolean = p1
}
