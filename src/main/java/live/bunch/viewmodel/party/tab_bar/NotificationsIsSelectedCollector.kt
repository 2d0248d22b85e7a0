/*
 * Casts each received value to Boolean and re-emits it downstream; null or any other type makes
 * the cast throw.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.FlowCollector

internal class NotificationsIsSelectedCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val boolean = value as Boolean
        collector.emit(boolean)
    }
}
