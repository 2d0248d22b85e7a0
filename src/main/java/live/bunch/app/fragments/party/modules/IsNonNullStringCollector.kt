/*
 * Emits true for each non-null string and false for null; other value types make the cast throw.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

class IsNonNullStringCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as String?) != null)
}
