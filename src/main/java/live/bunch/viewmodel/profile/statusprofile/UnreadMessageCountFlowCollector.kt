/*
 * Forwards each value as an Int, so any Number type is accepted.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

class UnreadMessageCountFlowCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // toInt truncates, so a Long 7 arrives as 7 and a Double 2.9 arrives as 2.
        collector.emit((value as Number).toInt())
    }
}
