/*
 * A single-string wrapper whose empty companion lets extension functions be declared on
 * AssetId.Companion.
 */
package live.bunch.model.asset

data class AssetId(val rawValue: String) {
    companion object
}
