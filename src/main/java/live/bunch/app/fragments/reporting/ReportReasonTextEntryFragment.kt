/*
 * Shows a full-width dialog where the user types a free-text reason for a report or a block. The
 * title is chosen from the navigation source and name, the same way as in the reason picker. Each
 * text change is pushed to the view model. The submit button's enabled state and its tint both
 * follow the view model's isSubmitEnabled flow.
 */
package live.bunch.app.fragments.reporting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindBackgroundTintResource
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.DialogReportReasonTextEntryBinding
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel
import live.bunch.viewmodel.reporting.ReportReasonTextEntryViewModel

class ReportReasonTextEntryFragment : StandardDialogFragment() {

    override val occupyFullWidth: Boolean = true
    private val args: ReportReasonTextEntryFragmentArgs by navArgs()

    private var binding: DialogReportReasonTextEntryBinding by viewLifecycle()
    override val viewModel: ReportReasonTextEntryViewModel by lazy {
        core().viewModels.reportReasonTextEntryViewModel(resultProducer(), scope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogReportReasonTextEntryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This when covers the two Source values with no else branch, so a new Source value needs
        // a branch here as well.
        binding.titleTextView.text = when (args.source) {
            ReportReasonPickerViewModel.Source.REPORT -> getString(R.string.report_reason_picker_report_title, args.name)
            ReportReasonPickerViewModel.Source.BLOCKED -> getString(R.string.report_reason_picker_block_title, args.name)
        }

        binding.cancelButton.setOnClickListener { viewModel.onCancelTapped() }
        binding.reasonInputText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Only this callback forwards text. It passes the whole current field text on each
            // edit, not just the changed span, so the view model gets the full entry each time.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onTextChanged(s.toString())
            }
        })
        // Submit is only a signal; the view model works from the text it already received through
        // onTextChanged.
        binding.submitButton.setOnClickListener { viewModel.onSubmitTapped() }
        binding.submitButton.bindEnabled(viewModel.isSubmitEnabled())
        // Maps the same flag to a colour: true gives bunch_purple and false gives smoke_grey, so a
        // disabled button also looks grey.
        binding.submitButton.bindBackgroundTintResource(viewModel.isSubmitEnabled().map {
            if (it) {
                R.color.bunch_purple
            } else {
                R.color.smoke_grey
            }
        })
    }
}
