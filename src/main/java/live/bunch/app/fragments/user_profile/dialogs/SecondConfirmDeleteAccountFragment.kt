/*
 * Shows a full-width dialog for the second step of deleting an account, where the user must type a
 * username before the delete button can be used. Each text change is sent to the view model. The
 * view model exposes whether deletion is allowed as a flow, and that one flow drives both the
 * button's enabled state and its tint. Close and confirm taps are passed to the view model.
 */
package live.bunch.app.fragments.user_profile.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindBackgroundTintResource
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.DialogSecondConfirmDeleteAccountBinding
import live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModel

class SecondConfirmDeleteAccountFragment : StandardDialogFragment() {

    override val occupyFullWidth = true

    /**
     * Holds the inflated binding for the current view lifecycle. It is assigned in onCreateView
     * and must be set before onViewCreated reads it.
     */
    private var binding by viewLifecycle<DialogSecondConfirmDeleteAccountBinding>()

    /**
     * Created lazily with the fragment's scope and result producer, so the same instance receives
     * every text change and tap.
     */
    override val viewModel by lazy {
        core().viewModels.secondConfirmDeleteAccountViewModel(scope, resultProducer())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSecondConfirmDeleteAccountBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            closeButton.setOnClickListener { viewModel.onCloseTapped() }
            usernameInputText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Sends the whole current text on every edit, not just the changed range, so the
                // view model always checks the full username.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onUsernameChanged(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // The enabled state and the tint come from the same flow. True gives an enabled
            // rose-red button, and false gives a disabled smoke-grey one.
            confirmButton.bindEnabled(viewModel.isDeleteButtonEnabled)
            confirmButton.bindBackgroundTintResource(
                viewModel.isDeleteButtonEnabled.map {
                    if (it) {
                        R.color.rose_red
                    } else {
                        R.color.smoke_grey
                    }
                }
            )
            confirmButton.setOnClickListener { viewModel.onConfirmTapped() }
        }
    }
}
