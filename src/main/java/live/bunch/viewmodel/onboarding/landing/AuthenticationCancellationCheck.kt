/*
 * Returns true for any CancellationException or subclass, and on the JVM that includes coroutine
 * cancellation.
 */
package live.bunch.viewmodel.onboarding.landing

import java.util.concurrent.CancellationException

internal class AuthenticationCancellationCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(cause: Throwable): Boolean =
        cause is CancellationException
}
