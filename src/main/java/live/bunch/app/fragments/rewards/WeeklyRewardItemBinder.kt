/*
 * Fills one weekly reward row from its view model. After the casts, it binds the icon, outline,
 * background and label visibility to flows of claimed, claimable and status state. A progress bar
 * shows points earned against points required. The description text comes from combining the
 * description flow with the claimable flow, so the highlight colour follows claimability. The row
 * is enabled only while claimable, and a tap calls onItemTapped.
 */
package live.bunch.app.fragments.rewards

import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.combine
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindAlpha
import live.bunch.app.bindings.bindBackgroundResource
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindMax
import live.bunch.app.bindings.bindProgress
import live.bunch.app.bindings.bindProgressDrawable
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindTextColor
import live.bunch.app.bindings.bindVisible
import live.bunch.palette.R
import live.bunch.palette.components.OutlineSpan
import live.bunch.unicorn.databinding.AdapterItemWeeklyRewardBinding
import live.bunch.viewmodel.rewards.RewardsViewModel

class WeeklyRewardItemBinder(private val fragment: RewardsFragment) :
    Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        // These casts throw if the item or binding is not the weekly kind, so pair this binder
        // with WeeklyRewardItemFilter and WeeklyRewardBindingFactory.
        val viewModel = item.itemViewModel as RewardsViewModel.WeeklyRewardViewModel
        val adapterBinding = binding as AdapterItemWeeklyRewardBinding

        adapterBinding.iconImageView.bindImageUrl(viewModel.imageUrl, null, RewardIconRequestConfigurer)
        bindAlpha(adapterBinding.iconImageView,
            WeeklyRewardIconAlphaFlow(viewModel.isClaimed()))
        bindBackgroundResource(adapterBinding.outline,
            WeeklyRewardOutlineBackgroundFlow(viewModel.status))
        bindBackgroundResource(adapterBinding.backgroundImage,
            WeeklyRewardBackgroundFlow(viewModel.status))
        bindVisible(adapterBinding.claimNowOutlineLabel,
            WeeklyRewardClaimNowVisibilityFlow(viewModel.isClaimable()))
        bindVisible(adapterBinding.claimedOutlineLabel,
            WeeklyRewardClaimedVisibilityFlow(viewModel.isClaimed()))

        bindProgress(adapterBinding.rewardProgress.progressBar, viewModel.pointsEarned)
        bindMax(adapterBinding.rewardProgress.progressBar, viewModel.pointsRequired)
        bindProgressDrawable(adapterBinding.rewardProgress.progressBar,
            WeeklyRewardProgressDrawableFlow(viewModel.isCompleted(), fragment))
        bindText(adapterBinding.rewardProgress.label,
            WeeklyRewardProgressLabelFlow(viewModel.progress))
    
        // Strips the "**" markers and outlines the first marked segment of the description.
        bindText(adapterBinding.rewardLabel, combine(viewModel.unifiedDescription, viewModel.isClaimable()) { unifiedDescription, isClaimable ->
            val start = unifiedDescription?.content?.indexOf("**") ?: -1
            // Searching from start+2 skips past the opening marker. When start is -1 this result
            // does not matter, because the check below returns first.
            val second = unifiedDescription?.content?.indexOf("**", start+2) ?: -1
            
            // A null description, a missing marker or an unpaired marker all yield the raw content
            // unchanged, which may be null.
            if (start == -1 || second == -1) {
                return@combine unifiedDescription?.content
            }
            
            // Example: "Earn **50 coins** today" gives start 5 and second 15, so the substring is
            // "**50 coins" and cleaning it gives "50 coins".
            val highlight = unifiedDescription?.content?.substring(start, second) ?: ""
            val highlightClean = highlight.replace("**", "")
            
            // Every marker is removed, not just the first pair. The example displays "Earn 50
            // coins today", and the span covers indexOf("50 coins") = 5 up to 13.
            val cleanContent = unifiedDescription?.content?.replace("**", "") ?: ""
            
            val spannableString = SpannableString(cleanContent)
            // The outline is white when claimable and black otherwise, and it is recomputed
            // whenever either combined flow emits.
            val color = ContextCompat.getColor(fragment.requireContext(), if (isClaimable) R.color.white else R.color.black)
            spannableString.setSpan(
                OutlineSpan(color, 4f, 0f),
                spannableString.indexOf(highlightClean),
                spannableString.indexOf(highlightClean) + highlightClean.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString
        })
        
        bindTextColor(adapterBinding.rewardLabel,
            WeeklyRewardLabelColorFlow(viewModel.status, fragment))
        bindEnabled(adapterBinding.root, viewModel.isClaimable())
        adapterBinding.root.setOnClickListener { viewModel.onItemTapped() }
    }
}
