/*
 * Forwards each untyped emitted value after casting it to Boolean, so a null or non-Boolean value
 * throws.
 */
package live.bunch.viewmodel.party

class IsRejectSuggestionButtonVisibleMapCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as Boolean)
    }
}
