/*
 * Holds a named text variant, plus a serializable wrapper carrying only the text.
 */
package live.bunch.repository.metrics

import kotlinx.serialization.Serializable

class DeepLinkTextVariant(
    val variantName: String,
    val text: String,
) {
    @Serializable
    data class TextDataHolder(private val text: String)
}
