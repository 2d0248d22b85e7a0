/*
 * Inflates the matched-contact row layout for the list adapter. It returns that binding as a
 * ViewBinding.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemMatchedContactBinding

class MatchedContactBindingFactory: Function2<ViewGroup, LayoutInflater, ViewBinding>{
    /**
     * With false, parent only supplies layout params, and the list attaches the row.
     */
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding =
            AdapterItemMatchedContactBinding.inflate(inflater, parent, false)
}
