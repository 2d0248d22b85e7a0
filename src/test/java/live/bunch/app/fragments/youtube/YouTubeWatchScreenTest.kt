package live.bunch.app.fragments.youtube

import android.view.View
import android.widget.TextView
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.Variant
import live.bunch.app.fragments.party.PartyRoomFragment
import live.bunch.app.fragments.party.room.PartyRoomHostedTest
import live.bunch.backend.id
import live.bunch.backend.with
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.v1.ThumbnailUrl
import live.bunch.model.v1.YouTubeChannelDetails
import live.bunch.model.v1.YouTubeVideoDetails
import live.bunch.model.v1.YouTubeVideoId
import live.bunch.repository.metrics.ActiveExperiments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * Watching YouTube together from the signed-in party room: the select-activity sheet's search
 * offers YouTube, which leads to the video search; the picked video is the party's activity, and
 * the room's YouTube card stops it. The deployment enables the YouTube activity before Ana signs in.
 */
class YouTubeWatchScreenTest : PartyRoomHostedTest() {
    init {
        Experiment.assignments[ActiveExperiments.ENABLE_YOUTUBE_ACTIVITY.id.key] = Variant("enabled")
    }

    @After fun clearExperiments() = Experiment.assignments.clear()

    @Test
    fun aVideoPickedThroughSelectActivityIsWatchedInTheRoomUntilItsCardStopsIt() {
        backend.state.youTubeVideos += YouTubeVideoDetails.getDefaultInstance().with {
            msg(1, YouTubeVideoId.getDefaultInstance().id("v1"))
            str(2, "Cats")
            msg(4, ThumbnailUrl.getDefaultInstance().with { str(1, "http://localhost/v1.png") })
            msg(7, YouTubeChannelDetails.getDefaultInstance().with { str(1, "Channel") })
        }
        // An activity is picked for a party of two or more, as the room offers it.
        startAtHomeWithFriend()
        fun room() = shown<PartyRoomFragment>()
        fun text(id: Int) = getApplicationString(id)
        tap(R.id.select_activity_button)
        // A search that finds no game offers YouTube instead.
        fun search() = screen()?.findViewById<TextView>(R.id.search_edit_text)
        idleUntil("the search") { search() != null }
        search()!!.text = "zzz"
        tap(R.id.search_youtube_button)

        fun video() = screen()?.views()?.firstOrNull { it.id == R.id.title_view_view && (it as TextView).text.toString() == "Cats" && it.isShown }
        idle { video() != null }
        assertEquals(R.id.you_tube_video_search_fragment, activity.navController.currentDestination?.id)
        tap(video()!!.parent as View)
        fun party() = backend.state.parties[backend.state.accounts[account.id]!!.partyId]!!
        fun nowPlaying() = room()!!.findViewById<TextView>(R.id.now_playing_text_view)!!
        idle { nowPlaying().isShown && nowPlaying().text.toString() == text(R.string.now_playing_youtube) }
        assertEquals(text(R.string.now_playing_youtube), nowPlaying().text.toString())

        // The room's YouTube card, over the video: stopping, once confirmed, ends the party's activity.
        tap(R.id.youtube_activity_button)
        fun card() = room()!!.findViewById<View>(R.id.bottom_card_container)!!
        idle { card().findViewById<View>(R.id.stop_watching_button)?.isShown == true }
        assertEquals("Cats", card().findViewById<TextView>(R.id.title_text_view)!!.text.toString())
        tap(card().findViewById<View>(R.id.stop_watching_button)!!)
        // Bo watches too, so the room asks first.
        tap(text(R.string.youtube_confirm_stop_watching_confirm_button))
        idle { party().activity == null }
        assertNull(party().activity)
    }

    private fun getApplicationString(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
