/*
 * Shows a bottom sheet for creating a club and binds it to a CreateClubViewModel. onCreateView
 * inflates the layout and binds the logo, the continue button's enabled and loading states and the
 * name error to view model flows. It also sends each edit in the name and description fields to
 * the view model. The view model decides which NameError applies, and the fragment only turns it
 * into a message. onCreate sets the sheet theme, and onViewCreated calls makeTransparent once the
 * view exists.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindClubIcon
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindErrorMessage
import live.bunch.app.bindings.bindHasError
import live.bunch.app.bindings.bindLoading
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.BottomSheetCreateClubBinding
import live.bunch.viewmodel.clubs.CreateClubViewModel

class CreateClubFragment : StandardBottomSheetFragment() {

    override val viewModel by lazy {
        core().viewModels.createClub(scope, resultProducer())
    }

    private var binding: BottomSheetCreateClubBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetCreateClubBinding.inflate(inflater)

        // The shown icon comes from the icon flow, and a tap on the logo is only passed to the
        // view model.
        binding.clubLogoImage.bindClubIcon(viewModel.icon)
        binding.clubLogoImage.setOnClickListener { viewModel.onIconTapped() }
        binding.saveChangesButton.bindEnabled(viewModel.isContinuable)
        binding.saveChangesButton.bindLoading(viewModel.isLoading)
        binding.saveChangesButton.setOnClickListener { viewModel.onContinueTapped() }

        // The description is capped at exactly maxDescriptionLength, so longer typed or pasted
        // text is cut before it reaches the view model.
        binding.clubDescriptionEditText.filters = arrayOf(
            InputFilter.LengthFilter(viewModel.maxDescriptionLength)
        )
        binding.clubDescriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Sending the text from onTextChanged reports every edit as it happens, and a null
                // sequence is sent as an empty string so the view model always gets non-null text.
                viewModel.onDescriptionChanged(s?.toString() ?: "")
            }

            override fun afterTextChanged(text: Editable?) {

            }
        })

        // The name cap is one above maxNameLength, unlike the description cap, so a typed name can
        // pass the maximum by one character: with a maximum of 30 the field accepts 31.
        binding.clubNameEditText.filters = arrayOf(
            InputFilter.LengthFilter(viewModel.maxNameLength + 1)
        )
        binding.clubNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                viewModel.onNameChanged(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // One nameError flow drives two bindings: any non-null error turns the layout's error
        // state on, and null turns it off.
        binding.clubNameLayout.bindHasError(
            viewModel.nameError.map { error -> error != null }
        )
        binding.clubNameLayout.bindErrorMessage(
            viewModel.nameError.map { error ->
                when (error) {
                    CreateClubViewModel.NameError.TOO_SHORT ->
                        getString(R.string.clubs_club_name_error_too_short)
                    CreateClubViewModel.NameError.TOO_LONG ->
                        getString(R.string.clubs_club_name_error_too_long)
                    CreateClubViewModel.NameError.ALREADY_TAKEN ->
                        getString(R.string.clubs_club_name_error_already_taken)
                    // With no error the message is empty, which matches the error state being off
                    // from the mapping above.
                    null -> ""
                }
            }
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CreateClubTheme)
    }
}
