/*
 * Header binding action that leaves the given binding unchanged.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding

class NoOpHeaderBindingAction : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
        //do nothing
    }
}
