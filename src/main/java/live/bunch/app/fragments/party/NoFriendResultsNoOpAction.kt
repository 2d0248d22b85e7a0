/*
 * Row action for the no-friend-results row that leaves the binding untouched.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding

internal class NoFriendResultsNoOpAction : Function1<ViewBinding, Unit> {
    override fun invoke(binding: ViewBinding) {
        // no-op
    }
}
