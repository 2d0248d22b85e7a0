/*
 * Exception whose fixed message reports that a customization is not available.
 */
package live.bunch.network.space

class CustomizationNotAvailableException: Exception("Customization not available")
