/*
 * Wraps a transaction-list flow so that collectors see only SKU-identified transactions, filtered
 * by SkuTransactionCollector on every emission.
 */
package live.bunch.repository.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.shop.PurchaseTransaction

private class SkuTransactionFlow(
    private val flow: Flow<List<PurchaseTransaction>>,
) : Flow<List<PurchaseTransaction>> {
    override suspend fun collect(collector: FlowCollector<List<PurchaseTransaction>>) =
        flow.collect(SkuTransactionCollector(collector))
}
