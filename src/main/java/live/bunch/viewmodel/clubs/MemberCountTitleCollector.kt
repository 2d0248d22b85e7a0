/*
 * Passes every value on to a Boolean collector, casting it to Boolean when it is emitted.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class MemberCountTitleCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(value as Boolean)
}
