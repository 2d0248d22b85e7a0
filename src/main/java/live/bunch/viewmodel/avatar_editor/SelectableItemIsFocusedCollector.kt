/*
 * Forwards each emitted value to a Boolean collector after a runtime cast; non-Boolean values
 * throw.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

class SelectableItemIsFocusedCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
