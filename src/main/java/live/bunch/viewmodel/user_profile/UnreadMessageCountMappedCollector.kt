/*
 * Converts each upstream value to Int before passing it downstream.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

class UnreadMessageCountMappedCollector<T>(
    private val to: FlowCollector<Int>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any Number works; toInt truncates, so 2.9 emits 2.
        to.emit(value = (value as Number).toInt())
    }
}
