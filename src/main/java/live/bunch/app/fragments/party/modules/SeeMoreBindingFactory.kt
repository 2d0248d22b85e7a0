/*
 * Inflates the see-more row layout for the list adapter, without attaching it to parent.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemSeeMoreBinding

class SeeMoreBindingFactory: Function2<ViewGroup, LayoutInflater, ViewBinding>{
    /**
     * The parent is used only for layout params. The adapter adds the view itself.
     */
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding =
            AdapterItemSeeMoreBinding.inflate(inflater, parent, false)
    }
