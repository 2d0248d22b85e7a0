/*
 * Fills one daily reward row from its view model. It casts the item and binding to the daily types
 * and loads the icon. It then gives each visual property a flow wrapper built from the view
 * model's claimed state, status or text, so the row restyles itself when those values change. Taps
 * go to a listener that holds the view model.
 */
package live.bunch.app.fragments.rewards

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindAlpha
import live.bunch.app.bindings.bindBackgroundResource
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindTextColor
import live.bunch.app.bindings.bindVisible
import live.bunch.unicorn.databinding.AdapterItemDailyRewardBinding
import live.bunch.viewmodel.rewards.RewardsViewModel

class DailyRewardItemBinder(private val fragment: RewardsFragment) :
    Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        // Both casts throw ClassCastException if this binder gets a non-daily item or binding, so
        // use it only together with DailyRewardItemFilter and DailyRewardBindingFactory.
        val viewModel = item.itemViewModel as RewardsViewModel.DailyRewardViewModel
        val adapterBinding = binding as AdapterItemDailyRewardBinding

        adapterBinding.iconImageView.bindImageUrl(viewModel.imageUrl, null, DailyRewardImageConfigurer)

        bindAlpha(adapterBinding.iconImageView,
            DailyRewardIconAlphaFlow(viewModel.isClaimed()))

        bindBackgroundResource(adapterBinding.outline,
            DailyRewardOutlineBackgroundFlow(viewModel.isClaimed()))
        bindBackgroundResource(adapterBinding.backgroundImage,
            DailyRewardBackgroundFlow(viewModel.isClaimed()))

        bindText(adapterBinding.rewardLabel,
            DailyRewardLabelTextFlow(viewModel.unifiedDescription))
        bindTextColor(adapterBinding.rewardLabel,
            DailyRewardLabelColorFlow(viewModel.isClaimed(), fragment))

        bindVisible(adapterBinding.claimedOutlineLabel,
            DailyRewardClaimedLabelVisibilityFlow(viewModel.isClaimed()))

        bindText(adapterBinding.rewardAmount, viewModel.buttonText)
        bindTextColor(adapterBinding.rewardAmount,
            DailyRewardAmountColorFlow(viewModel.status, fragment))

        // The row is enabled only while the reward is claimable, but the click listener is
        // attached in every case.
        bindEnabled(adapterBinding.root, viewModel.isClaimable())
        adapterBinding.root.setOnClickListener(DailyRewardTapListener(viewModel))
    }
}
