/*
 * Drives the add-friend-by-username dialog in the hosted app. It signs in, waits for the party
 * screen, adds an account with a username to the backend and opens the dialog through its
 * navigator. It then types the name and waits for two things: the backend recording the request
 * from the user to that account, and the dialog leaving the navigation destination.
 */
package live.bunch.app.fragments.friends

import android.view.View
import android.widget.EditText
import live.bunch.app.fragments.standard.ScreenTest
import live.bunch.backend.Account
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.friends.add_friends.AddFriendByUsernameViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get

/** The add-friend-by-username dialog sends a friend request to the account the typed username names. */
class AddFriendByUsernameScreenTest : ScreenTest() {

    @Test
    fun aTypedUsernameGetsTheFriendRequestAndTheDialogCloses() {
        val me = signIn()
        startApp()
        awaitScreen(R.id.party_fragment)
        // Bob exists only in the backend's account map, keyed by his id. His username is lowercase
        // while the typed text is capitalised.
        val bob = Account(backend.state.newId(), "Bob", 1, 22).apply { username = "bob" }
        backend.state.accounts[bob.id] = bob
        core().get<AddFriendByUsernameViewModel.Navigator>().navigateToAddFriendByUsername(null)
        awaitScreen(R.id.add_friend_by_username_fragment, R.id.username_edit_text)

        // The username is sent lowercased, as the backend keeps it.
        view<EditText>(R.id.username_edit_text).setText("Bob")
        // The button is polled until it enables before the click, so the click is not sent while
        // sending is still off.
        idleUntil("send enabled") { view<View>(R.id.send_friend_request_button).isEnabled }
        view<View>(R.id.send_friend_request_button).performClick()
        idleUntil("the request") { backend.state.friendRequests.containsKey(me.id to bob.id) }
        idleUntil("the dialog closed") { activity.navController.currentDestination?.id != R.id.add_friend_by_username_fragment }
        assertTrue(backend.state.friendRequests.containsKey(me.id to bob.id))
    }
}
