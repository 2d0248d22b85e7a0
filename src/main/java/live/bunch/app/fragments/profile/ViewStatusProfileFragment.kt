/*
 * Shows another account's status profile screen by binding view-model flows to the layout's views
 * and sending taps back to the view model. The view model is built from the navigation argument's
 * account id and reports screen entry and exit in onResume and onPause. onViewCreated sets up all
 * the bindings. It also starts two coroutines on scope: one plays emoji rain and one fills five
 * reaction buttons.
 */
package live.bunch.app.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.format.PresenceTimestampDifferenceFormatter
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.bindPresenceText
import live.bunch.app.utils.startEmojiRain
import live.bunch.core.core
import live.bunch.model.AccountId
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.FragmentViewStatusBinding
import live.bunch.viewmodel.profile.statusprofile.ViewStatusProfileViewModel

class ViewStatusProfileFragment : StandardFragment() {
    private val args: ViewStatusProfileFragmentArgs by navArgs()

    /**
     * Lazy, so the args and core() are read on first access rather than when the fragment is
     * constructed.
     */
    override val viewModel: ViewStatusProfileViewModel by lazy {
        core().viewModels.viewStatusProfileViewModel(scope, AccountId(args.accountId), resultProducer())
    }

    override val useDarkNavigationBar: Boolean = true

    private var binding by viewLifecycle<FragmentViewStatusBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the root is returned as the fragment's view.
        binding = FragmentViewStatusBinding.inflate(inflater)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenViewed()
        viewModel.onReadyForUnity()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onScreenViewed in onResume, so each resume and pause cycle reports one entry
        // and one exit.
        viewModel.onScreenExited()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            backButton.setOnClickListener { viewModel.onBackTapped() }

            name.bindText(viewModel.displayName)
            settingsButton.setOnClickListener { viewModel.onSettingsTapped() }
            // Knock and join share one loading flow, so both show loading together while an action
            // is pending.
            knockButton.bindLoading(viewModel.isActionButtonLoading)
            knockButton.bindVisible(viewModel.isKnockButtonVisible)
            knockButton.bindEnabled(viewModel.isKnockButtonEnabled)
            joinButton.bindVisible(viewModel.isJoinButtonVisible)
            joinButton.bindLoading(viewModel.isActionButtonLoading)
            // A null displayName falls back to the generic join text instead of formatting a name.
            joinButton.bindText(viewModel.displayName.map { name ->
                name?.let { getString(R.string.common_join_x, it) } ?: getString(R.string.common_join_them)
            })
            // Not clickable or focusable, so the edit text only displays the status and never
            // opens the keyboard.
            statusUpdate.statusEditText.isClickable = false
            statusUpdate.statusEditText.isFocusable = false
            statusUpdate.statusEditText.bindText(viewModel.statusMessage)
            statusUpdate.root.bindVisible(viewModel.isStatusMessageVisible)
            // Clears all four compound drawables so the shared status layout shows only text here.
            statusUpdate.statusEditText.setCompoundDrawables(null, null, null, null)
            joinButton.setOnClickListener { viewModel.onJoinTapped() }
            knockButton.setOnClickListener { viewModel.onKnockTapped() }
            messageEditText.setOnClickListener { viewModel.onSendMessageTextFieldTapped() }
            unreadMessageCount.bindText(viewModel.unreadMessageCount.map { it.toInt().toString() })
            unreadMessageCount.bindVisible(viewModel.isUnreadMessageLabelVisible)

            // collectLatest cancels any unfinished block when a new emoji arrives, and each
            // emission calls startEmojiRain on the root.
            scope.launch {
                viewModel.emojiRain.collectLatest { emoji ->
                    binding.root.startEmojiRain(emoji)
                }
            }

            val emojiViews = listOf(
                emoji1,
                emoji2,
                emoji3,
                emoji4,
                emoji5
            )

            // All five reaction views follow the same enabled flow.
            emojiViews.forEach { view ->
                view.bindEnabled(viewModel.isEmojiReactionEnabled)
            }

            scope.launch {
                // Each emission rewrites the text and click listener of every reaction view. For
                // example, a new list of five emojis replaces all five labels.
                viewModel.emoji.collectLatest { emojiList ->
                    require(emojiList.size == emojiViews.size) {
                        "emoji list size must match emoji view size"
                    }

                    emojiList.indices.forEach { idx ->
                        emojiViews[idx].text = emojiList[idx]

                        emojiViews[idx].setOnClickListener {
                            // Captures the emoji from this emission, so a tap reports the label
                            // the view currently shows.
                            viewModel.onEmojiReactionTapped(emojiList[idx])
                        }
                    }
                }
            }

            // Created on each view creation with the current context, then passed to the presence
            // binding.
            val formatter = PresenceTimestampDifferenceFormatter(
                requireContext(),
            )

            presenceTextView.bindPresenceText(viewModel.presenceViewModel, formatter)
            // The music animation and the music info button share one visibility flow, so they
            // appear and hide together.
            musicAnimation.bindVisible(viewModel.isMusicButtonSelectedMusicVisible)
            musicInfoButton.bindImageUrl(viewModel.currentSongArtworkUrl)
            musicInfoButton.bindVisible(viewModel.isMusicButtonSelectedMusicVisible)
        }
    }
}
