/*
 * Checks the running app's add-friends modal in two ways. The first test replaces the list's items
 * with a handmade header and one offline friend built from fixed flows. It then checks how the
 * registered binders draw them and how taps reach the friend's callbacks. The second test finds a
 * backend account by typing its username into the modal's search field, sends the request from
 * that row, and checks that the row's texts stay readable.
 */
package live.bunch.app.fragments.friends

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.flowOf
import live.bunch.app.HostedAppTest
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.backend.Account
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.space.SpaceLocation
import live.bunch.palette.components.PresenceView
import live.bunch.unicorn.databinding.AdapterItemFindNewFriendsBinding
import live.bunch.unicorn.databinding.AdapterItemFriendBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding
import live.bunch.unicorn.databinding.AdapterItemUserOnBunchBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType
import live.bunch.viewmodel.lists.DiffableKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.annotation.GraphicsMode

/** The add-friends modal of the running app binds its list rows through the binders it registers. */
class AddFriendsModalScreenTest : HostedAppTest() {

    /**
     * A friend item whose properties are single-value flows, so its row is fixed: offline, new,
     * two unread messages, wave action. Each callback appends its own name and a space to tapped,
     * so the order of the calls can be read back as one string.
     */
    private class OfflineFriend : AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel {
        override val diffableKey = DiffableKey("ada")
        override val profilePicture = flowOf(ProfilePicture(null, "#FFFFFF"))
        override val displayName = flowOf<String?>("Ada")
        override val presence = flowOf(Presence.OFFLINE)
        override val isRoomLocked = flowOf(false)
        override val isActionButtonEnabled = flowOf(true)
        override val isActionButtonLoading = flowOf(false)
        override val actionType = flowOf(ActionType.WAVE)
        override val isNewFriend = flowOf(true)
        override val unreadMessageCount = flowOf(2)
        override val gameIconUrl = flowOf<URL?>(null)
        override val gameName = flowOf<String?>(null)
        override val location = flowOf<SpaceLocation?>(null)
        override val lastSeen = flowOf<Timestamp?>(null)
        var tapped = ""
        override fun onItemTapped() { tapped += "item " }
        override fun onProfileTapped() { tapped += "profile " }
        override fun onKnockTapped() { tapped += "knock " }
        override fun onJoinTapped() { tapped += "join " }
        override fun onWaveTapped() { tapped += "wave " }
    }

    /**
     * A visible friends section holding just the given friend, which the header row is built from.
     */
    private class Friends(friend: OfflineFriend) : AddFriendsModalViewModel.FriendsSectionViewModel {
        override val diffableKey = DiffableKey("friends")
        override val items = flowOf(listOf(friend))
        override val isVisible = flowOf(true)
    }

    @Test
    fun friendsSectionShowsItsHeaderAndAnOfflineFriendWithUnreadMessagesAndItsWaveButton() {
        // Nobody is signed in here, so the app rests on onboarding and the modal is opened over it
        // through its navigator.
        startApp()
        awaitScreen(R.id.onboarding_start_fragment)
        core().get<AddFriendsModalViewModel.Navigator>().navigateToAddFriendsModal()
        awaitScreen(R.id.add_friends_modal_fragment, R.id.items_recycler_view)
        val modal = screens().filterIsInstance<AddFriendsModalFragment>().single()
        val list = modal.requireView().findViewById<RecyclerView>(R.id.items_recycler_view)!!
        // The modal's own row offers to find friends from contacts.
        idleUntil("the find-friends-from-contacts row") {
            (0 until list.childCount).any { (list.getChildViewHolder(list.getChildAt(it)) as StandardRecyclerViewAdapter.ViewHolder).binding is AdapterItemFindNewFriendsBinding }
        }
        val friend = OfflineFriend()
        val section = Friends(friend)
        // The rows the list would get from a friends section: its header, then the friend.
        (list.adapter as StandardRecyclerViewAdapter).updateItems(listOf(SectionedListItem.Header(section), SectionedListItem.Item(friend)))
        // Idling lets the adapter lay out the two new rows before they are read by position: 0 is
        // the header and 1 is the friend.
        idle()

        val header = AdapterItemSectionHeaderBinding.bind(list.getChildAt(0))
        assertEquals(modal.getString(R.string.friends_section_title), header.root.text)
        val row = AdapterItemFriendBinding.bind(list.getChildAt(1))
        assertEquals("Ada", row.displayNameTextView.text.toString())
        // Unread messages come before being a new friend, in the state and in the tags.
        assertEquals(PresenceView.State.UNREAD_MESSAGES, row.presenceView.state)
        assertEquals("${modal.getString(R.string.unread)} • ${modal.getString(R.string.new_friend)}", row.presenceView.labelTextView.text.toString())
        // A wave action shows the wave button only; the knock, join and here buttons stay hidden.
        assertEquals(listOf(true, false, false, false), listOf(row.waveButton, row.knockButton, row.joinButton, row.hereButton).map { it.isVisible })
        row.waveButton.performClick()
        row.root.performClick()
        // Clicking the wave button and then the row gives exactly "wave item ", so each view
        // reaches one callback and the row click does not fire profile.
        assertEquals("wave item ", friend.tapped)
    }

    /**
     * Runs with Robolectric's native graphics mode, which draws views with real rendering rather
     * than the legacy no-op canvas.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aUserFoundByUsernameShowsUnderUsersOnBunchReadablyAndGetsTheRequest() {
        val me = signIn()
        val bob = Account(backend.state.newId(), "Bob Builder", 1, 22).apply { username = "bobby" }
        backend.state.accounts[bob.id] = bob
        startApp()
        awaitScreen(R.id.party_fragment)
        core().get<AddFriendsModalViewModel.Navigator>().navigateToAddFriendsModal()
        awaitScreen(R.id.add_friends_modal_fragment, R.id.search_edit_text)
        // The user taps the search field before typing; with no clear icon shown, its release is a plain tap.
        val search = view<EditText>(R.id.search_edit_text)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the field's centre, both at time 0, make one tap that lands well
            // inside the field rather than at its edge.
            search.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, search.width / 2f, search.height / 2f, 0))
        }
        search.setText("bobby")
        val title = activity.getString(R.string.users_on_bunch_section_title)
        // Done once the section title, his display name and his @-prefixed username all appear as
        // text on the screen.
        idleUntil("Bob and his username under $title") { listOf(title, "Bob Builder", "@bobby").all { screen()!!.withText(it) != null } }
        // His row as a user sees it once the request is sent: the picture, his name with his
        // username under it, read in full, and the button at the end saying he is requested.
        fun row() = AdapterItemUserOnBunchBinding.bind(screen()!!.withText("Bob Builder")!!.parent.parent as View)
        assertEquals("@bobby", row().mutualFriendsOrUsernameTextView.text.toString())
        tap(row().addButton)
        idleUntil("the request") { backend.state.friendRequests.containsKey(me.id to bob.id) }
        val requested = activity.getString(R.string.add_friends__friend_button_requested)
        idleUntil(requested) { row().addButton.text.toString() == requested }
        // Two more idle passes let the row settle after the button's text changes, before
        // readability is checked.
        idle(2)
        assertTrue(row().displayNameTextView.readable() && row().mutualFriendsOrUsernameTextView.readable())
    }
}
