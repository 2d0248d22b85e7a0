/*
 * A bottom sheet for editing the user's username and display name. Each text field sends its edits
 * to the view model and also has the view model's value bound back into it. Error, enabled and
 * loading flows from the view model drive the field layouts and the save button. The binding is
 * set in onCreateView and is used only from onViewCreated onward.
 */
package live.bunch.app.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.coroutines.flow.map

import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindErrorMessage
import live.bunch.app.bindings.bindHasError
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.hideKeyboard
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.BottomSheetEditProfileBinding
import live.bunch.viewmodel.profile.EditProfileViewModel

class EditProfileFragment : StandardBottomSheetFragment() {

    /**
     * Built on first access rather than when the fragment is constructed, using the view model
     * factory reached through core() with this fragment's resultProducer() and scope.
     */
    override val viewModel by lazy {
        core()
            .viewModels
            .editProfileViewModel(resultProducer(), scope)
    }

    /**
     * Scoped to the view lifecycle through viewLifecycle(). It is assigned in onCreateView, so
     * onViewCreated can read it.
     */
    private var binding: BottomSheetEditProfileBinding by viewLifecycle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here in onCreate because a dialog fragment's style must be set
        // before its dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetEditProfileBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()

        // Tapping the button only reports the tap; the view model decides what saving does.
        binding.saveChangesButton.setOnClickListener {
            viewModel.onSaveChangesTapped()
        }

        // The button's enabled state and its loading state each follow their own view model flow.
        binding.saveChangesButton.bindEnabled(viewModel.isSaveChangesEnabled)
        binding.saveChangesButton.bindLoading(viewModel.isSaveChangesLoading)

        binding.displayNameEditText.bindText(viewModel.displayName)
        binding.displayNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Every text change, down to a single keystroke, is sent to the view model as the
            // whole current string; null text is skipped.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                text?.let {
                    viewModel.onDisplayNameChanged(it.toString())
                }
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })

        // The error flag is on whenever usernameError is non-null. The message maps each error to
        // a string, for example TAKEN shows username_not_available, while INVALID and
        // FAILED_MODERATION both show username_invalid.
        binding.editUsernameLayout.bindHasError(viewModel.usernameError.map { it != null })
        binding.editUsernameLayout.bindErrorMessage(viewModel.usernameError.map { error ->
            when (error) {
                null -> null
                EditProfileViewModel.UsernameError.TAKEN -> getString(R.string.username_not_available)
                EditProfileViewModel.UsernameError.INVALID -> getString(R.string.username_invalid)
                EditProfileViewModel.UsernameError.TOO_LONG -> getString(R.string.choose_name_under_30_chars)
                EditProfileViewModel.UsernameError.FAILED_MODERATION -> getString(R.string.username_invalid)
            }
        })

        // INVALID and FAILED_MODERATION both map to name_invalid, and TOO_LONG uses the same
        // under-30-characters string as the username field.
        binding.editDisplayNameLayout.bindErrorMessage(viewModel.displayNameError.map { error ->
            when (error) {
                null -> null
                EditProfileViewModel.DisplayNameError.INVALID -> getString(R.string.name_invalid)
                EditProfileViewModel.DisplayNameError.TOO_LONG -> getString(R.string.choose_name_under_30_chars)
                EditProfileViewModel.DisplayNameError.FAILED_MODERATION -> getString(R.string.name_invalid)
            }
        })
        binding.editDisplayNameLayout.bindHasError(viewModel.displayNameError.map { it != null })

        // Follows the same pattern as the display name field, forwarding each edit through
        // onUsernameChanged.
        binding.usernameEditText.bindText(viewModel.username)
        binding.usernameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                text?.let {
                    viewModel.onUsernameChanged(it.toString())
                }
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })

        // A tap on the sheet's root view closes the soft keyboard.
        binding.root.setOnClickListener {
            it.hideKeyboard()
        }
    }
}
