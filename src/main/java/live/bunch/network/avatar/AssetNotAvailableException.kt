/*
 * Exception with the fixed message Asset not available exception, no data.
 */
package live.bunch.network.avatar

class AssetNotAvailableException : Exception("Asset not available exception")
