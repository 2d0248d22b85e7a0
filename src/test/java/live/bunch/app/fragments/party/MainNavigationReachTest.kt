package live.bunch.app.fragments.party

import android.view.View
import android.view.ViewGroup
import live.bunch.app.fragments.party.modules.MyPartyModuleFragment
import live.bunch.app.fragments.party.modules.NotificationsModuleFragment
import live.bunch.app.fragments.party.modules.ProfileModuleFragment
import live.bunch.app.fragments.party.room.PartyRoomHostedTest
import live.bunch.app.fragments.shop.ShopFragment
import live.bunch.app.fragments.space.ExploreModuleFragment
import live.bunch.group.video.chat.party.games.R
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Signed in, each tab of the party room's tab bar (friends, explore, notifications, shop, profile)
 * opens its sheet, and every control a user taps there has a size and lies inside the window.
 */
class MainNavigationReachTest : PartyRoomHostedTest() {

    @Test
    fun eachTabsSheetKeepsItsControlsWithinReach() {
        startInPartyRoom()
        // Each sheet by the index of its item in the room's tab bar.
        val sheets = listOf(0 to MyPartyModuleFragment::class, 1 to ExploreModuleFragment::class, 2 to NotificationsModuleFragment::class,
            3 to ShopFragment::class, 4 to ProfileModuleFragment::class)
        for ((index, sheet) in sheets) {
            tap(shown<PartyRoomFragment>()!!.findViewById<ViewGroup>(R.id.rounded_tab_bar)!!.getChildAt(index))
            // Sheets inflated off the main thread show an empty frame until their layout lands.
            idleUntil(sheet.java.simpleName) { sheet.isInstance(screens().last()) && ((screen() as? ViewGroup)?.childCount ?: 0) > 0 }
            idle(10)
            assertEquals(sheet.java.simpleName, emptyList<View>(), screen()!!.unreachableControls())
            activity.navController.popBackStack()
            idleUntil("the room") { screens().last() is PartyRoomFragment }
        }
    }
}
