/*
 * Wires a profile screen's views to StatusProfileViewModel: taps go to view-model methods, and
 * view state is bound from its flows. The binding is inflated in onCreateView and then wired in
 * onViewCreated. onResume and onPause report when the screen is viewed and exited. The fragment
 * also replaces the window-insets listener on the activity's nav host and restores the activity's
 * default handling in onDestroyView. As a BunchieStatusImageProvider, it draws the status input
 * onto a snapshot byte array it is given. Status text is capped by an input filter and each edit
 * is passed back to the view model.
 */
package live.bunch.app.fragments.profile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.flow.map
import live.bunch.app.MainActivity
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindProperty
import live.bunch.app.bindings.bindSelected
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.bindVisibleWithFade
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.toBitmap
import live.bunch.app.utils.toJpegByteArray
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorSelectableItemBinding
import live.bunch.unicorn.databinding.FragmentStatusProfileBinding
import live.bunch.viewmodel.profile.statusprofile.BunchieStatusImageProvider
import live.bunch.viewmodel.profile.statusprofile.StatusProfileViewModel

class StatusProfileFragment : StandardFragment(), BunchieStatusImageProvider {

    /**
     * The viewLifecycle delegate holds the view binding, so it is only usable from onCreateView
     * until the view is destroyed.
     */
    private var binding by viewLifecycle<FragmentStatusProfileBinding>()
    override val useDarkNavigationBar = true
    /**
     * Cap on the status message length, counted in code points from API 24 and in UTF-16 chars
     * below it.
     */
    private val maxCharacterCount = 60

    /**
     * Built lazily on first access, with this fragment as the status image provider so the view
     * model can call getSnapshot.
     */
    override val viewModel: StatusProfileViewModel by lazy {
        core().viewModels.statusProfileViewModel(scope, this, resultProducer())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatusProfileBinding.inflate(inflater)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Both calls run on every resume, not only the first; onScreenViewed pairs with
        // onScreenExited in onPause.
        viewModel.onReadyForUnity()
        viewModel.onScreenViewed()

        // Open the keyboard if requested by the arguments
        if (arguments?.getBoolean("focusUpdateStatus", false) == true) {
            // Runs after the view is created, so the binding is already set when the argument asks
            // for focus.
            binding.statusUpdate.statusEditText.showKeyboard()
        }
    }

    override fun onPause() {
        super.onPause()

        viewModel.onScreenExited()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { viewModel.onBackTapped() }

        binding.bunchShop.setOnClickListener { viewModel.onBunchShopTapped() }
        binding.changeHome.setOnClickListener { viewModel.onChangeHomeTapped() }
        binding.editAvatar.binding.root.setOnClickListener { viewModel.onEditAvatarTapped() }
        binding.internalOptions.bindVisible(viewModel.showInternalDeveloperOptionsButton)
        binding.internalOptions.binding.root.setOnClickListener { viewModel.onInternalOptionsTapped() }
        binding.name.bindText(viewModel.displayName)
        // Each username emission is formatted through a string resource before being shown.
        binding.username.bindText(viewModel.username.map { getString(R.string.common_at_x, it) })

        // Returning true consumes the long press so no regular click follows it.
        binding.username.setOnLongClickListener {
            viewModel.onEnableDeveloperModeGestured()
            true
        }

        binding.nameLayout.setOnClickListener { viewModel.onUsernameTapped() }
        binding.shareBunchie.setOnClickListener { viewModel.onShareBunchieTapped() }
        binding.shareBunchie.bindSelected(viewModel.isShareHighlighted)
        binding.settingsButton.setOnClickListener { viewModel.onAccountSettingsTapped() }

        binding.previousPoseButton.setOnClickListener { viewModel.previousPoseTapped() }
        binding.cyclePoseOverlay.bindVisibleWithFade(300L, viewModel.isCyclePoseOverlayVisible)
        binding.cyclePoseOverlay.setOnClickListener { viewModel.onCyclePoseOverlayTapped() }
        binding.nextPoseIndicator.bindVisibleWithFade(300L, viewModel.isCyclePoseIndicatorVisible)
        binding.nextPoseButton.setOnClickListener { viewModel.nextPoseTapped() }

        // Pose icon paths mapped to their drawables
        val poseIndicators = mapOf(
            null to R.drawable.idle,
            "c0e08135-7e35-4910-bb19-d418c069fda0" to R.drawable.flex,
            "c92eaf57-de88-4eb2-bb19-d418eea2f72c" to R.drawable.handsonhips,
            "08568628-37a1-4cff-bb19-d418037637e4" to R.drawable.embarrassed,
            "925f7b3b-aef8-4da8-bb19-d418a990aee6" to R.drawable.wave
        )

        // All three item types inflate the same selectable-item layout and differ only in how the
        // icon is filled.
        binding.expressionGroupingsRecyclerview.bindItems(
            viewModel.expressionGroupings
        ) {
            addViewType(
                StatusProfileViewModel.PoseItemViewModel::class,
                { parent, inflater ->
                    AdapterItemAvatarEditorSelectableItemBinding.inflate(inflater, parent, false)
                },
                { itemViewModel, binding ->
                    binding.root.bindSelected(itemViewModel.isSelected)

                    binding.iconImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    // Pose icons are local drawables and load at once, so the spinner stays
                    // hidden.
                    binding.loadingSpinner.visibility = View.GONE

                    binding.iconImageView.bindImageDrawable(itemViewModel.iconUrl.map {
                        // Every new iconUrl emission is mapped by its path to a drawable in
                        // poseIndicators.
                        poseIndicators[it?.path]!!
                    })

                    binding.root.setOnClickListener { itemViewModel.onItemTapped() }
                }
            )

            addViewType(
                StatusProfileViewModel.ExpressionGroupingItemViewModel::class,
                { parent, inflater ->
                    AdapterItemAvatarEditorSelectableItemBinding.inflate(inflater, parent, false)
                },
                { itemViewModel, binding ->
                    binding.iconImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    binding.loadingSpinner.visibility = View.GONE

                    // The spinner is passed to bindImageUrl, which takes over its visibility while
                    // the remote icon loads.
                    binding.iconImageView.bindImageUrl(
                        itemViewModel.iconUrl,
                        binding.loadingSpinner
                    ) {
                        transition(DrawableTransitionOptions.withCrossFade())
                        error(live.bunch.palette.R.drawable.ic_exclamation)
                        fitCenter()
                    }

                    binding.root.setOnClickListener { itemViewModel.onItemTapped() }
                }
            )

            addViewType(
                StatusProfileViewModel.DefaultExpressionGroupingItemViewModel::class,
                { parent, inflater ->
                    AdapterItemAvatarEditorSelectableItemBinding.inflate(inflater, parent, false)
                },
                { itemViewModel, binding ->
                    binding.iconImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    binding.loadingSpinner.visibility = View.GONE
                    // The default grouping always shows the fixed clear-content icon and does not
                    // read a URL.
                    binding.iconImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.clear_content_icon))
                    binding.root.setOnClickListener { itemViewModel.onItemTapped() }
                }
            )
        }

        binding.debugInfoTextView.bindVisible(viewModel.debugInfo.isVisible)
        // Filled once when the view is created; unlike the other bindings, it does not follow
        // later changes.
        binding.debugInfoTextView.text = listOf(
            getString(R.string.debug_versions_commit_hash_x, viewModel.debugInfo.commitHash),
            getString(R.string.debug_versions_build_number_x, viewModel.debugInfo.buildNumber),
            getString(R.string.debug_versions_bunchverse_version_x, viewModel.debugInfo.bunchverseVersion)
        ).joinToString("\n")

        // Editing image overlay for EditText
        binding.statusUpdate.statusEditText.bindProperty("editPencil", viewModel.isEditPencilVisible) { isVisible ->
            if (isVisible) {
                // The int overload takes left, top, right and bottom resource ids, so the pencil
                // sits at the right end of the field.
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    live.bunch.palette.R.drawable.ic_bunch_edit_pencil,
                    0
                )
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
        // The limit filter only allows character insertions up to a maximum count.
        //
        // Insertions with 0 start and end into an empty destination are always accepted.
        //
        // codePoints isn't available before API 24, so the `length` property is used there instead.
        binding.statusUpdate.statusEditText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (dend == 0 && dstart == 0 && dest.isEmpty()) {
                // Returning source unchanged accepts the whole insertion.
                source
            } else {
                val destCharacters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    dest.codePoints().count().toInt()
                } else {
                    dest.length
                }
                // The text length after the edit is the old length minus the replaced span plus
                // the inserted span. Example: 58 existing, dstart equals dend, inserting 3 gives
                // 61.
                val keep = destCharacters - (dend - dstart) + (end - start)
                // With a length of 61, the edit exceeds 60 and the empty string drops the whole
                // insertion rather than trimming it to fit.
                if (keep <= maxCharacterCount) {
                    source
                } else {
                    ""
                }
            }
        })
        // The view-model value is bound into the field, and the watcher below reports every
        // keystroke back through onStatusMessagedChanged.
        binding.statusUpdate.statusEditText.bindText(viewModel.currentStatusMessage)
        binding.statusUpdate.root.bindVisible(viewModel.isChangeStatusInputVisible)
        binding.statusUpdate.statusEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onStatusMessagedChanged(s.toString())
            }
        })

        binding.emoteButton.setOnClickListener { viewModel.onEmoteButtonTapped() }

        binding.musicButton.bindVisible(viewModel.isMusicButtonVisible)
        binding.musicButton.setOnClickListener { viewModel.onMusicButtonTapped() }

        binding.musicInfoButton.setOnClickListener { viewModel.onMusicInfoButtonTapped() }
        binding.musicInfoButton.bindImageUrl(viewModel.currentSongArtworkUrl)
        binding.musicInfoButton.bindVisible(viewModel.isMusicInfoButtonVisible)
        binding.musicAnimation.bindVisible(viewModel.isMusicInfoButtonVisible)

        binding.weatherButton.bindVisible(viewModel.isWeatherButtonVisible)
        binding.weatherButton.setOnClickListener { viewModel.onWeatherButtonTapped() }
        binding.dashAssistantButton.bindVisible(viewModel.isDashAssistantButtonVisible)
        binding.dashAssistantButton.setOnClickListener { viewModel.onDashAssistantButtonTapped() }

        binding.dimView.bindVisibleWithFade(300L, viewModel.isDimViewVisible)

        // The view-model flow only triggers the action: any emission opens the keyboard on the
        // status field.
        binding.root.bindProperty("requestFocus", viewModel.requestChangeStatusInputFocus) {
            this@StatusProfileFragment.binding.statusUpdate.statusEditText.showKeyboard()
        }

        // Adapt to keyboard covering bottom navigation
        val mainActivity = requireActivity() as MainActivity
        // Captured by the listener lambda so it persists between inset dispatches and can detect
        // the keyboard closing.
        var previousImeHeight = 0
        // The listener is set on the activity's nav host, not on this fragment's view, so it
        // outlives the fragment view until onDestroyView resets it.
        ViewCompat.setOnApplyWindowInsetsListener(mainActivity.binding.navHostFragment) { rootView, windowInsets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bottomInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                val imeHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val padding = if (imeHeight > 0) {
                    imeHeight - bottomInsets.bottom
                } else {
                    0
                }

                // Keyboard visibility is reported as the status field's focus state.
                viewModel.onStatusUpdateFocusChanged(imeHeight != 0)

                // If we are no longer showing the ime
                if (imeHeight == 0 && previousImeHeight > 0) {
                    // Hide the cursor
                    this@StatusProfileFragment.binding.statusUpdate.statusEditText.clearFocus()
                }

                previousImeHeight = imeHeight

                // The guidelines keep content clear of the system bars, using the bottom bar inset
                // at the end and the status bar inset at the top.
                this@StatusProfileFragment.binding.bottomGuide.setGuidelineEnd(bottomInsets.bottom)
                this@StatusProfileFragment.binding.topGuide.setGuidelineBegin(bottomInsets.top)

                rootView.setPadding(0, 0, 0, padding)
            }
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }

        // As with requestFocus, any emission only triggers a collapse of the bottom card.
        binding.expandableModuleLayout.bindProperty("requestCollapsed", viewModel.requestCollapsedBottomCard) {
            this@StatusProfileFragment.binding.expandableModuleLayout.collapse()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val mainActivity = requireActivity() as MainActivity
        // Undoes the insets listener installed on the activity's nav host in onViewCreated.
        mainActivity.applyDefaultInsetHandling()
    }

    override fun getSnapshot(unitySnapshot: ByteArray): ByteArray {
        // Draw the status update onto the Unity snapshot
        val snapshotBitmap = unitySnapshot.toBitmap().copy(Bitmap.Config.ARGB_8888, true)

        // Temporarily hide the cursor so it does not show up in the snapshot
        binding.statusUpdate.statusEditText.isCursorVisible = false
        val canvas = Canvas(snapshotBitmap)
        // Centres the status view horizontally, 20px from the top. Example: a 1080-wide snapshot
        // and a 600-wide view give x = 540 - 300 = 240.
        canvas.translate(canvas.width / 2f - (binding.statusUpdate.root.width / 2), 20f)
        // The view draws at its current size and content, so the text typed so far appears in the
        // image.
        binding.statusUpdate.root.draw(canvas)
        // The cursor is restored straight after drawing, so the on-screen field looks unchanged.
        binding.statusUpdate.statusEditText.isCursorVisible = true

        // Encode it back into a JPEG byte array
        return snapshotBitmap.toJpegByteArray(90)
    }

    companion object
}
