/*
 * Section-level binding action that does nothing with the binding passed in.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding

class NoOpSectionBindingAction : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
        //do nothing
    }
}
