/*
 * Wraps an untyped flow so collectors receive true when an upstream value equals zero.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsZeroFlow(private val source: Flow<Any?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(IsZeroCollector(collector))
    }
}
