/*
 * Shows the onboarding migration error dialog and hands its two button taps to a view model.
 * onCreateView inflates the layout and stores it in the binding, then onViewCreated reads that
 * binding to attach click listeners, so the two must run in that order.
 */
package live.bunch.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.DialogOnboardingMigrationErrorBinding
import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModel

class OnboardingMigrationErrorFragment : StandardDialogFragment() {

    private var binding: DialogOnboardingMigrationErrorBinding by viewLifecycle()
    /**
     * Created on first read rather than at construction, passing this fragment's resultProducer()
     * to the factory on core().viewModels.
     */
    override val viewModel: OnboardingMigrationErrorViewModel by lazy {
        core().viewModels.onboardingMigrationErrorViewModel(resultProducer())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogOnboardingMigrationErrorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tryAgainButton.setOnClickListener { viewModel.onTryAgainTapped() }
        binding.createNewAccountButton.setOnClickListener { viewModel.onCreateNewAccountTapped() }
    }
}
