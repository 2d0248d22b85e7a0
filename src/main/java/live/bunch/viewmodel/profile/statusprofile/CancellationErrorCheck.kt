/*
 * Tells whether a throwable is a java.util.concurrent CancellationException, subclasses included.
 */
package live.bunch.viewmodel.profile.statusprofile

import java.util.concurrent.CancellationException

private fun isCancellationError(e: Throwable) = e is CancellationException
