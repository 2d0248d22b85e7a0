/*
 * Carries a reward's display content; any of its four fields may be null.
 */
package live.bunch.model.rewards

import live.bunch.model.MarkdownContent
import live.bunch.model.URL

data class RewardDisplayDetails(
    val name: String?,
    val description: MarkdownContent?,
    val imageUrl: URL?,
    val button: String?,
)
