/*
 * Shows a bottom sheet with a search field, an optional game icon and a sectioned list whose rows
 * come from the view model's sections flow. Focus and text changes in the search field go to the
 * view model, and the list re-renders from whatever sections it emits. Each row is matched to one
 * of four layouts by the type of its item view model. Bound flows on that model then drive the
 * row's contents, and taps go back to the model. Friend rows share one ticker flow and one time
 * formatter, both created once per view in onViewCreated, so their "last seen" texts refresh
 * together.
 */
package live.bunch.app.fragments.friends

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindLocked
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindState
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.app.utils.playAnimationThenFadeOutAndHide
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Presence
import live.bunch.palette.components.PresenceView
import live.bunch.platform.TimestampProvider
import live.bunch.unicorn.databinding.AdapterItemFriendBinding
import live.bunch.unicorn.databinding.AdapterItemInviteFriendsBinding
import live.bunch.unicorn.databinding.AdapterItemNoResultsBinding
import live.bunch.unicorn.databinding.AdapterItemPartyMyPartyModuleShareBinding
import live.bunch.unicorn.databinding.BottomSheetInviteFriendsBinding
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.lists.unwrapSectionedList
import org.koin.core.component.get

/**
 * The binding must be assigned in onCreateView before onViewCreated reads it, because every bind
 * below goes through it.
 */
class InviteFriendsModalFragment : StandardBottomSheetFragment() {
    /**
     * The view model is built on first access, which happens in onViewCreated, and it is tied to
     * this fragment's scope.
     */
    override val viewModel by lazy { core().viewModels.inviteFriendsModalViewModel(scope) }

    override val heightRatios = HeightRatios(1.00F, 0.90F)

    private var binding: BottomSheetInviteFriendsBinding by viewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent. The sheet container attaches the returned root
        // view itself.
        binding = BottomSheetInviteFriendsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()

        binding.apply {
            tieDismissabilityTo(itemsRecyclerView)
            // Current time, refreshed once a minute for the "last seen" texts
            val tickerFlow = flow {
                // The loop emits the time first and then waits, so the first value arrives
                // immediately. It never ends on its own and stops only when its collector is
                // cancelled.
                while (true) {
                    // TimestampProvider is looked up through Koin on every tick rather than once.
                    emit(core().get<TimestampProvider>().currentTime)
                    delay(60_000L)
                }
            }.shareIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(),
                replay = 1
            )

            // Created once and captured by every friend row's binder, instead of one formatter per
            // row.
            val shortTimeFormatter = ShortTimestampDifferenceFormatter(requireContext())

            // The icon view is hidden whenever the URL is null, so Glide only matters when a URL
            // exists.
            gameIconImageView.bindVisible(viewModel.gameIconUrl.map { url -> url != null })
            // RoundedCorners takes its radius in pixels, so the 4 is not scaled by screen density.
            gameIconImageView.bindImageUrl(
                urlFlow = viewModel.gameIconUrl,
                glideConfig = {
                    transform(CenterCrop(), RoundedCorners(4))
                    transition(DrawableTransitionOptions.withCrossFade())
                })

            // Focus changes are forwarded as they happen. The view model decides what focus means
            // for the list.
            searchEditText.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onSearchFocusChanged(hasFocus)
            }

            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Each keystroke sends the whole current text rather than a diff, so the view
                // model always sees the complete search term.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onSearchTermChanged(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // shareIn with WhileSubscribed starts one ticker loop when the first row subscribes
            // and stops it when the last row unsubscribes. replay = 1 gives a newly bound row the
            // latest time at once instead of making it wait up to a minute.
            itemsRecyclerView.bindItems(
                items = viewModel.sections.unwrapSectionedList().toSectionedListItems(),
                setupAdapter = {
                    addViewType(
                        predicate = { item -> item is SectionedListItem.Item<*> && item.itemViewModel is InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel },
                        createViewBinding = { parent, inflater ->
                            AdapterItemInviteFriendsBinding.inflate(inflater, parent, false).apply {
                                // The label is the same on every zero-state row, so it is set once
                                // when the view is created. bindView only wires the tap to the
                                // current model.
                                actionButton.text = getString(R.string.share_party_link)
                                actionButton.isVisible = true
                            }
                        },
                        bindView = { item: SectionedListItem.Item<*>, binding ->
                            binding as AdapterItemInviteFriendsBinding
                            val model = item.itemViewModel as InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel
                            binding.actionButton.setOnClickListener { model.onShareSpaceLinkTapped() }
                        },
                        onViewRecycled = {
                            // Ignore
                        },
                    )

                    addViewType(
                        predicate = { item -> item is SectionedListItem.Item<*> && item.itemViewModel is InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel },
                        createViewBinding = { parent, inflater ->
                            AdapterItemNoResultsBinding.inflate(inflater, parent, false).apply {
                                // The label is set at creation like the zero-state row. The
                                // no-results text is rebound per model because it embeds that
                                // model's search term.
                                actionButton.text = getString(R.string.friends_add_friends)
                                actionButton.isVisible = true
                            }
                        },
                        bindView = { item: SectionedListItem.Item<*>, binding ->
                            binding as AdapterItemNoResultsBinding
                            val model = item.itemViewModel as InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel
                            binding.noResultsTextView.bindText(model.searchTerm.map { searchTerm -> getString(R.string.search_no_results_for_x, searchTerm) })
                            binding.actionButton.setOnClickListener { model.onAddFriendsTapped() }
                        },
                        onViewRecycled = {
                            // Ignore
                        },
                    )

                    addViewType(
                        predicate = { item -> item is SectionedListItem.Item<*> && item.itemViewModel is InviteFriendsModalViewModel.ShareSectionViewModel.ShareSpaceLinkItemViewModel },
                        createViewBinding = { parent, inflater ->
                            AdapterItemPartyMyPartyModuleShareBinding.inflate(inflater, parent, false)
                        },
                        bindView = { item: SectionedListItem.Item<*>, binding ->
                            binding as AdapterItemPartyMyPartyModuleShareBinding
                            val model = item.itemViewModel as InviteFriendsModalViewModel.ShareSectionViewModel.ShareSpaceLinkItemViewModel
                            binding.root.apply {
                                // Clipping to the outline makes children respect the shape of the
                                // root's background. The click listener is replaced on every bind,
                                // so a recycled row never calls an old model.
                                clipToOutline = true
                                setOnClickListener { model.onItemTapped() }
                            }
                        },
                        onViewRecycled = {
                            // Ignore
                        },
                    )

                    addViewType(
                        predicate = { item -> item is SectionedListItem.Item<*> && item.itemViewModel is InviteFriendsModalViewModel.SearchResultsSectionViewModel.SearchResultItemViewModel },
                        createViewBinding = { parent, inflater ->
                            AdapterItemFriendBinding.inflate(inflater, parent, false)
                        },
                        bindView = { item: SectionedListItem.Item<*>, binding ->
                            binding as AdapterItemFriendBinding
                            val model = item.itemViewModel as InviteFriendsModalViewModel.SearchResultsSectionViewModel.SearchResultItemViewModel
                            binding.root.clipToOutline = true
                            binding.waveAnimation.isVisible = false

                            binding.profilePictureImageView.bindProfilePicture(model.profilePicture)
                            binding.displayNameTextView.bindText(model.displayName)
                            binding.presenceView.bindState(
                                combine(model.isNewFriend, model.presence, model.unreadMessageCount) { isNewFriend, presence, unreadMessageCount ->
                                    when (presence) {
                                        // Being in a party shows the same indicator as plain
                                        // online. The party details appear only in the text bound
                                        // below.
                                        Presence.ONLINE -> PresenceView.State.ONLINE
                                        Presence.IN_A_PARTY -> PresenceView.State.ONLINE
                                        Presence.IN_INTEGRATED_GAME -> PresenceView.State.PLAYING_GAME
                                        Presence.WATCHING_YOUTUBE -> PresenceView.State.WATCHING_YOUTUBE
                                        Presence.STILL_AROUND -> PresenceView.State.STILL_AROUND
                                        Presence.OFFLINE -> when {
                                            // When offline, the order of checks sets precedence:
                                            // unread messages first, then new friend, then plain
                                            // offline. For example, an offline new friend with 2
                                            // unread messages shows UNREAD_MESSAGES.
                                            unreadMessageCount > 0 -> PresenceView.State.UNREAD_MESSAGES
                                            isNewFriend -> PresenceView.State.NEW_FRIEND
                                            else -> PresenceView.State.OFFLINE
                                        }
                                    }
                                }
                            )
                            val timestamps = combine(tickerFlow, model.lastSeen, ::Pair)
                            val offlineTags = combine(model.isNewFriend, model.unreadMessageCount, ::Pair)
                            binding.presenceView.bindText(
                                combine(model.presence, timestamps, model.gameName, model.isRoomLocked, offlineTags) { presence, (tickedFlowTime, lastSeen), gameName, isRoomLocked, (isNewFriend, unreadMessageCount) ->
                                    when (presence) {
                                        // The five flows are combined into one string, with the
                                        // ticker and lastSeen paired and the two offline tags
                                        // paired so they fit five arguments. A new emission from
                                        // any of the seven sources rebuilds the text.
                                        Presence.ONLINE -> getString(R.string.friends_online)
                                        // A locked room switches the text to the private-party
                                        // variant. The lock icon itself is bound separately
                                        // through bindLocked.
                                        Presence.IN_A_PARTY -> if (isRoomLocked) getString(R.string.friends_in_a_private_party) else getString(R.string.friends_in_a_party)
                                        // A null game name falls back to a generic "a game" string
                                        // instead of being shown as null.
                                        Presence.IN_INTEGRATED_GAME -> getString(R.string.friends_playing_game, gameName ?: getString(R.string.common_a_game))
                                        Presence.WATCHING_YOUTUBE -> getString(R.string.friends_watching_youtube)
                                        Presence.STILL_AROUND -> getString(R.string.friends_still_around)
                                        Presence.OFFLINE -> when {
                                            // The offline text uses the same precedence as the
                                            // state above, so the icon and the text always agree.
                                            // The count is passed as a string to the format
                                            // resource.
                                            unreadMessageCount > 0 -> getString(R.string.x_unread_messages, unreadMessageCount.toString())
                                            isNewFriend -> getString(R.string.new_friend_exclamation_mark)
                                            // The elapsed time is measured against the ticked
                                            // time, not the clock at bind time. Each minute's tick
                                            // therefore re-renders "last seen" for rows that are
                                            // still bound, for example turning a 5-minute gap into
                                            // 6.
                                            lastSeen != null -> getString(R.string.friends_last_seen_x_ago, shortTimeFormatter.format(lastSeen, tickedFlowTime))
                                            else -> getString(R.string.friends_offline)
                                        }
                                    }
                                })
                            binding.presenceView.bindLocked(model.isRoomLocked)
                            binding.presenceView.gameIconImageView.bindImageUrl(model.gameIconUrl)

                            binding.root.setOnClickListener { model.onProfileTapped() }

                            binding.waveButton.bindLoading(model.isActionButtonLoading)
                            binding.waveButton.bindEnabled(model.isActionButtonEnabled)
                            binding.waveButton.setOnClickListener {
                                // The model is told about the wave before the animation plays. The
                                // animation view was hidden earlier in this bind, so a recycled
                                // row never starts with a leftover animation showing.
                                model.onWaveTapped()
                                binding.waveAnimation.playAnimationThenFadeOutAndHide()
                            }

                            binding.profilePictureImageView.setOnClickListener { model.onProfileTapped() }
                        },
                        onViewRecycled = {
                            // Ignore
                        },
                    )
                }
            )

            // Scrolling the list dismisses the keyboard that the search field opened, giving more
            // room to see the results.
            binding.itemsRecyclerView.dismissKeyboardWhenScrolling()
        }
    }
}
