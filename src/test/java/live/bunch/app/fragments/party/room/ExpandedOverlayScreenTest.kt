package live.bunch.app.fragments.party.room

import android.view.View
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.bunch.group.video.chat.party.games.R
import live.bunch.palette.components.TopBarPartyControlButton
import live.bunch.video.VideoController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * In a party at home, the minimized video overlay opens expanded: its top bar mutes incoming
 * audio, and a friend's tile in the call offers to mute the friend.
 */
class ExpandedOverlayScreenTest : PartyRoomHostedTest() {

    @Test
    fun inAPartyTheMinimizedOverlayOpensTheExpandedOneWhoseTopBarMutesIncomingAudio() {
        startAtHomeWithFriend()
        tapInto(R.id.minimized_overlay, R.id.expanded_overlay_fragment)
        idle { screen()?.findViewById<View>(R.id.sound_button) != null }
        val sound = view<TopBarPartyControlButton>(R.id.sound_button)
        assertEquals(TopBarPartyControlButton.State.ENABLED, sound.state)

        sound.performClick()
        idle { sound.state == TopBarPartyControlButton.State.DISABLED }
        assertEquals(TopBarPartyControlButton.State.DISABLED, sound.state)
        assertTrue(runBlocking { GlobalContext.get().get<VideoController>().localMedia.isAllIncomingAudioMuted.first() })
    }

    @Test
    fun aFriendsTileInTheCallOffersToMuteTheFriend() {
        startAtHomeWithFriend()
        inFriendsCall {
            tapInto(R.id.minimized_overlay, R.id.expanded_overlay_fragment)

            tapInto(R.id.settings_button, R.id.expanded_overlay_user_settings_fragment)
            tap(activity.getString(R.string.mute))
            awaitScreen(R.id.expanded_overlay_fragment)
            // The tiles are built anew whenever the participants change: read the indicator afresh.
            fun muted() = view<View>(R.id.muted_indicator)
            idle { muted().isShown }
            assertTrue(muted().isShown)
        }
    }
}
