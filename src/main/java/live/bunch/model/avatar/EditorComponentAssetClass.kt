/*
 * Splits components into two asset classes, FREE and PREMIUM.
 */
package live.bunch.model.avatar

enum class EditorComponentAssetClass {
    FREE,
    PREMIUM
}
