/*
 * Shows a system dialog whose kind arrives as a JSON string navigation argument. The decoded
 * SystemDialogType drives both the text shown, via typeToConfig, and the view model that handles
 * button taps and produces the result. The layout's positive and negative buttons are wired to
 * that view model, and onCreate applies the config's cancelable flag.
 */
package live.bunch.app.fragments.standard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import live.bunch.app.utils.configure
import live.bunch.core.core
import live.bunch.palette.components.SystemDialogLayout
import live.bunch.viewmodel.notifications.StandardSystemDialogViewModel
import live.bunch.viewmodel.notifications.SystemDialogType

class SystemDialogFragment : StandardDialogFragment() {

    private val args: SystemDialogFragmentArgs by navArgs()

    /**
     * Decoded lazily, once; a malformed JSON string throws a serialization exception at first use.
     */
    private val type: SystemDialogType by lazy {
        Json.decodeFromString<SystemDialogType>(args.type)
    }

    /**
     * requireContext means config must not be read before the fragment is attached; onCreate and
     * onCreateView both run after attachment.
     */
    private val config by lazy { typeToConfig(type, requireContext()) }

    override val viewModel: StandardSystemDialogViewModel by lazy {
        core().viewModels.standardSystemDialog(scope, type, resultProducer())
    }

    override val occupyFullWidth: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = SystemDialogLayout(requireContext()).apply {
        configure(config)
        positiveButton.setOnClickListener { viewModel.onPositiveButtonTapped() }
        negativeButton.setOnClickListener { viewModel.onNegativeButtonTapped() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isCancelable = config.cancelable
    }
}
