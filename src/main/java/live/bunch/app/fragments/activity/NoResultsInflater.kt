/*
 * Inflates the no-results row binding; passing false keeps the view unattached, with parent
 * supplying only layout parameters, so attaching it is left to the caller.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemActivityNoResultsBinding

class NoResultsInflater : Function2<ViewGroup, LayoutInflater, ViewBinding> {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemActivityNoResultsBinding.inflate(inflater, parent, false)
    }
}
