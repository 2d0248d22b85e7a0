/*
 * Binding action that does nothing with the see-more binding.
 */
package live.bunch.app.fragments.party.modules

import androidx.viewbinding.ViewBinding

class SeeMoreBindingAction:Function1<ViewBinding,Unit>{
    override fun invoke(binding:ViewBinding) {}
}
