/*
 * Builds the shopCurrencyPurchased event. The init block sets the event type and fills
 * eventProperties from the constructor arguments, writes each enum as its string value, and leaves
 * out any optional argument that is null.
 */
package amplitude.ampli

class ShopCurrencyPurchased(
    bbucksBalance: kotlin.Double,
    transactionResult: TransactionResult,
    bbucksBundleId: String? = null,
    failureDescripion: String? = null,
    failureReason: FailureReason? = null
) : BaseEvent() {
    init {
        eventType = "shopCurrencyPurchased"
        // Each spread listOfNotNull entry adds a pair only when its argument is non-null; for
        // example, failureReason = null produces no "failureReason" key at all.
        eventProperties = mutableMapOf(
            "bbucksBalance" to bbucksBalance,
            *listOfNotNull(bbucksBundleId?.let { "bbucksBundleId" to it }).toTypedArray(),
            *listOfNotNull(failureDescripion?.let { "failureDescripion" to it }).toTypedArray(),
            *listOfNotNull(failureReason?.let { "failureReason" to it.value }).toTypedArray(),
            "transactionResult" to transactionResult.value
        )
    }

    enum class FailureReason(val value: String) {
        INVALID_RECEIPT("invalidReceipt"),
        RECEIPT_NOT_FOUND("receiptNotFound"),
        APP_STORE("appStore"),
        PLAY_STORE("playStore")
    }

    enum class TransactionResult(val value: String) {
        FAILURE("failure"),
        SUCCESS("success"),
        PENDING("pending")
    }
}
