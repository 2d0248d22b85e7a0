/*
 * Wraps the app's suspending token source as a blocking SDK TokenProvider; a missing result yields
 * an empty token.
 */
package live.bunch.chat

import io.getstream.chat.android.client.token.TokenProvider

import kotlinx.coroutines.runBlocking

fun ChatController.TokenProvider.toGetStreamTokenProvider(): TokenProvider {
    val provider = this
    return object : TokenProvider {
        override fun loadToken(): String = runBlocking { provider.getToken() }.result?.rawValue ?: ""
    }
}
