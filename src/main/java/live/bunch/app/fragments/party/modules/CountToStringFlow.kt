/*
 * Exposes a Flow<Int> as text: each collect wraps the downstream collector in
 * CountToStringCollector, so 5 is emitted as "5".
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountToStringFlow(
    private val flow: Flow<Int>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(CountToStringCollector(collector))
    }
}
