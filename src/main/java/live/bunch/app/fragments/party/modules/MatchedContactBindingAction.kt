/*
 * Binding action that does nothing with the matched-contact binding.
 */
package live.bunch.app.fragments.party.modules

import androidx.viewbinding.ViewBinding

class MatchedContactBindingAction:Function1<ViewBinding,Unit>{
    override fun invoke(binding:ViewBinding) {}
}
