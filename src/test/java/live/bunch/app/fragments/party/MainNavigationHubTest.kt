package live.bunch.app.fragments.party

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import live.bunch.app.HostedAppTest
import live.bunch.app.MainActivity
import live.bunch.backend.Space
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.v1.SpaceType
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get

/**
 * The signed-in hub opens on the tab asked for. Friends and chat (job 21): a search that finds no
 * one says so, one that finds a friend lists them and their row opens their profile; the tab bar
 * turns the pages, its hero item keeping its own size. Explore (job 14): a tapped public space is
 * joined.
 */
class MainNavigationHubTest : HostedAppTest() {

    /** Opens the hub from the party room, where the signed-in app lands first. */
    private fun MainActivity.openHub(tab: MainNavigationViewModel.Tab) {
        idle { navController.currentDestination?.id == R.id.party_fragment }
        core().get<MainNavigationViewModel.Navigator>().navigateToMainNavigation(tab)
    }

    private fun MainActivity.hub() = shown<MainNavigationFragment>()

    private fun MainActivity.pager() = hub()?.findViewById<ViewPager2>(R.id.content_view_pager)

    /** The pager's page at [position]: Explore first, then friends and chat. */
    private fun MainActivity.page(position: Int) =
        (pager()?.getChildAt(0) as RecyclerView?)?.findViewHolderForAdapterPosition(position)?.itemView

    private fun View.rows(): List<View> = findViewById<RecyclerView>(R.id.items_recycler_view)
        ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()

    private fun View.rowShowing(textViewId: Int, text: String) =
        rows().firstOrNull { it.findViewById<TextView>(textViewId)?.text?.toString() == text }

    @Test
    fun opensOnTheFriendsAndChatTabWhoseSearchSaysWhenNoFriendMatchesAndTabBarTurnsThePages() {
        signIn()
        startApp()
        activity.openHub(MainNavigationViewModel.Tab.FRIENDS_AND_CHAT)
        fun page() = activity.page(1)
        idle { page()?.findViewById<TextView>(R.id.search_edit_text) != null }
        assertEquals(1, activity.pager()!!.currentItem)

        page()!!.findViewById<TextView>(R.id.search_edit_text)!!.text = "zzz"
        val noResults = activity.getString(R.string.search_no_results_for_x, "zzz")
        fun rows() = page()?.rows().orEmpty().mapNotNull { it.findViewById<TextView>(R.id.no_results_text_view)?.text?.toString() }
        idle { noResults in rows() }
        assertEquals(listOf(noResults), rows())

        // The tab bar's first item, Explore, turns the pager to the first page.
        activity.hub()!!.findViewById<ViewGroup>(R.id.bottom_navigation)!!.getChildAt(0)!!.performClick()
        idle { activity.pager()!!.currentItem == 0 }
        assertEquals(0, activity.pager()!!.currentItem)
    }

    @Test
    fun theTabBarsHeroItemKeepsItsOwnSize() {
        signIn()
        startApp()
        activity.openHub(MainNavigationViewModel.Tab.FRIENDS_AND_CHAT)
        // The third item, select activity, is the hero.
        fun hero() = activity.hub()?.findViewById<ViewGroup>(R.id.bottom_navigation)?.getChildAt(2)
        idleUntil("the tab bar") { hero() != null }
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.rounded_tab_bar_hero_item_width), hero()!!.layoutParams.width)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.rounded_tab_bar_hero_item_height), hero()!!.layoutParams.height)
    }

    @Test
    fun aSearchedFriendsRowOpensTheirProfile() {
        val ana = signIn()
        friend(ana, backend.state.newId(), "Bob")
        startApp()
        activity.openHub(MainNavigationViewModel.Tab.FRIENDS_AND_CHAT)
        idle { activity.page(1)?.findViewById<TextView>(R.id.search_edit_text) != null }
        activity.page(1)!!.findViewById<TextView>(R.id.search_edit_text)!!.text = "bo"
        fun bobRow() = activity.page(1)?.rowShowing(R.id.display_name_text_view, "Bob")
        idle { bobRow() != null }

        bobRow()!!.performClick()
        awaitScreen(R.id.user_profile)
    }

    @Test
    fun aPublicSpaceTappedOnTheExploreTabIsJoined() {
        backend.state.spaces["beach"] = Space("beach", SpaceType.SPACE_TYPE_PUBLIC, "Beach", null, null)
        val ana = signIn()
        startApp()
        activity.openHub(MainNavigationViewModel.Tab.EXPLORE)
        fun beachRow() = activity.page(0)?.rowShowing(R.id.space_name_text_view, "Beach")
        idle { beachRow() != null }

        beachRow()!!.performClick()
        // The signed-in app starts in Ana's home; the tap moves her into the beach's instance.
        fun spaceOfAna() = ana.instanceId?.let { backend.state.instances[it] }?.spaceId
        idle { spaceOfAna() == "beach" }
        assertEquals("beach", spaceOfAna())
    }
}
