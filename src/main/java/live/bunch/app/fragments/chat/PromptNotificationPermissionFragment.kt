/*
 * A dialog that inflates a permission prompt layout and sends taps on its go-to-settings button to
 * a view model. The view model comes from the core's view-model factory and is given this dialog's
 * result producer.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.DialogPromptEnablePermissionsBinding
import live.bunch.viewmodel.dialogs.EnableNotificationPermissionViewModel

class PromptNotificationPermissionFragment: StandardDialogFragment() {

    private var binding: DialogPromptEnablePermissionsBinding by viewLifecycle()

    /**
     * Kept as a separate Lazy so the view model is built only on first read, not when the fragment
     * is constructed; the overriding viewModel property below delegates to it.
     */
    private val lazyViewModel = lazy {
        core().viewModels.promptEnableNotifPermissionsViewModel(resultProducer())
    }

    override val viewModel: EnableNotificationPermissionViewModel by lazyViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned here, because onViewCreated reads goToSettingsButton from
        // it right after this returns.
        binding = DialogPromptEnablePermissionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.goToSettingsButton.setOnClickListener {
            viewModel.goToSettingsTapped()
        }
    }
}
