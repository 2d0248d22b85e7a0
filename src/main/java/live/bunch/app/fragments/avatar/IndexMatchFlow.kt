/*
 * Turns a flow of numbers into a flow of whether each one equals the given index, through
 * IndexMatchCollector.
 */
package live.bunch.app.fragments.avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class IndexMatchFlow(private val flow: Flow<Number>, private val index: Int) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(IndexMatchCollector(collector, index))

}
