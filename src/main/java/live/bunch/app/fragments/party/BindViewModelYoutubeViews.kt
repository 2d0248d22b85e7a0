package live.bunch.app.fragments.party

import java.text.NumberFormat

import live.bunch.app.utils.getString
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.ViewPartyRoomYoutubeCardBinding

internal class BindViewModelYoutubeViews(
    private val binding: ViewPartyRoomYoutubeCardBinding
) {
    /**
     * The count is grouped by the default locale, e.g. 1234567 becomes "1,234,567" under a US
     * locale, then joined after views, when there are any, with " . ".
     */
    operator suspend fun invoke(views: String?, viewCount: Long) = listOfNotNull(
        views,
        binding.getString(R.string.youtube_x_views, NumberFormat.getInstance().format(viewCount))
    ).joinToString(" . ")
}
