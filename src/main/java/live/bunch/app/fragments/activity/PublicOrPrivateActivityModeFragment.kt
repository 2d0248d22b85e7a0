/*
 * Shows a bottom sheet where the user picks private or public mode for an activity that is either
 * a game or a space. The navigation arguments decide which activity the view model is built for.
 * The view model is created lazily through core() on first use. onViewCreated binds the banner,
 * title and description streams to the inflated views and forwards each button tap to the view
 * model.
 */
package live.bunch.app.fragments.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.GameKey
import live.bunch.model.space.SpaceId
import live.bunch.unicorn.databinding.BottomSheetPublicOrPrivateActivityModeBinding
import live.bunch.viewmodel.activity.PublicOrPrivateActivityModeViewModel

class PublicOrPrivateActivityModeFragment : StandardBottomSheetFragment() {

    private var binding by viewLifecycle<BottomSheetPublicOrPrivateActivityModeBinding>()
    private val args by navArgs<PublicOrPrivateActivityModeFragmentArgs>()

    /**
     * gameKey wins when both arguments are set, so gameKey="a" with spaceId="b" builds a Game. The
     * sheet throws only when both are null.
     */
    override val viewModel by lazy {
        core().viewModels.publicOrPrivateActivityMode(
            scope,
            resultProducer(),
            when {
                args.gameKey != null -> PublicOrPrivateActivityModeViewModel.Activity.Game(
                    GameKey(args.gameKey!!)
                )

                args.spaceId != null -> PublicOrPrivateActivityModeViewModel.Activity.Experience(
                    SpaceId(args.spaceId!!)
                )

                else -> throw Exception()
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetPublicOrPrivateActivityModeBinding.inflate(
        inflater,
        container,
        false
    ).also {
        // The binding is stored before root is returned, so onViewCreated can read it.
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()

        binding.bannerImageView.bindImageUrl(viewModel.bannerUrl)
        binding.titleTextView.bindText(viewModel.title)
        binding.descriptionTextView.bindText(viewModel.description)
        // The description is hidden when it is null, empty or only whitespace, such as "  ".
        binding.descriptionTextView.bindVisible(viewModel.description.map { !it.isNullOrBlank() })
        // The buttons only report the tap; the view model decides what each choice does.
        binding.privateButton.setOnClickListener {
            viewModel.onPrivateModeTapped()
        }
        binding.publicButton.setOnClickListener {
            viewModel.onPublicModeTapped()
        }
    }
}
