/*
 * True only when the first flag is set and the second is not.
 */
package live.bunch.viewmodel.party

internal class LoadingVideoLambda : suspend (Boolean, Boolean) -> Boolean {
        override suspend fun invoke(p1: Boolean, p2: Boolean): Boolean {
            return p1 && !p2
        }
    }
