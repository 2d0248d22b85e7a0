/*
 * Describes a deep link and lazily assembles its parts into a URL.
 */
package live.bunch.model

data class DeepLink(
    val scheme: String,
    val host: String = "",
    val queryParameters: Map<String, String> = mapOf(),
) {
    val url by lazy {
        // A blank scheme gives null; otherwise the host is concatenated straight onto the scheme.
        if (scheme.isNotBlank()) {
            var url = URL("$scheme$host")
            for ((key, value) in queryParameters) {
                url = url.withQueryParameter(key, value)
            }
            url
        } else null
    }
}
