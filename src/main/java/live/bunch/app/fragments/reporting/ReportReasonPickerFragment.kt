/*
 * Shows a bottom sheet where the user picks why they are reporting or blocking someone. The title
 * comes from the navigation arguments (source and name). The option rows are built from the view
 * model's item list. Each row and the cancel button pass taps to a matching view-model handler.
 * The view model is created with this fragment's result producer.
 */
package live.bunch.app.fragments.reporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import live.bunch.app.bindings.bindChildren
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.ReportReason
import live.bunch.unicorn.databinding.BottomSheetReportReasonPickerBinding
import live.bunch.unicorn.databinding.ViewActionSheetOptionBinding
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel

class ReportReasonPickerFragment : StandardBottomSheetFragment() {

    /**
     * Gives the source, which chooses the title wording, and the name that is put into that title.
     */
    private val args: ReportReasonPickerFragmentArgs by navArgs()

    /**
     * Set in onCreateView before onViewCreated reads it; the viewLifecycle delegate ties it to the
     * fragment's view.
     */
    private var binding: BottomSheetReportReasonPickerBinding by viewLifecycle()
    override val viewModel: ReportReasonPickerViewModel by lazy {
        core().viewModels.reportReasonPickerViewModel(resultProducer())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetReportReasonPickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The when has no else branch, so it compiles only while both Source values are covered;
        // adding a Source value means adding a branch here. For example, BLOCKED formats the block
        // title string with args.name as its argument.
        binding.titleTextView.text = when (args.source) {
            ReportReasonPickerViewModel.Source.REPORT -> getString(R.string.report_reason_picker_report_title, args.name)
            ReportReasonPickerViewModel.Source.BLOCKED -> getString(R.string.report_reason_picker_block_title, args.name)
        }

        // flowOf emits viewModel.items once, and bindChildren builds the rows from that single
        // emission; the lambda turns each reason into an inflated option row.
        binding.choicesContainer.bindChildren(flowOf(viewModel.items)) { reason ->
            ViewActionSheetOptionBinding.inflate(layoutInflater).apply {
                // Each of the eight listed reasons gets its own label string and its own
                // view-model tap handler; any other reason reaches the else branch and throws
                // NotImplementedError while the rows are being built.
                when(reason) {
                    ReportReason.ANNOYING_ME -> {
                        root.text = getString(R.string.safety_annoying_me)
                        root.setOnClickListener { viewModel.onAnnoyingMeTapped() }
                    }
                    ReportReason.SPAM -> {
                        root.text = getString(R.string.safety_spam)
                        root.setOnClickListener { viewModel.onSpamTapped() }
                    }
                    ReportReason.ABUSE -> {
                        root.text = getString(R.string.safety_abuse)
                        root.setOnClickListener { viewModel.onAbuseTapped() }
                    }
                    ReportReason.IMPERSONATION -> {
                        root.text = getString(R.string.safety_impersonating)
                        root.setOnClickListener { viewModel.onImpersonationTapped() }
                    }
                    ReportReason.SELF_HARM -> {
                        root.text = getString(R.string.safety_self_harm)
                        root.setOnClickListener { viewModel.onSelfHarmTapped() }
                    }
                    ReportReason.SEXUAL -> {
                        root.text = getString(R.string.safety_sexual_activity)
                        root.setOnClickListener { viewModel.onSexualTapped() }
                    }
                    ReportReason.HATE_SPEECH -> {
                        root.text = getString(R.string.safety_hate_speech)
                        root.setOnClickListener { viewModel.onHateSpeechTapped() }
                    }
                    ReportReason.OTHER -> {
                        root.text = getString(R.string.safety_other)
                        root.setOnClickListener { viewModel.onOtherTapped() }
                    }
                    else -> throw NotImplementedError("Unimplemented reason type: ${ReportReason::class.java.simpleName}")
                }
            }.root
        }

        // Cancel is handed to the view model; nothing in this fragment dismisses the sheet itself.
        binding.cancelButton.setOnClickListener { viewModel.onCancelTapped() }
    }
}
