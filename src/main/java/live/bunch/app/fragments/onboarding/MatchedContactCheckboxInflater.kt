/*
 * Inflates the matched-contact checkbox row layout into a new view binding.
 */
package live.bunch.app.fragments.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemMatchedContactCheckboxBinding

class MatchedContactCheckboxInflater : (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        // Passing false leaves attaching the view to the caller, while the parent still supplies
        // the layout params for the root.
        return AdapterItemMatchedContactCheckboxBinding.inflate(inflater, parent, /* attachToParent= */ false)
    }
}
