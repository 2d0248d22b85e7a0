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
import live.bunch.app.HostedAppTest
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatId
import live.bunch.repository.chat.ChatRepository
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.chat.DirectChatViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.annotation.GraphicsMode

/**
 * A direct chat with a friend, opened through its navigator in the signed-in app, shows the
 * messages the chat client keeps, and what is written in its input is sent and listed. The chat
 * list shows the conversations the user has.
 */
class ChatScreenTest : HostedAppTest() {
    private val scope = MainScope()

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        val send = input.views().filterIsInstance<TextView>().single { it.text.toString() == "Send" }
        assertTrue("Send reads on the sheet", send.readable())
        send.performClick()
        idle { "Hi Sam" in messages() }
        assertEquals(listOf("Hi Ada", "Hi Sam"), messages())
        // Each message reads in full on the chat sheet.
        val texts = chat()!!.findViewById<View>(R.id.messages_list_view)!!.views().filterIsInstance<TextView>().filter { it.text.startsWith("Hi") }
        assertTrue(texts.isNotEmpty() && texts.all { it.readable() })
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
        // Each row as a user reads it: the conversation's name and its last message.
        fun rows() = shown<ChatListFragment>()!!.findViewById<RecyclerView>(R.id.items_recycler_view)!!.views()
            .filter { it.id == R.id.title_text_view }.associate { title ->
                (title as TextView).text.toString() to (title.parent as View).requireViewById<TextView>(R.id.subtitle_text_view).text.toString()
            }
        idleUntil("both conversations") { rows().size == 2 && rows().values.none { it.isEmpty() } }
        // The group's name is made from its chat channel's members, which the chat stand-in learns
        // only as they open the channel; its last message is what the row must show.
        assertEquals("See you at 8", rows()["Sam"])
        assertEquals(setOf("See you at 8", "Party at 8"), rows().values.toSet())
        scope.cancel()
    }
}
