/*
 * Drives the onboarding age screen: typed text goes to the view model, the view model decides
 * whether Continue is enabled, and Continue, the Enter key and system back all become view-model
 * actions. The binding is set in onCreateView before onViewCreated wires any listeners to it.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.doOnTextChanged
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.FragmentOnboardingAgeBinding
import live.bunch.viewmodel.onboarding.name_age.OnboardingAgeViewModel

class OnboardingAgeFragment : StandardFragment() {

    /**
     * Created lazily on first access, so scope and resultProducer are read only when a callback
     * first uses the view model.
     */
    override val viewModel: OnboardingAgeViewModel by lazy {
        core().viewModels.onboardingAge(scope, resultProducer())
    }

    /**
     * Enabled from construction, so back presses go to the view model instead of the default back
     * handling.
     */
    private val backCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            viewModel.onBackTapped()
        }

    }

    private var binding by viewLifecycle<FragmentOnboardingAgeBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback only receives presses while the
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingAgeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAgeEditText()
        setupContinueButton()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard reopens after the screen returns to the
        // foreground.
        showKeyboard(binding.ageEditText)
    }

    private fun setupAgeEditText() {
        binding.ageEditText.apply {
            // Limits how many characters can be typed; with a maximum of 3, a fourth digit is
            // rejected.
            filters = arrayOf(InputFilter.LengthFilter(viewModel.maximumAgeCharacterCount))
            doOnTextChanged { text, _, _, _ ->
                viewModel.onAgeChanged(text.toString())
            }
            // Enter triggers Continue only on key-down and only while the button is enabled;
            // returning false lets other keys reach the edit text.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER &&
                    binding.continueButton.isEnabled
                ) {
                    binding.continueButton.performClick()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun setupContinueButton() {
        binding.continueButton.apply {
            bindEnabled(viewModel.isContinueEnabled)
            setOnClickListener {
                viewModel.onContinueTapped()
            }
        }
    }

}
