/*
 * Builds the not-here header label from the not_here string plus the first and second counts, for
 * example (7/10).
 */
package live.bunch.app.fragments.clubs

import live.bunch.group.video.chat.party.games.R

internal class NotHereLabel(private val fragment: ClubDetailsFragment) {

    suspend operator fun invoke(online: Int, total: Int): String =
        "${fragment.getString(R.string.not_here)} ($online/$total)"
}
