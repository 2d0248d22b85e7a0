/*
 * Each collect re-collects upstream through NonEmptyListCollector, so a non-empty list arrives as
 * true and an empty list as false.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListFlow (private val upstream: Flow<List<*>>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(NonEmptyListCollector(collector))
}
