/*
 * Presents a Flow of Number as a Flow of Int by routing every source value through
 * AdditionalProfilesMapCollector.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdditionalProfilesMapFlow(private val flow: Flow<Number>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(AdditionalProfilesMapCollector(collector))
    }
}
