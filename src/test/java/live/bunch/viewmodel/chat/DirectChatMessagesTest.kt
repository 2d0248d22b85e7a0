/*
 * Connects a real chat client as one account, then opens and initializes a direct channel, sends a
 * message and waits for the chat list to report it. Each step runs as a coroutine on the main
 * dispatcher and is awaited with answer, which drives Robolectric's main looper until the result
 * is in.
 */
package live.bunch.viewmodel.chat

import android.os.Looper
import io.getstream.chat.android.client.ChatClient
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import live.bunch.chat.ChatControllerImpl
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.ChatToken
import live.bunch.network.apiSuccess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A direct chat over the chat client: the signed-in user opens the chat with a friend, sends a
 * message, and the chat list's channel shows it as the most recent message, sent by them.
 */
@RunWith(RobolectricTestRunner::class)
class DirectChatMessagesTest {
    private val scope = MainScope()

    /**
     * Polls up to 100 times. Each round sleeps 10 ms so the client's own threads can work, then
     * idles the main looper for 10 ms so steps posted to it run. getCompleted rethrows if the
     * deferred failed, and after the last round this throws "no answer".
     */
    private fun <T> Deferred<T>.answer(): T {
        repeat(100) {
            if (isCompleted) return getCompleted()
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
        }
        error("no answer")
    }

    @Test
    fun aSentMessageIsTheDirectChatsMostRecent() {
        val client = ChatClient.Builder("key", RuntimeEnvironment.getApplication()).build()
        val chats = ChatControllerImpl(lazy { client }, scope)
        val ada = AccountId("ada")
        val withSam = ChatId.Direct(AccountId("sam"))

        assertEquals(true, scope.async { chats.connect(ada) { apiSuccess(ChatToken("chat-ada")) } }.answer().isSuccess)
        val channel = chats.channel(withSam)
        val cid = scope.async { channel.initialize() }.answer().result!!
        assertEquals(true, scope.async { channel.sendMessage("Hi Sam", null) }.answer().isSuccess)

        // Waits for the first list in which some channel has a most recent message; single then
        // requires that list to hold only this chat.
        val listed = scope.async { chats.channels.first { list -> list.any { it.mostRecentMessage != null } } }.answer().single()
        assertEquals(listOf(withSam, cid, "Hi Sam", ada), listOf(listed.chatId, listed.cid, listed.mostRecentMessage?.textContent, listed.mostRecentMessage?.author))
        scope.cancel()
    }
}
