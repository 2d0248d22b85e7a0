/*
 * Resolves one color int for each Boolean value through the fragment's context and emits it.
 */
package live.bunch.app.fragments.rewards

import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.unicorn.R

class RewardColorCollector<T>(
    private val collector: FlowCollector<Int>,
    private val fragment: RewardsFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val enabled = value as Boolean
        // True picks the claimed purple and false picks palette black; requireContext throws if
        // the fragment is detached.
        val color = ContextCompat.getColor(
            fragment.requireContext(),
            if (enabled) R.color.reward_claimed_purple
            else live.bunch.palette.R.color.black
        )
        collector.emit(color)
    }
}
