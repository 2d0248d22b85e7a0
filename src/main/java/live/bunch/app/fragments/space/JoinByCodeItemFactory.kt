/*
 * Inflates the join-by-code row layout into its binding, with false keeping the view out of
 * parent, which only supplies layout params.
 */
package live.bunch.app.fragments.space

import android.view.LayoutInflater
import android.view.ViewGroup
import live.bunch.unicorn.databinding.AdapterItemJoinByCodeBinding

internal object JoinByCodeItemFactory : (ViewGroup, LayoutInflater) -> AdapterItemJoinByCodeBinding {

    override fun invoke(
        parent: ViewGroup,
        inflater: LayoutInflater
    ) = AdapterItemJoinByCodeBinding.inflate(inflater, parent, false)
}
