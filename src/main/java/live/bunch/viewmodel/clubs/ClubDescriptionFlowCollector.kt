/*
 * Forwards each emitted value to the wrapped collector after casting it to a nullable String.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class ClubDescriptionFlowCollector<T>(val collector: FlowCollector<String?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String?)
    }
}
