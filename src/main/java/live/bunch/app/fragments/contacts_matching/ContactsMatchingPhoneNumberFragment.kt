package live.bunch.app.fragments.contacts_matching

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindTextWatcher
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.toEmojiFlag
import live.bunch.unicorn.databinding.DialogContactsMatchingPhoneNumberBinding
import live.bunch.viewmodel.contacts_matching.ContactsMatchingPhoneNumberViewModel

class ContactsMatchingPhoneNumberFragment : StandardDialogFragment() {
    private var binding by viewLifecycle<DialogContactsMatchingPhoneNumberBinding>()

    override val viewModel by lazy {
        core().viewModels.contactsMatchingPhoneNumber(
            scope = scope,
            resultProducer = resultProducer()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogContactsMatchingPhoneNumberBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dialogs default to wrapping their content; this stretches the window to full screen
        // width.
        requireDialog().window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Tapping outside must not dismiss the dialog, so the user leaves only through the cancel
        // or next buttons.
        requireDialog().setCanceledOnTouchOutside(false)

        // The formatter depends on the selected country, so a new watcher is built for each
        // country code the view model emits.
        binding.phoneNumberEditText bindTextWatcher viewModel.countryCode.map {
            PhoneNumberFormattingTextWatcher(it.code)
        }

        // Every edit, including the formatter's own reformatting, is forwarded, so the view model
        // receives the formatted text with spaces or dashes.
        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onPhoneNumberChanged(s.toString())
            }
        })

        // The button label needs both values, so it updates whenever either the country code or
        // the dial code changes.
        binding.countryCodeButton bindText combine(
            viewModel.countryCode,
            viewModel.countryDialCode,
            ::Pair
        ).map { (countryCode, countryDialCode) ->
            "${toEmojiFlag(countryCode)} ${countryCode.code} $countryDialCode"
        }

        binding.countryCodeButton.setOnClickListener { viewModel.onCountryCodeButtonTapped() }
        binding.nextButton.setOnClickListener { viewModel.onNextTapped() }
        binding.nextButton bindEnabled viewModel.isNextEnabled
        binding.nextButton bindLoading viewModel.isLoading
        binding.cancelButton.setOnClickListener { viewModel.onCancelTapped() }
    }
}
