/*
 * Bottom sheet for editing a club's icon, name and description, backed by a view model that is
 * created lazily for the club id taken from the navigation arguments. onCreateView binds
 * view-model flows to the views (icon, field text, save-button enabled and loading states, name
 * error) and sends each text edit and tap back to the view model. So the view model owns the state
 * and the views only mirror it and report input. onCreate applies the club theme before any view
 * exists, and onViewCreated makes the sheet transparent once the view is in place.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindClubIcon
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindErrorMessage
import live.bunch.app.bindings.bindHasError
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.clubs.ClubId
import live.bunch.unicorn.databinding.BottomSheetEditClubBinding
import live.bunch.viewmodel.clubs.EditClubViewModel

class EditClubFragment : StandardBottomSheetFragment() {
    /**
     * The binding is held through a view-lifecycle delegate, so it is assigned in onCreateView
     * before any view is touched.
     */
    private var binding by viewLifecycle<BottomSheetEditClubBinding>()
    private val args: EditClubFragmentArgs by navArgs()

    override val viewModel by lazy {
        core().viewModels.editClub(
            scope,
            resultProducer(),
            ClubId(args.clubId)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetEditClubBinding.inflate(inflater)
        binding.clubLogoImage.bindClubIcon(viewModel.icon)
        binding.clubLogoImage.setOnClickListener { viewModel.onIconTapped() }
        binding.saveChangesButton.also {
            it.bindEnabled(viewModel.isContinuable)
            it.bindLoading(viewModel.isLoading)
            it.setOnClickListener {
                viewModel.onContinueTapped()
            }
        }
        binding.clubDescriptionEditText.also {
            // The description field is capped at exactly the view model's maximum length.
            it.filters = arrayOf(InputFilter.LengthFilter(viewModel.maxDescriptionLength))
            it.bindText(viewModel.clubDescription)
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null text value is reported as an empty string, so the view model always
                    // gets a non-null description.
                    viewModel.onDescriptionChanged(s?.toString() ?: "")
                }
            })
        }
        binding.clubNameEditText.also {
            // The limit is one above maxNameLength: with a maximum of 30 the field accepts 31
            // characters, so a name one character too long can still reach onNameChanged and be
            // judged there.
            it.filters = arrayOf(InputFilter.LengthFilter(viewModel.maxNameLength + 1))
            it.bindText(viewModel.name)
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onNameChanged(s?.toString() ?: "")
                }
            })
        }
        binding.clubNameLayout.also {
            // The error flag depends only on whether an error is present, so any of the three
            // errors turns it on and null turns it off.
            it.bindHasError(viewModel.nameError.map { error -> error != null })
            it.bindErrorMessage(viewModel.nameError.map { error ->
                when (error) {
                    EditClubViewModel.NameError.TOO_SHORT -> getString(R.string.clubs_club_name_error_too_short)
                    EditClubViewModel.NameError.TOO_LONG -> getString(R.string.clubs_club_name_error_too_long)
                    EditClubViewModel.NameError.ALREADY_TAKEN -> getString(R.string.clubs_club_name_error_already_taken)
                    // With no error the message is cleared to an empty string, matching the error
                    // flag set to false above.
                    null -> ""
                }
            })
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // and not after the view is built.
        setStyle(STYLE_NORMAL, R.style.CreateClubTheme)
    }
}
