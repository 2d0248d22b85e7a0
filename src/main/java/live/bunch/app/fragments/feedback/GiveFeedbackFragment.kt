/*
 * Shows a bottom sheet of feedback options, filling a container from the view model's choices,
 * where each choice becomes an option view with a label and a click handler calling its
 * onItemTapped. The binding follows the view lifecycle: it is assigned in onCreateView and only
 * then read in onViewCreated, so this order is required.
 */
package live.bunch.app.fragments.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.bindings.bindChildren
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.BottomSheetGiveFeedbackBinding
import live.bunch.unicorn.databinding.ViewActionSheetOptionBinding
import live.bunch.viewmodel.feedback.GiveFeedbackViewModel

class GiveFeedbackFragment : StandardBottomSheetFragment() {

    /**
     * Unlike the dialog fragments, this view model is created eagerly, so core() and
     * resultProducer() are called as soon as the fragment is constructed.
     */
    final override val viewModel: GiveFeedbackViewModel = core().viewModels.giveFeedbackViewModel(resultProducer = resultProducer())

    private var binding: BottomSheetGiveFeedbackBinding by viewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetGiveFeedbackBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda maps each choice to a freshly inflated option view, which it returns as its
        // last expression.
        binding.choicesContainer.bindChildren(viewModel.choices) { choice ->
            val optionBinding = ViewActionSheetOptionBinding.inflate(layoutInflater)
            // Only three item types are handled. Any other choice subtype throws
            // NotImplementedError with its class name, so a new choice type in the view model
            // needs a matching branch here.
            when (choice) {
                is GiveFeedbackViewModel.ShareFeedbackItemViewModel -> {
                    optionBinding.root.text = getString(R.string.profile_share_feedback)
                    optionBinding.root.setOnClickListener {
                        choice.onItemTapped()
                    }
                }
                is GiveFeedbackViewModel.ReportBugItemViewModel -> {
                    optionBinding.root.text = getString(R.string.profile_report_a_bug)
                    optionBinding.root.setOnClickListener {
                        choice.onItemTapped()
                    }
                }
                is GiveFeedbackViewModel.FeatureRequestItemViewModel -> {
                    optionBinding.root.text = getString(R.string.profile_feature_requests)
                    optionBinding.root.setOnClickListener {
                        choice.onItemTapped()
                    }
                }
                else -> throw NotImplementedError("Unimplemented choice type: ${choice::class.java.simpleName}")
            }
            optionBinding.root
        }
    }
}
