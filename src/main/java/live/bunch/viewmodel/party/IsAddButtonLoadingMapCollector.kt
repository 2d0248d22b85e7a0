/*
 * Casts each untyped emitted value to Boolean and forwards it; null or non-Boolean values throw.
 */
package live.bunch.viewmodel.party

class IsAddButtonLoadingMapCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as Boolean)
    }
}
