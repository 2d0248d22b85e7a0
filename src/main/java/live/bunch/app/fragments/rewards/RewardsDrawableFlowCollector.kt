/*
 * Turns each Boolean into a progress drawable and forwards it: true picks reward_progress_dark,
 * false picks reward_progress, both loaded from the fragment's context.
 */
package live.bunch.app.fragments.rewards

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.palette.R

class RewardsDrawableFlowCollector(
    private val collector: FlowCollector<Drawable?>,
    private val fragment: RewardsFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // requireContext throws if the fragment is detached, so values must arrive while it is
        // attached.
        val callback = if (value) {
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.reward_progress_dark)
        } else {
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.reward_progress)
        }
        collector.emit(callback)
    }
}
