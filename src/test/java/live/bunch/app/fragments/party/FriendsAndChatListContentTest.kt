/*
 * Inflates the friends-and-chat list content layout in a bare Robolectric activity, binds it to
 * hand-built fake view models, and checks the rows and callbacks it produces. The fakes share the
 * `taps` list, so each tap callback records a label in the order the test clicks. The search fake
 * writes the typed term into `searchTerms`, the same flow it exposes as `searchTerm`, so the test
 * can read back what the view reported. The order matters: bind first, then idle the main looper,
 * and only then inspect children.
 */
package live.bunch.app.fragments.party

import android.app.Activity
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Timestamp
import live.bunch.model.chat.ChatMessageDeliveryStatus
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.TopBarViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.ChatsSectionViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.DirectChatItemViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.ItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The list's rows come from its sections: the chats section gets its header with the new-chat
 * button, a direct chat row shows the name and the empty-chat placeholder, and taps and search
 * input reach the view models.
 */
@RunWith(RobolectricTestRunner::class)
class FriendsAndChatListContentTest {
    /**
     * Each fake's tap callback appends its label here, and the last assertion compares the whole
     * sequence, so reordering the clicks below changes the expected list.
     */
    private val taps = mutableListOf<String>()

    private val directChat = object : DirectChatItemViewModel {
        override val diffableKey = DiffableKey("ada")
        override val deliveryStatus: Flow<ChatMessageDeliveryStatus?> = flowOf(null)
        override val displayName: Flow<String?> = flowOf("Ada")
        // With no recent message, the test expects the row's subtitle to show the empty-chat
        // placeholder string.
        override val mostRecentMessage: Flow<String?> = flowOf(null)
        override val mostRecentMessageTimestamp: Flow<Timestamp?> = flowOf(null)
        override val profilePicture = flowOf(null)
        override val unreadMessageCount = flowOf(0)
        override fun onItemTapped() { taps += "chat" }
        override fun onProfileTapped() { taps += "profile" }
    }

    private val chats = object : ChatsSectionViewModel {
        override val diffableKey = DiffableKey("chats")
        // A single item, so with the section's header the list should hold exactly 2 rows.
        override val items: Flow<List<ItemViewModel>> = flowOf(listOf(directChat))
        override val isVisible = flowOf(true)
        override val isNewChatButtonVisible = flowOf(true)
        override fun onNewChatTapped() { taps += "new chat" }
    }

    /**
     * Starts empty; `onSearchTermChanged` overwrites it, making it both the exposed `searchTerm`
     * and the record the final assertion reads.
     */
    private val searchTerms = MutableStateFlow("")

    private val viewModel = object : FriendsAndChatListViewModel {
        // Throws if read, so the test fails with this message if binding the list touches the top
        // bar.
        override val topBar: TopBarViewModel get() = error("not bound by the list")
        override val sections = flowOf(listOf(chats))
        override val searchTerm = searchTerms
        override val isSearchFocused = flowOf(false)
        override fun onSearchTermChanged(searchTerm: String) { searchTerms.value = searchTerm }
        override fun onSearchFocusChanged(isFocused: Boolean) = Unit
    }

    @Test
    fun chatsSectionShowsItsHeaderAndRowsAndPassesTapsAndSearchOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = ViewFriendsAndChatListContentBinding.bind(activity.layoutInflater.inflate(R.layout.view_friends_and_chat_list_content, null))
        activity.setContentView(binding.root)
        binding.bind(viewModel)
        // Runs queued main-thread work so the bound flows deliver and the RecyclerView lays out
        // its rows before they are counted.
        ShadowLooper.idleMainLooper()

        val rows = binding.itemsRecyclerView
        // The chats header plus the one direct chat gives 2.
        assertEquals(2, rows.childCount)
        val header = rows.getChildAt(0)!!
        assertEquals(activity.getString(R.string.chat_messages_title), header.findViewById<TextView>(R.id.header)!!.text.toString())
        // The header's button should reach `onNewChatTapped`, recording "new chat" first.
        header.findViewById<View>(R.id.button)!!.performClick()
        val chatRow = rows.getChildAt(1)!!
        assertEquals("Ada", chatRow.findViewById<TextView>(R.id.title_text_view)!!.text.toString())
        assertEquals(activity.getString(R.string.chat_list_empty_chat_placeholder), chatRow.findViewById<TextView>(R.id.subtitle_text_view)!!.text.toString())
        chatRow.performClick()
        chatRow.findViewById<View>(R.id.profile_picture_image_view)!!.performClick()
        assertEquals(listOf("new chat", "chat", "profile"), taps)

        // The term is checked without idling, so the text change is expected to reach
        // `onSearchTermChanged` synchronously.
        binding.searchEditText.setText("ad")
        assertEquals("ad", searchTerms.value)
    }
}
