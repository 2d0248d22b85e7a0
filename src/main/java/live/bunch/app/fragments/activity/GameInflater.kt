/*
 * Inflates the game row binding from the given inflater; passing false leaves the view unattached,
 * with parent only supplying layout parameters, so attaching stays with the caller.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemActivityGameBinding

class GameInflater : Function2<ViewGroup, LayoutInflater, ViewBinding> {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemActivityGameBinding.inflate(inflater, parent, false)
    }

}
