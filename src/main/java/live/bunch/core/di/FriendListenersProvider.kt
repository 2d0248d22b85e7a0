/*
 * Builds, on demand, the friend-list listeners from the held Koin scope: the user profile
 * repository and the chat repository.
 */
package live.bunch.core.di

import live.bunch.repository.FriendListListener
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.profile.UserProfileRepository
import org.koin.core.scope.Scope

internal class FriendListenersProvider(private val scope: Scope) : Function0<List<FriendListListener>> {
    /**
     * Each call resolves both again, and either cast throws ClassCastException if the binding does
     * not implement FriendListListener.
     */
    override fun invoke(): List<FriendListListener> =
        listOf(
            scope.get<UserProfileRepository>() as FriendListListener,
            scope.get<ChatRepository>() as FriendListListener
        )
}
