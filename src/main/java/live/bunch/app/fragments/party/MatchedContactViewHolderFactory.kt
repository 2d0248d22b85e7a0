/*
 * Inflates the matched-contact row layout; passing false leaves the view unattached, with the
 * parent used only for layout parameters.
 */
package live.bunch.app.fragments.party

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemMatchedContactBinding

internal class MatchedContactViewHolderFactory : Function2<ViewGroup, LayoutInflater, ViewBinding> {
    override fun invoke(viewGroup: ViewGroup, inflater: LayoutInflater): ViewBinding =
        AdapterItemMatchedContactBinding.inflate(inflater, viewGroup, false)
}
