/*
 * Handles each emitted batch of store purchase transactions, skipping ids already tracked as
 * in-progress manual transactions. A purchased transaction gets one background executor per id,
 * kept in the repository's deferred map. That executor fetches and validates the receipt,
 * refreshes the balance and purchased caches, marks the transaction completed and sends a
 * completion event. Failed, cancelled and restored transactions are only marked completed, and
 * other states are ignored.
 */
package live.bunch.repository.shop

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.shop.PurchaseTransaction
import live.bunch.model.shop.PurchaseTransactionState
import live.bunch.model.shop.ShopItemId
import live.bunch.network.requireSuccess
import live.bunch.repository.utils.sendInAppEvent

private class PurchaseTransactionCollector(
    private val impl: ShopRepositoryImpl,
) : FlowCollector<List<PurchaseTransaction>> {
    override suspend fun emit(value: List<PurchaseTransaction>) {
        value.forEach { transaction ->
            val id = transaction.id as ShopItemId.Sku
            val sku = id.sku

            // A null in-progress set counts as not in progress.
            val isTransactionInProgress = impl.inProgressManualTransactions.value
                ?.contains(transaction.id) ?: false

            if (!isTransactionInProgress) {
                when (transaction.state) {
                    PurchaseTransactionState.PURCHASED ->
                        if (transaction.id !in impl.deferredReceiptValidationExecutorMap) {
                            // The chained step drops the map entry after the in-app event handler
                            // runs, so the id can be validated again on a later emission.
                            val executor = impl.asyncExecutorProvider.newExecutor(
                                "VerifyPurchaseReceipt",
                                impl.inAppNotificationHandler.sendInAppEvent()
                                    .andThen { impl.deferredReceiptValidationExecutorMap.remove(transaction.id) }
                            )
                            impl.deferredReceiptValidationExecutorMap[transaction.id] = executor
                            executor.executeAsync {
                                val receipt = impl.iapHelper.getPurchaseReceipt(sku).requireSuccess().result
                                impl.shopApi.validatePurchaseReceipt(sku, receipt).requireSuccess()
                                impl.accountBalanceCache.forceFetch()
                                impl.purchasedCache.forceFetch()
                                // Marking the transaction completed only after both caches refresh
                                // keeps it pending if any earlier step fails.
                                impl.iapHelper.markTransactionCompleted(sku)
                                impl.inAppNotificationHandler.send(InAppNotificationEvent.PurchaseCompleted(transaction.id))
                                impl.deferredReceiptValidationExecutorMap.remove(transaction.id)
                            }
                        }
                    PurchaseTransactionState.FAILED,
                    PurchaseTransactionState.CANCELLED,
                    PurchaseTransactionState.RESTORED ->
                        impl.iapHelper.markTransactionCompleted(sku)
                    else -> {}
                }
            }
        }
    }
}
