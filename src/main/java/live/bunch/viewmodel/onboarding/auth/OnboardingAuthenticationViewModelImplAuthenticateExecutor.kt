package live.bunch.viewmodel.onboarding.auth

import java.util.concurrent.CancellationException

/**
 * Used to detect if the given exception is of type CancellationException
 */
internal suspend fun authenticateExecutor(e: Throwable) = e is CancellationException
