package live.bunch.app.fragments.party.room

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import live.bunch.app.fragments.party.PartyRoomFragment
import live.bunch.group.video.chat.party.games.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The party room lays its controls out over the Unity world as a hub does, readable and in reach. */
class PartyRoomLayoutTest : PartyRoomHostedTest() {

    @Test
    fun theRoomShowsItsTopBarTabBarAndRightColumnReadablyWithEveryControlInReach() {
        startAtHomeWithFriend()
        val room = shown<PartyRoomFragment>()!!
        val name = room.requireViewById<TextView>(R.id.space_name_text_view)
        idle { name.text.toString() == activity.getString(R.string.title_your_home) }
        assertEquals(activity.getString(R.string.title_your_home), name.text.toString())
        assertTrue(name.reachable())
        val tabBar = room.requireViewById<ViewGroup>(R.id.rounded_tab_bar)
        assertEquals(5, tabBar.childCount)
        for (it in listOf(tabBar, room.requireViewById<View>(R.id.right_column))) assertTrue(it.isShown && it.reachable())
        // Over the dark world every text the room shows is light.
        val texts = room.views().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }
        assertTrue(texts.all { Color.luminance(it.currentTextColor) > 0.8f })
        // Controls that the room shows late are laid out a frame later.
        idle { room.unreachableControls().isEmpty() }
        assertEquals(emptyList<View>(), room.unreachableControls())
    }
}
