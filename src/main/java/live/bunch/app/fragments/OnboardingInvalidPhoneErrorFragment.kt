/*
 * Shows a full-width dialog inflated from its own layout, with one okay button that passes its tap
 * to the view model. onCreateView sets the binding and onViewCreated reads it, so the listener can
 * be wired only after inflation. The view model is created lazily on first read.
 */
package live.bunch.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.DialogOnboardingInvalidPhoneErrorBinding
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPhoneErrorViewModel

class OnboardingInvalidPhoneErrorFragment : StandardDialogFragment() {
    /**
     * The base class reads this flag; this dialog sets it to true.
     */
    override val occupyFullWidth = true

    private var binding: DialogOnboardingInvalidPhoneErrorBinding by viewLifecycle()

    override val viewModel: OnboardingInvalidPhoneErrorViewModel by lazy {
        core().viewModels.onboardingInvalidPhoneErrorViewModel(resultProducer())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent container, so the root is returned unattached for the fragment
        // to place.
        binding = DialogOnboardingInvalidPhoneErrorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is first read inside this listener, so here it is created on the first
        // tap unless the base class has already read it.
        binding.okayButton.setOnClickListener {
            viewModel.onOkayTapped()
        }
    }
}
