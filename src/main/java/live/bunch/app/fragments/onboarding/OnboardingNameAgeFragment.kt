/*
 * The onboarding name and age screen (action_onboarding_name_age_fragment): typed text goes to the
 * view model, which validates both fields, enables Continue and submits them.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindErrorMessage
import live.bunch.app.bindings.bindHasError
import live.bunch.app.bindings.bindLoading
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.navigation.fromBundle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.unicorn.databinding.FragmentOnboardingNameAgeBinding
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModel

/**
 * Relies on StandardFragment for scope, showKeyboard and the viewModel override; the view model is
 * built from this fragment's navigation arguments on first use.
 */
class OnboardingNameAgeFragment : StandardFragment() {

    private val args: OnboardingNameAgeFragmentArgs by navArgs()

    /**
     * Lazy, so the view model is first built in onViewCreated when the length limits are read,
     * after the arguments exist; each optional argument stays null when absent, so with no
     * serializedFinalDestination the view model gets a null finalDestination.
     */
    override val viewModel: OnboardingNameAgeViewModel by lazy {
        core().viewModels.onboardingNameAgeViewModel(
            scope = scope,
            finalDestination = args.serializedFinalDestination?.let { FinalDestination.fromBundle(it) },
            onboardingType = args.onboardingType,
            prefilledProfile = args.prefilledProfileDisplayName?.let { PrefilledProfile(it) },
            thirdPartyAuthToken = args.serializedThirdPartyAuthToken?.let { ThirdPartyAuthToken.fromBundle(it) },
        )
    }

    /**
     * Assigned in onCreateView and read in onViewCreated and onResume, so those reads depend on
     * onCreateView having run first.
     */
    private var binding by viewLifecycle<FragmentOnboardingNameAgeBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves adding the root to container to the fragment manager.
        binding = FragmentOnboardingNameAgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nameEditText.apply {
            // Android applies input filters to text set in code as well, so a prefilled name
            // longer than the limit is cut to it.
            filters = arrayOf(InputFilter.LengthFilter(viewModel.maximumNameLength))
            // A prefilled name is shown once; later edits come from the user only.
            scope.launch { setText(viewModel.name.first()) }
            // Forwards the whole current text on every change, so the view model always sees the
            // full name rather than the edited part.
            doOnTextChanged { text, _, _, _ -> viewModel.onNameChanged(text.toString()) }
        }
        binding.ageEditText.apply {
            filters = arrayOf(InputFilter.LengthFilter(viewModel.maximumAgeLength))
            doOnTextChanged { text, _, _, _ -> viewModel.onAgeChanged(text.toString()) }
        }

        // Any non-null error, EMPTY included, marks the field; with EMPTY the message below maps
        // to null, so the field shows the error state with no text.
        binding.nameFieldLayout.bindHasError(viewModel.nameFieldError.map { it != null })
        binding.nameFieldLayout.bindErrorMessage(viewModel.nameFieldError.map { error ->
            when (error) {
                OnboardingNameAgeViewModel.NameError.FAILED_MODERATION -> getString(R.string.name_community_guidelines_error)
                OnboardingNameAgeViewModel.NameError.EMPTY, null -> null
            }
        })
        // The age field only gets the error flag; no message is mapped for it.
        binding.ageFieldLayout.bindHasError(viewModel.ageFieldError.map { it != null })

        binding.nextButton.apply {
            bindEnabled(viewModel.continueEnabled)
            // Loading and enabled are bound separately, so both come from the view model while a
            // submit is running.
            bindLoading(viewModel.isLoading())
            setOnClickListener { viewModel.onNameAndAgeSubmitTapped() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard reappears for the name field after returning to
        // this screen.
        showKeyboard(binding.nameEditText)
    }
}
