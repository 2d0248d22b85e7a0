/*
 * Shows a space's header (title, code, lock state, customize button) and a sectioned list of items
 * in a bottom sheet, all driven by flows from a view model taken from core(). onCreateView
 * inflates the binding, and onViewCreated then binds each header view and registers the list's
 * view types, each pairing a matcher with an inflater and a binder. Binders get this fragment so
 * they can call textViewFor, profilePictures and toParticipantOrAdditionalList to draw party
 * participants. One clock flow is shared by all friend items.
 */
package live.bunch.app.fragments.party.modules

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.bindEllipsize
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.core.core
import live.bunch.model.Timestamp
import live.bunch.unicorn.databinding.BottomSheetModuleContextualHomeBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.profile.DiffableProfilePicture
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import live.bunch.group.video.chat.party.games.R

class ContextualHomeFragment : StandardBottomSheetFragment() {

    override val heightRatios = HeightRatios(1f, 0.8f)

    /**
     * A party participant to show by name, or a "+count" placeholder for participants left out.
     * toParticipantOrAdditionalList builds these and textViewFor renders them.
     */
    sealed class ParticipantOrAdditional {
        data class Participant(val participant: ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel) : ParticipantOrAdditional()
        data class Additional(val count: Int) : ParticipantOrAdditional()
    }

    // Set up fragment view binding
    private var binding by viewLifecycle<BottomSheetModuleContextualHomeBinding>()

    // Set up fragment view model
    override val viewModel by lazy {
        core().viewModels.contextualHomeViewModel(scope)
    }

    // Set up fragment view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is held by the viewLifecycle delegate, so it must be set here before
        // onViewCreated reads it.
        binding = BottomSheetModuleContextualHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()

        // Tie the fragment's dismissability to the RecyclerView
        tieDismissabilityTo(binding.itemsRecyclerView)

        // Ticking clock shared by all party items
        val currentTime = flow<Timestamp> { emitCurrentTime() }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)

        val timestampDifferenceFormatter = ShortTimestampDifferenceFormatter(requireContext())

        // Unwrapped once here and reused for the list binding below.
        val sections = viewModel.sections.unwrapSectionedList()

        // Bind the header views and the item list
        binding.apply {
            // A null space name falls back to the title_your_home string.
            spaceTitle.bindText(
                viewModel.spaceName.map { it ?: getString(R.string.title_your_home) }
            )
            spaceCode.bindText(
                viewModel.spaceCode
            )
            // The code view stays bound to its text but is hidden while the code is an empty
            // string.
            spaceCode.bindVisible(
                viewModel.spaceCode.map { it.isNotEmpty() }
            )
            shareIcon.setOnClickListener {
                viewModel.onShareButtonTapped()
            }
            lockIcon.bindVisible(
                viewModel.isLockVisible
            )
            // Only the icon image follows isPartyLocked: ic_lock when locked, ic_lock_open
            // otherwise. Visibility is bound separately to isLockVisible.
            lockIcon.bindImageDrawable(
                viewModel.isPartyLocked.map { isLocked -> if (isLocked) R.drawable.ic_lock else R.drawable.ic_lock_open }
            )
            lockIcon.setOnClickListener {
                viewModel.onLockButtonTapped()
            }
            topSection.setOnClickListener {
                viewModel.onTopBarTapped()
            }
            customizeButton.bindVisible(
                viewModel.isCustomizeVisible
            )
            customizeButton.setOnClickListener {
                viewModel.onCustomizeTapped()
            }
            itemsRecyclerView.bindItems(
                sections.toSectionedListItems { true }
            ) {
                addViewType(
                    SectionedListItem.Header::class,
                    SectionHeaderInflater,
                    SectionHeaderBinder(this@ContextualHomeFragment)
                )
                addViewType(
                    HereNowUserPredicate,
                    HereNowUserInflater,
                    HereNowUserBinder(this@ContextualHomeFragment)
                )
                addViewType(
                    KickEveryonePredicate,
                    KickEveryoneInflater,
                    KickEveryoneItemBinder
                )
                addViewType(
                    PartyItemFilter,
                    PartyInflater,
                    PartyItemBinder(this@ContextualHomeFragment)
                )
                addViewType(
                    InviteFriendItemFilter,
                    FriendItemInflater,
                    FriendItemBinder(currentTime, this@ContextualHomeFragment, timestampDifferenceFormatter)
                )
            }

            itemsRecyclerView.dismissKeyboardWhenScrolling()
        }

    }

    /**
     * Builds a TextView with the participant style. A participant's text comes from its display
     * name, or common_unknown when that is null. The current user is shown as common_you. A
     * guest's name is wrapped in x_parenthesis_guest and tinted grey, and is truncated in the
     * middle rather than at the end. An Additional entry shows "+count", for example "+3".
     */
    internal fun textViewFor(participantOrAdditional: ParticipantOrAdditional): TextView = TextView(context, null, 0, R.style.Theme_Bunch_PartyItemLayout_Participant).apply {
        when (participantOrAdditional) {
            is ParticipantOrAdditional.Participant -> participantOrAdditional.participant.run {
                // combine re-emits whenever the name, current-user or guest flow changes. The
                // current-user check comes first, so a guest who is the current user still shows
                // common_you.
                bindText(combine(displayName.map { it ?: getString(R.string.common_unknown) }, isCurrentUser, isGuest) { name, isCurrentUser, isGuest ->
                    when {
                        isCurrentUser -> getString(R.string.common_you)
                        isGuest -> SpannableString(getString(R.string.x_parenthesis_guest, name)).apply {
                            // The colour span covers the whole formatted string, from 0 to its
                            // length.
                            setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.thundercloud_grey)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        else -> name
                    }
                })
                bindEllipsize(isGuest.map { guest -> if (guest) TextUtils.TruncateAt.MIDDLE else TextUtils.TruncateAt.END })
            }
            is ParticipantOrAdditional.Additional -> text = "+${participantOrAdditional.count}"
        }
    }

    /**
     * flatMapLatest drops the previous combination each time the participant list changes. combine
     * over zero flows emits nothing, so an empty list emits an empty picture list explicitly.
     * Otherwise each emission holds the pictures in participant order.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal fun profilePictures(participants: Flow<List<ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel>>): Flow<List<DiffableProfilePicture>> =
        participants.flatMapLatest { list ->
            if (list.isEmpty()) flowOf(emptyList<DiffableProfilePicture>())
            else combine(list.map { participant -> participant.profilePicture }) { pictures -> pictures.toList() }
        }

    /**
     * Up to four participants are all shown. Beyond four, three are shown and an Additional entry
     * counts the rest. For 4 the result is four participants. For 6 it is three participants plus
     * Additional(3). For 0 it is an empty list.
     */
    internal fun List<ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel>.toParticipantOrAdditionalList(): List<ParticipantOrAdditional> = take(if (size <= 4) size else 3)
        .map(ParticipantOrAdditional::Participant) + when {
            // This holds only when size is over 4, since otherwise every participant was taken.
            take(if (size <= 4) size else 3).count() < size -> listOf(ParticipantOrAdditional.Additional(size - take(if (size <= 4) size else 3).count()))
            else -> emptyList()
        }
}
