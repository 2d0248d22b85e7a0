/*
 * A flow of booleans from a description flow. Each collect subscribes to the source through
 * ClubDescriptionNotEmptyCollector, so it emits true only for non-empty text.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClubDescriptionNotEmptyFlow(private val source: Flow<String?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ClubDescriptionNotEmptyCollector(collector))
    }
}
