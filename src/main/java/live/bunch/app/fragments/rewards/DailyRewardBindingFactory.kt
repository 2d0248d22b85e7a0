/*
 * Inflates the daily reward row binding. The parent supplies only layout parameters, and passing
 * false leaves attaching the view to the caller.
 */
package live.bunch.app.fragments.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemDailyRewardBinding

class DailyRewardBindingFactory : Function2<ViewGroup, LayoutInflater, ViewBinding> {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemDailyRewardBinding.inflate(inflater, parent, false)
    }
}
