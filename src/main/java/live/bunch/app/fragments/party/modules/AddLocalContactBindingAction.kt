/*
 * Binding action that does nothing with the local-contact binding.
 */
package live.bunch.app.fragments.party.modules

import androidx.viewbinding.ViewBinding

class AddLocalContactBindingAction:Function1<ViewBinding,Unit>{
    override fun invoke(binding:ViewBinding) {}
}
