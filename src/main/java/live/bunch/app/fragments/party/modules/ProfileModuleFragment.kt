/*
 * Shows the user's own profile in a bottom sheet: picture, name, username and token balance, plus
 * a column of action rows that each forward taps to the profile module view model. The layout is
 * inflated asynchronously, and every binding happens in onAsyncViewCreated. Long-pressing the
 * username and long-pressing the picture report separate gestures to the view model. The picture
 * gesture first writes the displayed image to a PNG in the cache through saveBitmapToFileCache,
 * then passes the resulting URI on.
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
import live.bunch.unicorn.databinding.BottomSheetModuleProfileBinding

class ProfileModuleFragment : StandardBottomSheetFragment() {
    private var binding by viewLifecycle<BottomSheetModuleProfileBinding>()
    /**
     * Only used to report failures while writing the image for sharing.
     */
    private val logger = Logger.withTag("ProfileModuleFragment")

    override val heightRatios =
        StandardBottomSheetFragment.HeightRatios(1.0f, 0.8f)
    override val viewModel by lazy { core().viewModels.profileModuleViewModel(scope) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createViewAsync(
            layoutResourceId = R.layout.bottom_sheet_module_profile,
            parent = container
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)
        binding = BottomSheetModuleProfileBinding.bind(view)
        binding.profilePictureImageView.bindProfilePicture(viewModel.profilePicture)
        binding.name.bindText(viewModel.displayName)
        binding.username.bindText(viewModel.username)
        binding.tokenBalance.bindBalance(viewModel.tokenBalance)
        binding.tokenBalance.root.bindVisible(viewModel.isTokenBalanceVisible)
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        binding.username.setOnLongClickListener {
            viewModel.onEnableDeveloperModeGestured()
            true
        }
        binding.profilePictureImageView.setOnLongClickListener {

            // The bitmap is taken synchronously from the view's current drawable before the
            // coroutine starts; the cast requires this view to be a BackgroundClipImageView.
            val bitmap = (it as BackgroundClipImageView).drawable.toBitmap()


            // The file write runs inside a coroutine in the fragment's scope. A null URI means the
            // write failed and was already logged, so the gesture is simply dropped.
            scope.launch {
                var uri = saveBitmapToFileCache(bitmap)
                if (uri != null) {
                    viewModel.onProfilePictureGestured(uri)
                }
            }

            true
        }
        binding.editProfileButton.setOnClickListener { viewModel.onEditProfileTapped() }
        binding.shareButton.setOnClickListener { viewModel.onShareProfileTapped() }
        binding.settingsButton.setOnClickListener { viewModel.onThreeDotsTapped() }
        binding.changeHome.setOnClickListener { viewModel.onChangeHomeTapped() }
        binding.editAvatar.binding.root.setOnClickListener { viewModel.onEditAvatarTapped() }
        binding.permissions.binding.root.setOnClickListener { viewModel.onPermissionsTapped() }
        binding.review.binding.root.setOnClickListener { viewModel.onLeaveReviewTapped() }
        binding.feedback.binding.root.setOnClickListener { viewModel.onGiveFeedbackTapped() }
        binding.faq.binding.root.setOnClickListener { viewModel.onFaqTapped() }
        binding.internalOptions.bindVisible(viewModel.showInternalDeveloperOptionsButton)
        binding.internalOptions.binding.root.setOnClickListener { viewModel.onInternalOptionsTapped() }
        binding.settings.binding.root.setOnClickListener { viewModel.onSettingsTapped() }
        binding.debugInfoTextView.bindVisible(viewModel.debugInfo.isVisible)
        // Built once from the debug info values at bind time, one line per entry; only the
        // visibility above is bound to a flow.
        binding.debugInfoTextView.text = listOf(
            getString(R.string.debug_versions_commit_hash_x, viewModel.debugInfo.commitHash),
            getString(R.string.debug_versions_build_number_x, viewModel.debugInfo.buildNumber),
            getString(R.string.debug_versions_bunchverse_version_x, viewModel.debugInfo.bunchverseVersion)
        ).joinToString("\n")

    }
    /**
     * Writes the bitmap as a PNG to shared_images/my_bunchie.png under the app cache directory. It
     * returns the file's absolute path wrapped in URI, or null if any step throws. Each call
     * overwrites the same file.
     */
    fun saveBitmapToFileCache(bitmap: Bitmap): URI? {

        var context = requireContext()

        val cachePath = File(context.getCacheDir(), "shared_images");
        var retval: URI? = null
        try {
            // The result is ignored, so an already existing directory is fine; if the directory
            // cannot be made, opening the stream below throws and the catch yields null.
            cachePath.mkdir();

            val file = File(cachePath, "my_bunchie.png");
            val stream = FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                stream.flush();
            } finally {
                // Reached even if compress or flush throws, so the stream is always closed.
                stream.close();
            }
            // Reached only after compress, flush and close all succeed, so a failed write never
            // produces a URI.
            retval = URI(file.absolutePath)
        } catch (e: Exception) {
            logger.e("Exception while trying to write file for sharing -- " + e.message)
        }

        return retval
    }
}
