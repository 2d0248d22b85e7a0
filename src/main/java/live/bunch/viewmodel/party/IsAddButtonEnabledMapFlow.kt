/*
 * Gives a Boolean-typed view of an untyped flow; collecting routes the source through
 * IsAddButtonEnabledMapCollector, so a wrongly typed value ends collection.
 */
package live.bunch.viewmodel.party

class IsAddButtonEnabledMapFlow(private val flow: kotlinx.coroutines.flow.Flow<*>) :
    kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        flow.collect(
            IsAddButtonEnabledMapCollector(
                collector
            )
        )
    }
}
