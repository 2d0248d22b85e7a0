package live.bunch.app.fragments.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.models.User
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import live.bunch.app.HostedAppTest
import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatId
import live.bunch.repository.chat.ChatRepository
import live.bunch.unicorn.databinding.AdapterItemDirectChatBinding
import live.bunch.unicorn.databinding.AdapterItemGroupChatBinding
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.chat.DirectChatViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get

/**
 * A direct chat with a friend, opened through its navigator in the signed-in app, shows the
 * messages the chat client keeps, and what is written in its input is sent and listed. The chat
 * list shows the conversations the user has.
 */
class ChatScreenTest : HostedAppTest() {
    private val scope = MainScope()

    @Test
    fun aDirectChatShowsTheKeptMessagesAndSendsWhatIsWritten() {
        val me = signIn()
        friend(me, "sam", "Sam")
        startApp()
        awaitScreen(R.id.party_fragment)
        val withSam = ChatId.Direct(AccountId("sam"))
        val cid = scope.async { core().get<ChatRepository>().getCidForChatId(withSam) }
        idle { cid.isCompleted }
        core().get<ChatClient>().store.send(cid.getCompleted().result!!.rawValue, User("sam", "Sam"), "Hi Ada", null)

        core().get<DirectChatViewModel.Navigator>().navigateToDirectChat(withSam)
        fun chat() = shown<ChatFragment>()
        fun messages() = chat()?.findViewById<View>(R.id.messages_list_view)?.views().orEmpty().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.startsWith("Hi") }
        idle { "Hi Ada" in messages() }
        assertEquals(listOf("Hi Ada"), messages())

        val input = chat()!!.findViewById<View>(R.id.input_view)!!
        input.views().filterIsInstance<EditText>().single().setText("Hi Sam")
        input.views().filterIsInstance<TextView>().single { it.text.toString() == "Send" }.performClick()
        idle { "Hi Sam" in messages() }
        assertEquals(listOf("Hi Ada", "Hi Sam"), messages())
        scope.cancel()
    }

    @Test
    fun theChatListShowsTheDirectAndTheGroupConversationWithTheirLastMessages() {
        val me = signIn()
        friend(me, "sam", "Sam")
        friend(me, "lee", "Lee")
        startApp()
        awaitScreen(R.id.party_fragment)
        val chats = core().get<ChatRepository>()
        val withSam = ChatId.Direct(AccountId("sam"))
        val sent = scope.async {
            val group = ChatId.Group(chats.createGroup(listOf(AccountId("sam"), AccountId("lee"))).result!!.id)
            listOf(withSam to "Hi Sam", withSam to "See you at 8", group to "Hi both", group to "Party at 8")
                .forEach { (chat, text) -> chats.sendMessage(chat, text, null).result!! }
        }
        idleUntil("the messages sent") { sent.isCompleted }
        sent.getCompleted()

        core().get<ChatListViewModel.Navigator>().navigateToChatList()
        awaitScreen(R.id.chat_list_fragment, R.id.items_recycler_view)
        fun rows() = shown<ChatListFragment>()!!.findViewById<RecyclerView>(R.id.items_recycler_view)!!
            .let { list -> (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as StandardRecyclerViewAdapter.ViewHolder).binding.javaClass } }
        idleUntil("both conversations") { rows().toSet() == setOf(AdapterItemDirectChatBinding::class.java, AdapterItemGroupChatBinding::class.java) }
        // The rows' last messages, as the list's view model gives them.
        val lastMessages = scope.async {
            core().viewModels.chatList(false, scope).sections.first { it.single() is ChatListViewModel.ChatsSectionViewModel }
                .single().items.first { it.size == 2 }.map { item ->
                when (item) {
                    is ChatListViewModel.DirectChatItemViewModel -> item.mostRecentMessage.first()
                    is ChatListViewModel.GroupChatItemViewModel -> item.mostRecentMessage.first().content
                    else -> item.toString()
                }
            }
        }
        idleUntil("the last messages") { lastMessages.isCompleted }
        assertEquals(setOf("See you at 8", "Party at 8"), lastMessages.getCompleted().toSet())
        scope.cancel()
    }
}
