/*
 * Row action for matched-contact rows that does nothing with the binding.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding

internal class MatchedContactNoOpAction : Function1<ViewBinding, Unit> {
    override fun invoke(binding: ViewBinding) {
        // no-op
    }
}
