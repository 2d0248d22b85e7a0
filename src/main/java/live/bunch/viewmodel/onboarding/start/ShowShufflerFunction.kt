/*
 * Pairs two Boolean flags in argument order, the first as first and the second as second.
 */
package live.bunch.viewmodel.onboarding.start

internal object ShowShufflerFunction : suspend (Boolean, Boolean) -> Pair<Boolean, Boolean> {

    override suspend fun invoke(p1: Boolean, p2: Boolean): Pair<Boolean, Boolean> =
        Pair(p1, p2)
}
