/*
 * Shows a dialog that cannot be dismissed while an SDK game session is being authenticated, with
 * the game's icon and an "opening X again" title. The session id and game key from the navigation
 * arguments are wrapped in GameSessionId and GameKey to build the view model on first access.
 * onCreateView inflates the binding, onViewCreated binds the icon and title flows, and onResume
 * reports each viewing to the view model.
 */
package live.bunch.app.fragments.deep_linking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.unicorn.databinding.DialogAuthenticatingSdkBinding
import live.bunch.viewmodel.deep_linking.AuthenticatingSdkViewModel

class AuthenticatingSdkFragment : StandardDialogFragment() {

  /**
   * Assigned in onCreateView, which runs before onViewCreated reads it.
   */
  private var binding by viewLifecycle<DialogAuthenticatingSdkBinding>()
  private val args: AuthenticatingSdkFragmentArgs by navArgs()

  override val viewModel: AuthenticatingSdkViewModel by lazy {
    core().viewModels.authenticatingSdkViewModel(
      gameSessionId = GameSessionId(args.gameSessionId),
      gameKey = GameKey(args.gameKey),
      resultProducer = resultProducer()
    )
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DialogAuthenticatingSdkBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Back presses and taps outside the dialog cannot close it.
    isCancelable = false
    with(binding) {
      iconWrapper.icon.setBackgroundResource(R.color.koala_grey)
      // The grey background stays behind the icon until the image URL loads.
      iconWrapper.icon.bindImageUrl(viewModel.gameIcon)
      titleImageView.bindText(viewModel.gameTitle.map { title ->
        val cleanTitle = title ?: getString(R.string.opening_game_again_placeholder)
        getString(R.string.opening_x_again, cleanTitle)
      })
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back to the dialog reports another view.
    viewModel.onScreenViewed()
  }

  override val occupyFullWidth = true
}
