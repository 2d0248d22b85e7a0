/*
 * A serializable wrapper carrying a single text value for kotlinx.serialization.
 */
package live.bunch.repository.metrics

import kotlinx.serialization.Serializable

@Serializable
data class DeeplinkTextDataHolder(val text: String)
