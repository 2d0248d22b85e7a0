/*
 * Builds the here-now header label from the here_now string plus both counts, for example (3/10).
 */
package live.bunch.app.fragments.clubs

import live.bunch.group.video.chat.party.games.R

internal class HereNowLabel(private val fragment: ClubDetailsFragment) {

    suspend operator fun invoke(online: Int, total: Int): String =
        "${fragment.getString(R.string.here_now)} ($online/$total)"
}
