/*
 * Shows a dialog offering to connect contacts, with two buttons whose taps go straight to a view
 * model built from the shared core. The fragment keeps no state of its own beyond the view
 * binding.
 */
package live.bunch.app.fragments.contacts_matching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.DialogEnableContactsMatchingBinding
import live.bunch.viewmodel.contacts_matching.EnableContactsMatchingViewModel

class EnableContactsMatchingFragment : StandardDialogFragment() {
    override val viewModel by lazy {
        core().viewModels.enableContactsMatching(
            scope = scope,
            resultProducer = resultProducer()
        )
    }

    /**
     * Assigned in onCreateView before onViewCreated reads the buttons from it.
     */
    private var binding by viewLifecycle<DialogEnableContactsMatchingBinding>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogEnableContactsMatchingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full width, height fitting content; skipped if the window is null.
        requireDialog().window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Touches outside the dialog are ignored rather than dismissing it.
        requireDialog().setCanceledOnTouchOutside(false)

        binding.connectContactsButton.setOnClickListener { viewModel.onConnectContactsTapped() }
        binding.laterButton.setOnClickListener { viewModel.onMaybeLaterTapped() }
    }
}
