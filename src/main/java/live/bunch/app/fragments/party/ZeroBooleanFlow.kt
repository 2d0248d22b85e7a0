/*
 * Maps a flow of numbers to booleans that are true when a value truncates to zero, using
 * ZeroBooleanFlowCollector.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ZeroBooleanFlow(
    private val flow: Flow<Number>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ZeroBooleanFlowCollector(collector))
    }

}
