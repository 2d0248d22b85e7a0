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
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatId
import live.bunch.model.ColorHex
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubProfile
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.chat.GroupChatViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.annotation.GraphicsMode

/**
 * A direct chat with a friend, opened through its navigator in the signed-in app, shows the
 * messages the chat client keeps, and what is written in its input is sent and listed. The chat
 * list shows the conversations the user has, the group's and the club's on the channels the
 * backend made for them.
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
        idleUntil("the direct chat's cid") { cid.isCompleted }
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
    fun theChatListShowsTheDirectGroupAndClubConversationsWithTheirLastMessages() {
        val me = signIn()
        friend(me, "sam", "Sam")
        friend(me, "lio", "Lio")
        friend(me, "mara", "Mara")
        startApp()
        awaitScreen(R.id.party_fragment)
        val chats = core().get<ChatRepository>()
        val withSam = ChatId.Direct(AccountId("sam"))
        val made = scope.async {
            // The backend makes the group's and the club's chat channels as it makes them.
            val group = ChatId.Group(chats.createGroup(listOf(AccountId("lio"), AccountId("mara"))).result!!.id)
            val clubId = core().get<ClubsRepository>().createClub(ClubProfile("Climbers", null, ClubIcon("*", ColorHex("#2E7D32")))).result!!
            val club = ChatId.Club(chats.group(clubId).first()!!.single().id, clubId)
            listOf(withSam to "Hi Sam", withSam to "See you at 8", group to "Hi both", group to "Party at 8", club to "Climb at 9")
                .forEach { (chat, text) -> chats.sendMessage(chat, text, null).result!! }
            group
        }
        idleUntil("the messages sent") { made.isCompleted }
        val group = made.getCompleted()

        core().get<ChatListViewModel.Navigator>().navigateToChatList()
        awaitScreen(R.id.chat_list_fragment, R.id.items_recycler_view)
        // Each row as a user reads it, scrolled into view in turn: the conversation's name and its last message.
        fun rows() = shown<ChatListFragment>()!!.findViewById<RecyclerView>(R.id.items_recycler_view)!!.let { list ->
            (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { position ->
                list.layOutAt(position)
                list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.title_text_view)?.let { title ->
                    title.text.toString() to (title.parent as View).requireViewById<TextView>(R.id.subtitle_text_view).text.toString()
                }
            }.toMap()
        }
        idle { rows().let { it.size == 3 && it.none { (title, last) -> title.isEmpty() || last.isEmpty() } } }
        assertEquals(mapOf("Sam" to "See you at 8", "Lio, Mara, You" to "Party at 8", "Climbers" to "Climb at 9"), rows())

        // The group chat is titled with its members' names and counts all three.
        core().get<GroupChatViewModel.Navigator>().navigateToGroupChat(group)
        fun header(id: Int) = shown<ChatFragment>()?.findViewById<TextView>(id)?.text?.toString().orEmpty()
        // The count comes with the group, the name once the members' profiles are read, which may be later.
        idle { header(R.id.online_member_text_view).endsWith("3") && header(R.id.display_name_text_view).isNotEmpty() }
        assertEquals("Lio, Mara, You", header(R.id.display_name_text_view))
        assertTrue(header(R.id.online_member_text_view), header(R.id.online_member_text_view).endsWith(": 3"))
        scope.cancel()
    }
}
