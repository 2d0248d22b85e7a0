/*
 * In-memory cache whose fault handling only runs the callback given at construction.
 */
package live.bunch.repository.utils

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope

import live.bunch.platform.TimestampProvider

class FaultingInMemoryValueCache<T : Any>(
    timestampProvider: TimestampProvider,
    expiry: Duration,
    scope: CoroutineScope,
    private val fault: () -> Unit,
) : AbstractInMemoryValueCache<T>(timestampProvider, expiry, scope) {

    /**
     * Any reload or error work is done in the fault callback.
     */
    override fun onFault() {
        fault()
    }
}
