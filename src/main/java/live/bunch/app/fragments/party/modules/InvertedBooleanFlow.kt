/*
 * Presents the negation of a Boolean flow: each collect starts a fresh collection of the source
 * through InvertedBooleanCollector, so true arrives as false.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvertedBooleanFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(InvertedBooleanCollector(collector))
    }
}
