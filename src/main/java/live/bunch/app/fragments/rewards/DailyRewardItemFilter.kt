/*
 * Accepts only sectioned list items whose view model is a daily reward, so the list can choose the
 * daily row type.
 */
package live.bunch.app.fragments.rewards

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.rewards.RewardsViewModel

object DailyRewardItemFilter : Function1<Any, Boolean> {
    override fun invoke(value: Any): Boolean {
        return value is SectionedListItem.Item<*> &&
                value.itemViewModel is RewardsViewModel.DailyRewardViewModel
    }
}
