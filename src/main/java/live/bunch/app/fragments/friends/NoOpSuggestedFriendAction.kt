/*
 * Suggested-friend binding action with an empty body; it changes nothing.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding

class NoOpSuggestedFriendAction : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
    }
}
