/*
 * Exception for a purchase receipt that was not accepted, with a fixed message.
 */
package live.bunch.network.shop

class InvalidReceiptException :
    Exception("Invalid Receipt")
