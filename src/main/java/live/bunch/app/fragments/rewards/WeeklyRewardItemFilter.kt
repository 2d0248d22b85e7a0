/*
 * Accepts only sectioned list items whose view model is a weekly reward, so the list can choose
 * the weekly row type.
 */
package live.bunch.app.fragments.rewards

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.rewards.RewardsViewModel

object WeeklyRewardItemFilter : Function1<Any, Boolean> {
    override fun invoke(value: Any): Boolean {
        return value is SectionedListItem.Item<*> &&
                value.itemViewModel is RewardsViewModel.WeeklyRewardViewModel
    }
}
