/*
 * Declares the single entry point that starts a shop item purchase.
 */
package live.bunch.viewmodel.shop

interface InternalStorePurchaseFlowHelper {
    fun purchase()
}
