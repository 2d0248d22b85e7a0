/*
 * Exception with a fixed message for a purchase already in progress on the same transaction_id.
 */
package live.bunch.network.shop

class PurchaseAlreadyProcessingException :
    Exception("purchase is already in progress for same transaction_id")
