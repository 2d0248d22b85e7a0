/*
 * Wraps a raw string id; kotlinx serialization encodes it as an object holding rawValue.
 */
package live.bunch.model.avatar

import kotlinx.serialization.Serializable

@Serializable
data class EditorComponentId(val rawValue: String)
