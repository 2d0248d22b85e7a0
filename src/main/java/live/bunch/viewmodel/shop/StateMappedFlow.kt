/*
 * Presents an untyped flow as a flow of ShopViewModel.State. Each collect reads the source through
 * StateMappedCollector, so a value of the wrong type fails there.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateMappedFlow(
    private val flow: Flow<Any?>
) : Flow<ShopViewModel.State> {
    override suspend fun collect(
        collector: FlowCollector<ShopViewModel.State>
    ) {
        flow.collect(
            StateMappedCollector(
                collector
            )
        )
    }
}
