/*
 * Binding action that does nothing with the suggested-friend binding.
 */
package live.bunch.app.fragments.party.modules

import androidx.viewbinding.ViewBinding

class SuggestedFriendBindingAction:Function1<ViewBinding,Unit>{
    override fun invoke(binding:ViewBinding) {}
}
