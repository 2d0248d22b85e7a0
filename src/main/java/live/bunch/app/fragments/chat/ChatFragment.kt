/*
 * Shows a chat conversation as a bottom sheet, built on Stream's chat UI views. onCreate first
 * sets Stream's global style transformers, reaction tints and avatar factory. onCreateView then
 * inflates the sheet and registers listeners on three header stubs. onViewCreated inflates the
 * stub that matches the view model's header type, binds it, and wires the message list, input and
 * typing indicator to the view model's cid flow. The message list gets a cid only after a 250 ms
 * readiness flag flips. Resume and destroy are reported to the view model as screen viewed and
 * exited.
 */
package live.bunch.app.fragments.chat

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.navigation.fragment.navArgs
import io.getstream.chat.android.ui.ChatUI
import io.getstream.chat.android.ui.TransformStyle
import io.getstream.chat.android.ui.message.input.MessageInputView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.app.bindings.bind
import live.bunch.app.bindings.bindCid
import live.bunch.app.bindings.bindClubIcon
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindProfilePictures
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.chat.BunchAvatarBitmapFactory
import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.navigation.LocationProvidingFragment
import live.bunch.app.navigation.fromBundle
import live.bunch.app.utils.focusAndShowKeyboard
import live.bunch.app.utils.playAnimationThenFadeOutAndHide
import live.bunch.app.utils.viewMatching
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.model.chat.ChatId
import live.bunch.palette.tools.dip
import live.bunch.platform.TimestampProvider
import live.bunch.unicorn.databinding.BottomSheetChatBinding
import live.bunch.unicorn.databinding.ViewChatTopSectionClubBinding
import live.bunch.unicorn.databinding.ViewChatTopSectionGroupBinding
import live.bunch.unicorn.databinding.ViewChatTopSectionSingleUserBinding
import live.bunch.viewmodel.chat.ChatViewModel
import live.bunch.viewmodel.navigation.NavigationLocationProvider
import live.bunch.viewmodel.party.JoinActionType
import org.koin.core.component.get

/**
 * Also serves as a LocationProvidingFragment by reporting a Chat location built from the same
 * chatId the view model uses.
 */
class ChatFragment : StandardBottomSheetFragment(), LocationProvidingFragment {
    private val args: ChatFragmentArgs by navArgs()
    /**
     * Parsed on first access from the serialized navigation argument; the view model and location
     * both read it.
     */
    private val chatId: ChatId by lazy { ChatId.fromBundle(args.serializedChatId) }
    private var binding by viewLifecycle<BottomSheetChatBinding>()
    /**
     * Each header binding is assigned only from its stub's inflate listener in onCreateView, so
     * only the header whose stub was inflated gets a value.
     */
    private var singleUserTopBinding by viewLifecycle<ViewChatTopSectionSingleUserBinding>()
    private var groupChatTopBinding by viewLifecycle<ViewChatTopSectionGroupBinding>()
    private var clubChatTopBinding by viewLifecycle<ViewChatTopSectionClubBinding>()
    /**
     * Starts false and is set true 250 ms after the view is created; it gates the cid given to the
     * message list.
     */
    private val isBottomSheetReady = MutableStateFlow(false)
    /**
     * Built lazily from chatId, resultProducer() and scope; onViewCreated's read of header is the
     * first use in this class's lifecycle order.
     */
    override val viewModel by lazy {
        core().viewModels.chat(
            chatId,
            resultProducer(),
            scope
        )
    }

    /**
     * TransformStyle and ChatUI are global, so everything set here affects every Stream view
     * created afterwards, and each new instance of this fragment sets them again; this runs before
     * onCreateView inflates the Stream views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.ChatBottomSheetDialog
        )

        // Helpers for Stream UI Components.
        val bunchPurple = ContextCompat.getColor(
            requireContext(),
            R.color.bunch_purple
        )
        val irisPurple = ContextCompat.getColor(
            requireContext(),
            R.color.iris_purple
        )
        val batmanBlack = ContextCompat.getColor(
            requireContext(),
            R.color.batman_black
        )
        val remingtonSteelGrey = ContextCompat.getColor(
            requireContext(),
            R.color.remington_steel_grey
        )
        val koalaGrey = ContextCompat.getColor(
            requireContext(),
            R.color.koala_grey
        )
        val anchorGrey = ContextCompat.getColor(
            requireContext(),
            R.color.anchor_grey
        )
        val thundercloudGrey = ContextCompat.getColor(
            requireContext(),
            R.color.thundercloud_grey
        )
        val shapeCursorPurple = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.shape_cursor_rectangle_purple
        )
        // The tint is applied once here, and this same drawable instance is captured by the scroll
        // button transformer below.
        val chevronDown = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_bunch_chevron_down
        )?.apply {
            setTint(bunchPurple)
        }
        val white = ContextCompat.getColor(
            requireContext(),
            R.color.white
        )
        val fontSizeM = requireContext().resources.getDimensionPixelSize(R.dimen.font_size_m)
        TransformStyle.scrollButtonStyleTransformer = { defaultViewStyle ->
            defaultViewStyle.copy(
                icon = chevronDown
            )
        }
        // The default read indicator is wrapped before tinting so the tint goes on the drawable
        // that is handed back through copy().
        TransformStyle.messageListItemStyleTransformer = { defaultViewStyle ->
            val iconIndicatorRead = DrawableCompat.wrap(defaultViewStyle.iconIndicatorRead).apply {
                setTint(irisPurple)
            }
            defaultViewStyle.copy(
                textColor = white,
                iconIndicatorRead = iconIndicatorRead
            )
        }
        // Use a purple cursor and tint the input background.
        TransformStyle.messageInputStyleTransformer = { defaultViewStyle ->
            val editTextBackgroundDrawable = defaultViewStyle.editTextBackgroundDrawable.apply {
                setTint(remingtonSteelGrey)
            }
            defaultViewStyle.copy(
                editTextBackgroundDrawable = editTextBackgroundDrawable,
                cursorDrawable = shapeCursorPurple
            )
        }
        // Hide active status indicator.
        TransformStyle.avatarStyleTransformer = { defaultAvatarStyle ->
            defaultAvatarStyle.copy(
                showIndicator = false
            )
        }
        // Add a border to reactions.
        TransformStyle.singleReactionViewStyleTransformer = { defaultReactionStyle ->
            val reactionBorderWidth = 1.dip
            defaultReactionStyle.copy(
                backgroundColor = batmanBlack,
                selectedBackgroundColor = batmanBlack,
                borderColor = anchorGrey,
                selectedBorderColor = anchorGrey,
                borderWidth = reactionBorderWidth,
                selectedBorderWidth = reactionBorderWidth,
            )
        }
        // Uses the same colors and the same 1 dp border as the single reaction style, so reactions
        // in this view look the same.
        TransformStyle.viewReactionsStyleTransformer = { defaultReactionStyle ->
            val reactionBorderWidth = 1.dip
            defaultReactionStyle.copy(
                backgroundColor = batmanBlack,
                selectedBackgroundColor = batmanBlack,
                borderColor = anchorGrey,
                selectedBorderColor = anchorGrey,
                borderWidth = reactionBorderWidth,
                selectedBorderWidth = reactionBorderWidth,
            )
        }
        // Background and border share one color, so the edit reactions border cannot be seen
        // against the background.
        TransformStyle.editReactionsStyleTransformer = { defaultStyle ->
            defaultStyle.copy(
                backgroundColor = anchorGrey,
                borderColor = anchorGrey
            )
        }
        // fontSizeM is a pixel size taken from R.dimen.font_size_m in onCreate; only size and
        // color change, and the other text style fields are kept by copy().
        TransformStyle.typingIndicatorViewStyleTransformer = { defaultStyle ->
            defaultStyle.copy(
                typingIndicatorUsersTextStyle = defaultStyle.typingIndicatorUsersTextStyle.copy(
                    fontSize = fontSizeM,
                    color = koalaGrey
                )
            )
        }

        // Replace default avatar bitmap with ours.
        ChatUI.avatarBitmapFactory = BunchAvatarBitmapFactory(requireContext())

        // Change the color of the icons (affects reactions in messages,
        // as well as message reactions input).
        for (reactionDrawable in ChatUI.supportedReactions.reactions.values) {
            // Icon color when unselected.
            reactionDrawable.getDrawable(false).setTint(thundercloudGrey)
            // Icon color when selected.
            reactionDrawable.getDrawable(true).setTint(Color.WHITE)
        }
    }

    /**
     * Fills the club header from the header view model's flows and sends header taps back to it.
     */
    private fun bindClubTopSection(
        topBinding: ViewChatTopSectionClubBinding,
        headerViewModel: ChatViewModel.ClubHeaderViewModel
    ) {
        topBinding.clubLogoEmojiView.bindClubIcon(headerViewModel.clubIcon)
        topBinding.clubNameTextView.bindText(headerViewModel.clubName)
        // Each memberCount emission is turned into text with group_chat_number_members, so a count
        // of 12 fills that string's placeholder with 12.
        topBinding.onlineMemberTextView.bindText(
            headerViewModel.memberCount.map {
                getString(
                    R.string.group_chat_number_members,
                    it
                )
            }
        )
        topBinding.headerView.setOnClickListener {
            headerViewModel.onHeaderTapped()
        }
    }

    /**
     * Same shape as the club header, but shows a row of member pictures, inflated with the
     * fragment's layoutInflater, instead of a club icon.
     */
    private fun bindGroupTopSection(
        topBinding: ViewChatTopSectionGroupBinding,
        headerViewModel: ChatViewModel.GroupHeaderViewModel
    ) {
        topBinding.profilePicturesContainer.bindProfilePictures(
            layoutInflater, headerViewModel.profilePictures
        )
        topBinding.displayNameTextView.bindText(headerViewModel.displayName)
        topBinding.onlineMemberTextView.bindText(
            headerViewModel.memberCount.map {
                getString(
                    R.string.group_chat_number_members,
                    it
                )
            }
        )
        topBinding.headerView.setOnClickListener {
            headerViewModel.onHeaderTapped()
        }
    }

    /**
     * Binds the one-to-one header: one action button shown by join action type, shared loading and
     * enabled state, and a presence view that needs a ticking clock.
     */
    private fun bindUserTopSection(
        topBinding: ViewChatTopSectionSingleUserBinding,
        headerViewModel: ChatViewModel.UserHeaderViewModel
    ) {
        val formatter = ShortTimestampDifferenceFormatter(requireContext())
        // Emits the current time, then waits 60 000 ms, in a loop; TimestampProvider is fetched
        // from the core's Koin container on every tick.
        val currentTime = flow<Timestamp> {
            while (true) {
                emit(core().get<TimestampProvider>().getCurrentTime())
                delay(60_000)
            }
        }.shareIn(
            scope, SharingStarted.WhileSubscribed(),
            replay = 1
        )
        // Each button shows for its own action types; knock covers both KNOCK and PENDING_KNOCK,
        // and a type that matches none of the four hides all of them.
        topBinding.waveButton.bindVisible(headerViewModel.actionType.map {
            it == JoinActionType.WAVE
        })
        topBinding.knockButton.bindVisible(
            headerViewModel.actionType.map {
                it == JoinActionType.KNOCK || it == JoinActionType.PENDING_KNOCK
            }
        )
        topBinding.joinButton.bindVisible(
            headerViewModel.actionType.map { it == JoinActionType.JOIN }
        )
        topBinding.hereButton.bindVisible(
            headerViewModel.actionType.map { it == JoinActionType.IN_SAME_PARTY }
        )
        topBinding.joinButton.setOnClickListener {
            headerViewModel.onJoinTapped()
        }
        topBinding.knockButton.setOnClickListener {
            headerViewModel.onKnockTapped()
        }
        // The wave animation plays locally as soon as the tap reaches the view model, without
        // waiting for any result.
        topBinding.waveButton.setOnClickListener {
            headerViewModel.onWaveTapped()
            topBinding.waveAnimation.playAnimationThenFadeOutAndHide()
        }
        val buttons = listOf(
            topBinding.joinButton, topBinding.knockButton,
            topBinding.hereButton, topBinding.waveButton
        )
        // All four buttons share one loading flow and one enabled flow, so a pending action shows
        // on whichever button is visible.
        for (button in buttons) {
            button.bindLoading(headerViewModel.isActionButtonLoading)
            button.bindEnabled(headerViewModel.isActionButtonEnabled)
        }
        topBinding.profilePictureImageView.bindProfilePicture(headerViewModel.profilePicture)
        topBinding.profilePictureImageView.setOnClickListener {
            headerViewModel.onProfilePictureTapped()
        }
        topBinding.displayNameTextView.bindText(headerViewModel.displayName)
        topBinding.presenceView.bind(
            presenceFlow = headerViewModel.presence,
            isRoomLockedFlow = headerViewModel.isRoomLocked,
            gameNameFlow = headerViewModel.gameName,
            gameIconUrl = headerViewModel.gameIconUrl,
            location = headerViewModel.location,
            lastSeen = headerViewModel.lastSeen,
            currentTime = currentTime,
            timeDiffFormatter = formatter
        )
        // The settings tap is forwarded with no local UI change.
        topBinding.settingsButton.setOnClickListener {
            headerViewModel.onSettingsTapped()
        }
    }

    /**
     * Recomputed on each read, but it always wraps the same lazily parsed chatId.
     */
    override val location: NavigationLocationProvider.Location
        get() = NavigationLocationProvider.Location.Chat(chatId)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The stub listeners must be set before onViewCreated calls inflate(), because they are
        // the only place the header bindings get assigned.
        binding = BottomSheetChatBinding.inflate(inflater)
        binding.singleUserTopSectionStub.setOnInflateListener { _, inflated ->
            singleUserTopBinding = ViewChatTopSectionSingleUserBinding.bind(inflated)
        }
        binding.groupChatTopSectionStub.setOnInflateListener { _, inflated ->
            groupChatTopBinding = ViewChatTopSectionGroupBinding.bind(inflated)
        }
        binding.clubChatTopSectionStub.setOnInflateListener { _, inflated ->
            clubChatTopBinding = ViewChatTopSectionClubBinding.bind(inflated)
        }

        // The typing indicator gets vertical padding from spacing_xxs and horizontal padding from
        // spacing_s.
        val messageInputPaddingVertical =
            requireContext().resources.getDimensionPixelSize(R.dimen.spacing_xxs)
        val messageInputPaddingHorizontal =
            requireContext().resources.getDimensionPixelSize(R.dimen.spacing_s)
        binding.typingIndicatorView.setPadding(
            messageInputPaddingHorizontal, messageInputPaddingVertical,
            messageInputPaddingHorizontal, messageInputPaddingVertical
        )

        // Remove the input field's focus change listener.
        (binding.inputView.viewMatching { it is EditText } as? EditText)
            ?.setOnFocusChangeListener(null)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
        makeFullscreen()
        // Each branch inflates its stub first. That fires the listener that assigns the header
        // binding, which the bind call reads right after.
        when (val header = viewModel.header) {
            is ChatViewModel.UserHeaderViewModel -> {
                binding.singleUserTopSectionStub.inflate()
                bindUserTopSection(singleUserTopBinding, header)
            }
            is ChatViewModel.GroupHeaderViewModel -> {
                binding.groupChatTopSectionStub.inflate()
                bindGroupTopSection(groupChatTopBinding, header)
            }
            is ChatViewModel.ClubHeaderViewModel -> {
                binding.clubChatTopSectionStub.inflate()
                bindClubTopSection(clubChatTopBinding, header)
            }
        }

        // The message list gets no cid until the bottom sheet is marked ready.
        binding.root.postDelayed({
            // Posted on the root view, so it runs on the main thread about 250 ms after view
            // creation.
            isBottomSheetReady.value = true
        }, 250)
        // Until the flag flips, the combined flow emits null. If the cid is already known at 0 ms,
        // the list gets null first and then the cid at about 250 ms. The input and typing
        // indicator below get the cid with no delay.
        binding.messagesListView.bindCid(
            cid = combine(
                viewModel.cid,
                isBottomSheetReady
            ) { cid, ready -> if (ready) cid else null },
            lifecycleOwner = this
        )
        binding.inputView.bindCid(
            cid = viewModel.cid,
            lifecycleOwner = this
        )
        binding.typingIndicatorView.bindCid(
            cid = viewModel.cid,
            lifecycleOwner = this
        )
        // Replying to a message switches the input into Reply mode for that message; the first
        // lambda argument is ignored.
        binding.messagesListView.messageReplyHandler = { _, message ->
            binding.inputView.inputMode = MessageInputView.InputMode.Reply(message)
        }
        // The clicked user's id is wrapped as an AccountId and passed to the view model, not
        // handled here.
        binding.messagesListView.userClickListener = {
            viewModel.onMessageProfilePictureTapped(AccountId(it.id))
        }
        binding.loadingView.bindVisible(viewModel.isLoading)

        (binding.inputView.viewMatching { it is EditText } as? EditText)?.let {
            // The input is focused and the keyboard is asked for each time the view is created; if
            // no EditText is found, nothing happens.
            it.focusAndShowKeyboard()
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so returning to this screen reports another view.
        viewModel.onScreenViewed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to the fragment's destruction, not the view's, so tearing down and recreating only
        // the view reports no exit.
        viewModel.onScreenExited()
    }
}
