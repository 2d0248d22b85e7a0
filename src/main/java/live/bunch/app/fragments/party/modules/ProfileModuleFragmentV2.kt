/*
 * Presents a profile bottom sheet whose layout is inflated asynchronously. Once the view arrives,
 * the binding is created and the profile picture, names, token balance and visibility flags are
 * bound to the view model. Taps and long presses are forwarded to view-model handlers. A long
 * press on the picture first writes the shown image to a cached PNG in a coroutine, and passes its
 * path on only when that write succeeded.
 */
package live.bunch.app.fragments.party.modules

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import co.touchlab.kermit.Logger
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import live.bunch.app.bindings.bindBalance
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.URI
import live.bunch.palette.components.BackgroundClipImageView
import live.bunch.unicorn.databinding.BottomSheetModuleProfileV2Binding
import live.bunch.viewmodel.party.ProfileModuleV2ViewModel

class ProfileModuleFragmentV2 : StandardBottomSheetFragment() {

    /**
     * Assigned only once the async layout is ready, in onAsyncViewCreated; nothing in this class
     * reads it earlier.
     */
    private var binding by viewLifecycle<BottomSheetModuleProfileV2Binding>()

    private val logger = Logger.withTag("ProfileModuleFragmentV2")

    override val heightRatios = HeightRatios(0.8f, 0.8f)

    /**
     * Created on first access rather than at construction, using the fragment's scope and result
     * producer.
     */
    override val viewModel: ProfileModuleV2ViewModel by lazy {
        val core = core()
        core.viewModels.profileModuleV2ViewModel(scope, resultProducer())
    }

    /**
     * The layout is inflated through createViewAsync, so all view wiring lives in
     * onAsyncViewCreated; onViewCreated only makes the sheet transparent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        createViewAsync(R.layout.bottom_sheet_module_profile_v2, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)

        binding = BottomSheetModuleProfileV2Binding.bind(view)

        binding.profilePictureImageView.bindProfilePicture(viewModel.profilePicture)
        binding.name.bindText(viewModel.displayName)
        binding.username.bindText(viewModel.username)
        binding.tokenBalance.bindBalance(viewModel.tokenBalance)
        binding.tokenBalance.root.bindVisible(viewModel.isTokenBalanceVisible)

        // Returning true consumes the long press, so no ordinary click follows it.
        binding.username.setOnLongClickListener {
            viewModel.onEnableDeveloperModeGestured()
            true
        }

        binding.profilePictureImageView.setOnLongClickListener {
            val imageView = it as BackgroundClipImageView
            // The bitmap is read before the coroutine starts, so the save itself does not touch
            // the view.
            val bitmap = imageView.drawable.toBitmap()
            scope.launch {
                val uri = saveBitmapToFileCache(bitmap)
                // A null result means the write failed and was already logged, so the gesture is
                // dropped without any further action.
                if (uri != null) {
                    viewModel.onProfilePictureGestured(uri)
                }
            }
            true
        }

        binding.shareProfileButton.setOnClickListener {
            viewModel.onShareProfileTapped()
        }

        binding.bunchShop.setOnClickListener {
            viewModel.onBunchShopTapped()
        }

        binding.changeHome.setOnClickListener {
            viewModel.onChangeHomeTapped()
        }

        binding.editAvatar.binding.root.setOnClickListener {
            viewModel.onEditAvatarTapped()
        }

        binding.review.binding.root.setOnClickListener {
            viewModel.onLeaveReviewTapped()
        }

        binding.feedback.binding.root.setOnClickListener {
            viewModel.onGiveFeedbackTapped()
        }

        binding.bunchInstagram.setOnClickListener {
            viewModel.onInstagramTapped()
        }

        binding.internalOptions.bindVisible(viewModel.showInternalDeveloperOptionsButton)
        binding.internalOptions.binding.root.setOnClickListener {
            viewModel.onInternalOptionsTapped()
        }

        binding.settings.binding.root.setOnClickListener {
            viewModel.onAccountSettingsTapped()
        }

        binding.bunchInstagram.setOnClickListener {
            viewModel.onInstagramTapped()
        }

        binding.bunchTiktok.setOnClickListener {
            viewModel.onTikTokTapped()
        }

        binding.bunchDiscord.setOnClickListener {
            viewModel.onDiscordTapped()
        }

        binding.bunchTwitter.setOnClickListener {
            viewModel.onTwitterTapped()
        }

        binding.debugInfoTextView.bindVisible(viewModel.debugInfo.isVisible)
        // Builds three formatted lines (commit hash, build number and bunchverse version) joined
        // with newlines. The text is set once rather than bound, so it shows the values present at
        // setup.
        binding.debugInfoTextView.text = listOf(
            getString(R.string.debug_versions_commit_hash_x,
                viewModel.debugInfo.commitHash),
            getString(R.string.debug_versions_build_number_x,
                viewModel.debugInfo.buildNumber),
            getString(R.string.debug_versions_bunchverse_version_x,
                viewModel.debugInfo.bunchverseVersion),
        ).joinToString("\n")

    }

    /**
     * Writes the bitmap as a PNG into the cache directory and returns its path, or null on failure
     */
    private fun saveBitmapToFileCache(bitmap: Bitmap): URI? {
        // requireContext throws if the fragment is detached, and because this call sits before the
        // try, that exception is not caught below.
        val context = requireContext()
        val cachePath = File(context.cacheDir, "shared_images")
        return try {
            // The result of mkdir is ignored. An existing directory is fine, and a real failure
            // shows up as an exception when the stream is opened.
            cachePath.mkdir()

            // The file name is fixed, so each save overwrites the previous picture.
            FileOutputStream(File(cachePath, "my_bunchie.png")).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
                stream.flush()
            }
            URI(File(cachePath, "my_bunchie.png").absolutePath)
        } catch (e: Exception) {
            // Any exception, including I/O errors, is logged and turned into a null result.
            logger.e("Exception while trying to write file for sharing -- ${e.message}")
            null
        }
    }
}
