/*
 * Describes a client version with headline, call to action, image URL, markdown changelog and
 * quantumAppId.
 */
package live.bunch.model

data class ClientVersionDetails(
    val version: String,
    val headline: String,
    val callToAction: String,
    val imageUrl: URL,
    val changeLog: MarkdownContent,
    val quantumAppId: String
)
