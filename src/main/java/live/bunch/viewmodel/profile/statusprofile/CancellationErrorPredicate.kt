/*
 * Suspend predicate that matches only CancellationException errors.
 */
package live.bunch.viewmodel.profile.statusprofile

import java.util.concurrent.CancellationException

internal class CancellationErrorPredicate : suspend (Throwable) -> Boolean {

    override suspend fun invoke(error: Throwable): Boolean = error is CancellationException
}
