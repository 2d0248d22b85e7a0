package live.bunch.app.fragments.party

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import live.bunch.app.HostedAppTest
import live.bunch.app.MainActivity
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.AccountType
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Robolectric

/**
 * The hub opens on the tab asked for; a signed-in user's friend search there that finds no one says
 * so; its tab bar turns the pages.
 */
class MainNavigationHubTest : HostedAppTest() {

    @Test
    fun opensOnTheFriendsAndChatTabWhoseSearchSaysWhenNoFriendMatchesAndTabBarTurnsThePages() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Signed up through the app's own repository: the search asks the backend stand-in.
        val signUp = CoroutineScope(Dispatchers.Main).async {
            core().get<AccountRepository>().createAccount(AccountType.REGISTERED, "Ada", 21, ThirdPartyAuthToken.Firebase("ada")).requireSuccess()
        }
        idle { signUp.isCompleted }
        signUp.getCompleted()
        core().get<MainNavigationViewModel.Navigator>().navigateToMainNavigation(MainNavigationViewModel.Tab.FRIENDS_AND_CHAT)
        fun hub() = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.fragments?.filterIsInstance<MainNavigationFragment>()?.firstOrNull()?.view
        fun pager() = hub()?.findViewById<ViewPager2>(R.id.content_view_pager)
        // The pager's page for the friends and chat tab, the second of four.
        fun page() = (pager()?.getChildAt(0) as RecyclerView?)?.findViewHolderForAdapterPosition(1)?.itemView
        idle { page()?.findViewById<TextView>(R.id.search_edit_text) != null }
        assertEquals(1, pager()!!.currentItem)

        page()!!.findViewById<TextView>(R.id.search_edit_text)!!.text = "zzz"
        val noResults = activity.getString(R.string.search_no_results_for_x, "zzz")
        fun rows() = page()!!.findViewById<RecyclerView>(R.id.items_recycler_view)!!.let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it)?.findViewById<TextView>(R.id.no_results_text_view)?.text?.toString() }
        }
        idle { noResults in rows() }
        assertEquals(listOf(noResults), rows())

        // The tab bar's first item, Explore, turns the pager to the first page.
        hub()!!.findViewById<ViewGroup>(R.id.bottom_navigation)!!.getChildAt(0)!!.performClick()
        idle { pager()!!.currentItem == 0 }
        assertEquals(0, pager()!!.currentItem)
    }
}
