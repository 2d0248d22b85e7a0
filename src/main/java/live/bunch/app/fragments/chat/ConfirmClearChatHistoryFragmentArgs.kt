/*
 * Carries the name for the clear-chat-history confirmation; fromBundle reads it from the Bundle's
 * "name" string entry.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.navigation.requireStringArg

data class ConfirmClearChatHistoryFragmentArgs(val name: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ConfirmClearChatHistoryFragmentArgs(bundle.requireStringArg("name"))
    }
}
