/*
 * Shows the onboarding under-age error dialog with a single okay button whose tap is passed to the
 * view model. The binding is filled in onCreateView and then used in onViewCreated to attach the
 * listener.
 */
package live.bunch.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.DialogOnboardingUnderAgeErrorBinding
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModel

class OnboardingUnderAgeErrorFragment : StandardDialogFragment() {

    private var binding: DialogOnboardingUnderAgeErrorBinding by viewLifecycle()
    /**
     * Built lazily on first read from the core's view model factory, which receives this
     * fragment's resultProducer().
     */
    override val viewModel: OnboardingUnderAgeErrorViewModel by lazy {
        core().viewModels.onboardingUnderAgeErrorViewModel(resultProducer())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogOnboardingUnderAgeErrorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.okayButton.setOnClickListener { viewModel.onOkayTapped() }
    }
}
