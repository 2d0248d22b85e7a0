/*
 * Shows the daily rewards bottom sheet: a countdown to the next daily reset, the token balance and
 * a sectioned list of section headers and daily reward cards. Each view is bound to a flow from
 * RewardsViewModel, so the screen updates whenever those flows emit instead of being filled in
 * once. The countdown combines a clock that ticks every second with the view model's reset
 * timestamp and colours the formatted duration. Taps on the balance and on reward cards are passed
 * back to the view model.
 */
package live.bunch.app.fragments.rewards

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.seconds
import org.koin.core.component.get
import live.bunch.app.bindings.addSectionHeaderType
import live.bunch.app.bindings.addSectionItemType
import live.bunch.app.bindings.bindBalance
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.format.DailyRewardResetTimestampDifferenceFormatter
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.rewards.RewardStatus
import live.bunch.palette.R as PaletteR
import live.bunch.palette.tools.setupViewExtensions
import live.bunch.platform.TimestampProvider
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.BottomSheetRewardsModalBinding
import live.bunch.unicorn.databinding.ItemDailyRewardBinding
import live.bunch.unicorn.databinding.ItemSectionHeaderBinding
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.rewards.RewardsViewModel

class RewardsFragment : StandardBottomSheetFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so onCreateView must run first.
     */
    private var binding: BottomSheetRewardsModalBinding by viewLifecycle()

    private val resetTimerFormatter: DailyRewardResetTimestampDifferenceFormatter by lazy {
        DailyRewardResetTimestampDifferenceFormatter()
    }

    // Emits the current time right away and then once every second.
    private val currentTime: Flow<Timestamp> by lazy {
        // The provider is resolved once, when the flow is first accessed.
        val timestampProvider: TimestampProvider = core().get()
        flow {
            emit(timestampProvider.currentTime)
            // The loop never ends by itself; it stops only when the collecting coroutine is
            // cancelled, which the suspending delay allows.
            while (true) {
                delay(1.seconds)
                emit(timestampProvider.currentTime)
            }
        }
    }

    override val viewModel: RewardsViewModel by lazy {
        core().viewModels.rewardsModal(scope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetRewardsModalBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().setupViewExtensions()
        makeTransparent()

        // A null reset timestamp hides the whole timer row.
        binding.resetTimerContainer.bindVisible(viewModel.dailyResetTimestamp.map { it != null })
        // When nextReset is null, currentTime is passed as both arguments, so the formatter sees a
        // zero difference, and the row is hidden by the binding above.
        binding.resetTimerTextView.bindText(
                combine(currentTime, viewModel.dailyResetTimestamp) { currentTime, nextReset ->
                    resetTimerFormatter.format(nextReset?.let(::Timestamp) ?: currentTime, currentTime).run {
                        val full = getString(R.string.rewards_daily_reset_in_x, this)
                        // Finds where the formatted duration sits inside the localized sentence,
                        // so only that part is coloured. For example, in "Resets in 3h 20m" the
                        // duration "3h 20m" starts at 10, and the span covers 10 up to 16.
                        val start = full.indexOf(this)
                        SpannableString(full).apply {
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text
                            // inserted at either edge. The end index is exclusive.
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(requireContext(), PaletteR.color.sea_blue)
                                ),
                                start,
                                start + this@run.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
        )

        binding.tokenBalance.bindBalance(viewModel.tokenBalance)
        binding.tokenBalance.root.setOnClickListener { viewModel.onTokenBalanceTapped() }

        // The list has two row types, section headers and daily reward cards. Each is matched by
        // its view model class and inflated with its own binding.
        binding.itemsRecyclerView.bindItems(viewModel.sections.unwrapSectionedList().toSectionedListItems { false }) {
            addSectionHeaderType<ListSectionViewModel<*>, ItemSectionHeaderBinding>({ parent, inflater -> ItemSectionHeaderBinding.inflate(inflater, parent, false) }) { _, _ ->
                // Reward sections carry no title, and the filter above gives them no header row.
            }
            addSectionItemType<RewardsViewModel.DailyRewardViewModel, ItemDailyRewardBinding>({ parent, inflater -> ItemDailyRewardBinding.inflate(inflater, parent, false) }) { item, itemBinding -> itemBinding.run {
                rewardImageView.bindImageUrl(item.imageUrl.map { url -> url?.let(::URL) }) {
                    transition(DrawableTransitionOptions.withCrossFade())
                    // If the image fails to load, the exclamation drawable is shown instead.
                    error(PaletteR.drawable.ic_exclamation)
                    fitCenter()
                }
                // The status text is recomputed on every status emission. Because this when is
                // used as an expression, it must cover every RewardStatus constant, so adding one
                // breaks compilation until a branch is added here.
                statusTextView.bindText(item.status.map { status ->
                    when (status) {
                        RewardStatus.CLAIMABLE -> getString(R.string.rewards_claim)
                        RewardStatus.CLAIMED -> getString(R.string.rewards_claimed)
                        // Active and unrecognized rewards show no status label.
                        RewardStatus.ACTIVE -> ""
                        RewardStatus.UNRECOGNIZED -> ""
                    }
                })
                // A tap anywhere on the card goes to the item's own handler, not to the fragment.
                root.setOnClickListener { item.onItemTapped() }
            } }
        }
    }
}
