/*
 * Row action for the friend-requests banner that does nothing with the binding.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding

internal class FriendRequestsNoOpAction : Function1<ViewBinding, Unit> {
    override fun invoke(binding: ViewBinding) {
        // no-op
    }
}
