package live.bunch.app.fragments.user_profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import live.bunch.app.fragments.standard.ScreenTest
import live.bunch.backend.Account
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.AccountId
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get

/**
 * Another user's profile, opened as a tap on them opens it: it shows the one action that fits the
 * relationship, its add-friend button sends the request, and its settings report the user, whom the
 * prompt after the report then blocks.
 */
class UserProfileScreensTest : ScreenTest() {

    /**
     * Signs in, [other] making the account whose profile opens as the signed-in account is set up (a
     * stranger, Bob, unless given), starts the app and opens that profile.
     */
    private fun openProfile(
        other: (me: Account) -> Account = { Account(backend.state.newId(), "Bob", 1, 22).apply { username = "bob" }.also { backend.state.accounts[it.id] = it } },
    ): Pair<Account, Account> {
        lateinit var them: Account
        val me = signIn { them = other(this) }
        startApp()
        awaitScreen(R.id.party_fragment)
        core().get<UserProfileViewModel.Navigator>().navigateToProfile(AccountId(them.id))
        awaitScreen(R.id.user_profile, R.id.display_name_text_view)
        idleUntil("${them.displayName}'s name") { view<TextView>(R.id.display_name_text_view).text.toString() == them.displayName }
        return me to them
    }

    /** The actions of the profile's button container that a user sees. */
    private fun shownActions() = view<ViewGroup>(R.id.button_container).children.filter { it.isShown }.map { it.id }.toList()

    @Test
    fun aFriendsProfileOffersOnlyAWaveWithEveryControlInReach() {
        openProfile { me -> friend(me, backend.state.newId(), "Cid") }
        idleUntil("wave alone") { shownActions() == listOf(R.id.wave_button) }
        assertEquals(emptyList<View>(), screen()!!.unreachableControls())
    }

    @Test
    fun aStrangersProfileOffersOnlyAddFriendWhichSendsTheRequestAndShowsItPending() {
        val (me, bob) = openProfile()
        idleUntil("add friend alone") { shownActions() == listOf(R.id.add_friend_button) }
        assertEquals(emptyList<View>(), screen()!!.unreachableControls())

        tap(view<View>(R.id.add_friend_button))
        idleUntil("the request at the backend") { backend.state.friendRequests.containsKey(me.id to bob.id) }
        idleUntil("the pending request alone") { shownActions() == listOf(R.id.pending_friend_request_button) }
    }

    @Test
    fun aReportFromTheProfileSettingsReachesTheBackendAndTheBlockOfferedAfterItToo() {
        val (me, bob) = openProfile()

        tap(view<View>(R.id.settings_button))
        awaitScreen(R.id.user_profile_settings_fragment, R.id.choices_container)
        tap(activity.getString(R.string.friends_report))
        awaitScreen(R.id.report_reason_picker_fragment, R.id.choices_container)
        tap(activity.getString(R.string.safety_spam))
        awaitScreen(R.id.post_report_block_fragment)
        tap(activity.getString(R.string.friends_yes_block))
        idleUntil("the block") { bob.id in me.blocked }

        assertEquals(1, backend.state.reports.count { it.first == me.id && it.second == bob.id })
    }
}
