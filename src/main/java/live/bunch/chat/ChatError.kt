/*
 * Converts a Stream ChatError into a ChatException, choosing RemoteUserNotRegisteredException for
 * one specific network error.
 */
package live.bunch.chat

import io.getstream.chat.android.client.errors.ChatError
import io.getstream.chat.android.client.errors.ChatNetworkError

internal fun ChatError.toException(): ChatException = when(this) {
    is ChatNetworkError              -> {
        // All three must match: stream code 4, status 400 and that description text.
        if (streamCode == 4 &&
            statusCode == 400  &&
            description.contains("Please create the user objects before setting up the channel")
        ) {
            // Mapping: channel creation failed because the remote user isn't registered
            RemoteUserNotRegisteredException(message, cause)
        } else ChatException(message, cause)
    }
    else                            -> ChatException(message, cause)
}
