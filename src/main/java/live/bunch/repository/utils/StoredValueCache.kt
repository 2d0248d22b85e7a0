/*
 * A cache whose value comes from a storage flow and whose expiry may depend on that value. It
 * selects the base class's ALWAYS_RESCHEDULE fault strategy and forwards each fault to the
 * supplied callback.
 */
package live.bunch.repository.utils

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import live.bunch.platform.TimestampProvider
import live.bunch.storage.CachedValue

internal class StoredValueCache<T : Any>(
    timestampProvider: TimestampProvider,
    expiry: (T) -> Duration,
    scope: CoroutineScope,
    private val storageFlow: Flow<CachedValue<T>?>,
    private val fault: () -> Unit
) : AbstractValueCache<T>(timestampProvider, expiry, scope) {
    /**
     * A fixed-expiry constructor that wraps the duration in a lambda ignoring the value.
     */
    constructor(
        timestampProvider: TimestampProvider,
        expiry: Duration,
        scope: CoroutineScope,
        storageFlow: Flow<CachedValue<T>?>,
        fault: () -> Unit
    ) : this(timestampProvider, { expiry }, scope, storageFlow, fault)

    override val faultStrategy = AbstractValueCache.FaultStrategy.ALWAYS_RESCHEDULE
    override fun backingFlow(): Flow<CachedValue<T>?> = storageFlow
    override fun onFault() = fault()
}
