/*
 * Lets callers observe, as a stream of booleans, whether the user is at a given navigation
 * location.
 */
package live.bunch.viewmodel.navigation

import kotlinx.coroutines.flow.Flow

import live.bunch.model.chat.ChatId

interface NavigationLocationProvider {

    fun isUserInLocation(location: Location): Flow<Boolean>

    sealed class Location {
        object ExpandedOverlay : Location()
        object MainNavigation : Location()
        object PartyRoom : Location()
        // A chat location holds the chat id, so each chat is a distinct location.
        data class Chat(val chatId: ChatId) : Location()
    }
}
