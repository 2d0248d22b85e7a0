/*
 * Row action that does nothing with the binding it is given.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding

internal class AddMoreFriendsNoOpAction : Function1<ViewBinding, Unit> {
    override fun invoke(binding: ViewBinding) {
        // no-op
    }
}
