/*
 * Exposes an untyped flow as a flow of PurchaseStatus values. Each collect collects the source
 * through SpaceThemeItemStatusCollector, which casts every value before passing it on.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.PurchaseStatus

class SpaceThemeItemStatusFlow(
    private val flow: Flow<Any?>
) : Flow<PurchaseStatus> {
    override suspend fun collect(
        collector: FlowCollector<PurchaseStatus>
    ) {
        flow.collect(
            SpaceThemeItemStatusCollector(
                collector
            )
        )
    }
}
