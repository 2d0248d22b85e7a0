/*
 * Inflates the join-by-code row layout as its typed binding; false leaves attaching the view to
 * the caller.
 */
package live.bunch.app.fragments.space

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemJoinByCodeBinding

internal object JoinByCodeBindingFactory : (ViewGroup, LayoutInflater) -> AdapterItemJoinByCodeBinding {
    override fun invoke(
        parent: ViewGroup,
        inflater: LayoutInflater,
    ): AdapterItemJoinByCodeBinding {
        return AdapterItemJoinByCodeBinding.inflate(inflater, parent, false)
    }
}
