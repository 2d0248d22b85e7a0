/*
 * Casts each untyped emitted value to Boolean before forwarding it; null or non-Boolean values
 * throw.
 */
package live.bunch.viewmodel.party

class IsAddButtonEnabledMapCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as Boolean)
    }
}
