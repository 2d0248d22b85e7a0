/*
 * Builds a member name label. The localized you string replaces the name for the current user, and
 * owners get the owner string appended in parentheses.
 */
package live.bunch.app.fragments.clubs

import live.bunch.group.video.chat.party.games.R

class YouOwnerLabel(
    private val fragment: ClubDetailsFragment,
) {

    operator fun invoke(
        isYou: Boolean,
        name: String,
        isOwner: Boolean,
    ): String {
        var text = if (isYou) fragment.getString(R.string.common_you) else name
        // Runs after the you substitution, so a current user who is also owner gets both parts.
        if (isOwner) text += " (${fragment.getString(R.string.owner)})"
        return text
    }
}
