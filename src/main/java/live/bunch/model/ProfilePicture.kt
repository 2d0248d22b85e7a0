/*
 * Pairs an optional picture URL with a background color string.
 */
package live.bunch.model

data class ProfilePicture(
    val url: URL?,
    val backgroundColor: String
)
