/*
 * Shows a confirmation-code dialog for contacts matching. Its view model is built once, on first
 * use, from the phone number in the navigation arguments, the fragment's scope and a result
 * producer. The view model drives the code input, and every edit is sent back to it. The subtitle
 * takes the view model's phone number flow and wraps it so each value is shown as formatted "sent
 * to" text.
 */
package live.bunch.app.fragments.contacts_matching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import live.bunch.app.bindings.bindCode
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.palette.components.OnCodeChangeListener
import live.bunch.unicorn.databinding.DialogContactsMatchingConfirmCodeBinding
import live.bunch.viewmodel.contacts_matching.ContactsMatchingConfirmCodeViewModel

class ContactsMatchingConfirmCodeFragment : StandardDialogFragment() {

    private val args by navArgs<ContactsMatchingConfirmCodeFragmentArgs>()
    private var binding: DialogContactsMatchingConfirmCodeBinding by viewLifecycle()
    /**
     * Lazy, so navArgs is first read when the view model is first used rather than when the
     * fragment is constructed.
     */
    override val viewModel: ContactsMatchingConfirmCodeViewModel by lazy {
        core().viewModels.contactsMatchingConfirmCode(
            args.phoneNumber,
            scope,
            resultProducer()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogContactsMatchingConfirmCodeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the dialog window full width with height fitting its content.
        requireDialog().window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Touches outside the dialog do not dismiss it, so cancelling goes through the cancel
        // button and onCancelTapped.
        requireDialog().setCanceledOnTouchOutside(false)
        // The digit count comes from the view model and is set before the code flow is bound.
        binding.confirmCode.digitsCount = viewModel.codeLength
        binding.confirmCode.bindCode(viewModel.code)
        binding.confirmCode.setOnCodeChangeListener(object : OnCodeChangeListener {
            override fun onCodeChanged() {
                // Passes the whole current input as one string on every change, not only the digit
                // that changed.
                viewModel.onConfirmCodeChanged(binding.confirmCode.inputCodeAsString)
            }
        })
        binding.subtitleTextView.bindText(viewModel.phoneNumber.sentToPhone(this))
        binding.cancelButton.setOnClickListener {
            viewModel.onCancelTapped()
        }
    }
}

private fun Flow<String>.sentToPhone(fragment: ContactsMatchingConfirmCodeFragment) =
    SentToPhoneFlow(this, fragment)
