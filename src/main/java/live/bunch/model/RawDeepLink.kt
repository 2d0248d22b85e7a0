/*
 * Holds a deep link split into host, scheme, path and single-valued query parameters.
 */
package live.bunch.model

data class RawDeepLink(
    val host: String,
    val scheme: String,
    val path: String,
    val query: Map<String, String>
)
