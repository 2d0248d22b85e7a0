/*
 * Inflates the matched-contact layout for local-contact rows, so both contact kinds share one row
 * design; the view is not attached to the parent.
 */
package live.bunch.app.fragments.party

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemMatchedContactBinding

internal class LocalContactViewHolderFactory : Function2<ViewGroup, LayoutInflater, ViewBinding> {
    override fun invoke(viewGroup: ViewGroup, inflater: LayoutInflater): ViewBinding =
        AdapterItemMatchedContactBinding.inflate(inflater, viewGroup, false)
}
