/*
 * Inflates a row for local contacts using the matched-contact layout, so both contact kinds share
 * one view.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemMatchedContactBinding

class AddLocalContactBindingFactory: Function2<ViewGroup, LayoutInflater, ViewBinding>{
    /**
     * Parent gives layout params only. The list attaches the view.
     */
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding =
            AdapterItemMatchedContactBinding.inflate(inflater, parent, false)
}
