/*
 * Shows the assistant conversation in a fullscreen bottom sheet and passes mic-button presses to
 * DashAssistantViewModel. The messages flow is turned into one text block for messageListView.
 * isProcessingPrompt drives the loading state of the same mic button. Press and release are read
 * from raw touch events rather than a click listener, so the view model receives separate down and
 * up signals.
 */
package live.bunch.app.fragments.dash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.dash.DashMessageSender
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.BottomSheetDashAssistantBinding
import live.bunch.viewmodel.dash.DashAssistantViewModel

class DashAssistantFragment : StandardBottomSheetFragment() {
    override val viewModel: DashAssistantViewModel by lazy {
        core().viewModels.dashAssistantViewModel(scope, resultProducer())
    }

    private var binding by viewLifecycle<BottomSheetDashAssistantBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetDashAssistantBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()
        makeFullscreen()

        // Each message becomes its sender label, a newline, its text and a blank line. For a
        // message "Hi" from YOU and then "Hello" from DASH_ASSISTANT, the text is the you label,
        // newline, Hi, blank line, the assistant label, newline, Hello, blank line.
        binding.messageListView.bindText(viewModel.messages.map {
            val text = StringBuilder()

            // With no messages, the assistant label and dash_default_text are shown instead, so
            // the view is never blank.
            if (it.isEmpty()) {
                text.append("${getString(R.string.dash_dash_assistant)}\n${getString(R.string.dash_default_text)}\n\n")
            } else {
                it.forEach {
                    // This when is used as a value and has no else branch, so every
                    // DashMessageSender case must be listed here for the code to compile.
                    val from = when (it.sender) {
                        DashMessageSender.YOU -> getString(R.string.common_you)
                        DashMessageSender.DASH_ASSISTANT -> getString(R.string.dash_dash_assistant)
                    }

                    text.append("$from\n${it.text}\n\n")
                }
            }

            text.toString()
        })

        binding.micButton.bindLoading(viewModel.isProcessingPrompt)

        // ACTION_DOWN and ACTION_UP go to separate view-model calls, so a press and its release
        // arrive in that order.
        binding.micButton.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> viewModel.onMicButtonGestured()
                MotionEvent.ACTION_UP -> viewModel.onMicButtonTapped()
            }

            // Returning true consumes every touch event, including moves and cancels, which
            // trigger no call.
            true
        }
    }
}
