/*
 * Flow that inverts every value of its upstream Boolean flow by collecting it through
 * BadgeCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BadgeFlow(private val upstream: Flow<Boolean>): Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BadgeCollector(collector))
    }

}
