package live.bunch.app.fragments.user_profile

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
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
 * Another user's profile, opened as a tap on them opens it: its add-friend button sends the request,
 * and its settings report the user, whom the prompt after the report then blocks.
 */
class UserProfileScreensTest : ScreenTest() {

    private fun openProfileOfBob(): Pair<Account, Account> {
        val me = signIn()
        startApp()
        awaitScreen(R.id.party_fragment)
        val bob = Account(backend.state.newId(), "Bob", 1, 22).apply { username = "bob" }
        backend.state.accounts[bob.id] = bob
        core().get<UserProfileViewModel.Navigator>().navigateToProfile(AccountId(bob.id))
        awaitScreen(R.id.user_profile, R.id.display_name_text_view)
        idleUntil("Bob's name") { view<TextView>(R.id.display_name_text_view).text.toString() == "Bob" }
        return me to bob
    }

    @Test
    fun addFriendOnAnotherUsersProfileSendsTheRequestAndShowsItPending() {
        val (me, bob) = openProfileOfBob()
        idleUntil("the add button") { view<View>(R.id.add_friend_button).isVisible }

        view<View>(R.id.add_friend_button).performClick()
        idleUntil("the request at the backend") { backend.state.friendRequests.containsKey(me.id to bob.id) }
        idleUntil("the pending request") { view<View>(R.id.pending_friend_request_button).isVisible }
    }

    @Test
    fun aReportFromTheProfileSettingsReachesTheBackendAndTheBlockOfferedAfterItToo() {
        val (me, bob) = openProfileOfBob()

        view<View>(R.id.settings_button).performClick()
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
