/*
 * Holds one release's version and presentation content; locale is private yet still counts in
 * equals, hashCode and copy.
 */
package live.bunch.model

data class ClientAppVersionDetails(
    val version: String,
    private val locale: String,
    val headline: String,
    val callToAction: String,
    val imageUrl: URL,
    val changeLog: MarkdownContent
)
