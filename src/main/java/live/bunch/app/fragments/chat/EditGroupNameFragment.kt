/*
 * Shows a bottom sheet where the user edits a group chat's name and saves it. The group id comes
 * from the navigation arguments, is wrapped into a group chat id, and is passed with the fragment
 * scope and resultProducer() to the view model factory the first time viewModel is read. Typed
 * text goes to the view model through onGroupNameChanged. The view model's flows drive the field
 * text, the save button's enabled and loading state, and the error on the input layout. The
 * fragment does no validation itself; tapping save only calls onSaveChangesTapped.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindErrorMessage
import live.bunch.app.bindings.bindHasError
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.hideKeyboard
import live.bunch.core.core
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.GroupId
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.BottomSheetEditGroupNameBinding
import live.bunch.viewmodel.chat.EditGroupNameViewModel
import live.bunch.viewmodel.chat.EditGroupNameViewModel.GroupNameError

class EditGroupNameFragment : StandardBottomSheetFragment() {

    private val args: EditGroupNameFragmentArgs by navArgs()
    /**
     * Built from args on first use, so a missing or null group_id makes
     * EditGroupNameFragmentArgs.fromBundle throw at that point.
     */
    private val chatId: ChatId.Group by lazy {
        ChatId.Group(GroupId(args.groupId))
    }

    override val viewModel: EditGroupNameViewModel by lazy {
        core().viewModels.editGroupName(scope, resultProducer(), chatId)
    }

    private var binding by viewLifecycle<BottomSheetEditGroupNameBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the theme applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding goes into the view-lifecycle delegate, and every later step reaches the
        // views through it.
        binding = BottomSheetEditGroupNameBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()

        // The button's enabled and loading states come from the view model, so the fragment never
        // decides itself whether saving is allowed.
        binding.saveChangesButton.setOnClickListener {
            viewModel.onSaveChangesTapped()
        }
        binding.saveChangesButton.bindEnabled(viewModel.isSaveChangesEnabled)
        binding.saveChangesButton.bindLoading(viewModel.isSaveChangesLoading)

        binding.groupNameEditText.bindText(viewModel.groupName)
        // Text set in code also fires this watcher, so text applied through bindText is reported
        // back to the view model as well.
        binding.groupNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The whole current text is sent, not the changed span: typing "s" at the end of
                // "Crew" sends "Crews". A null text is ignored.
                text?.let { viewModel.onGroupNameChanged(it.toString()) }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // INVALID and FAILED_MODERATION show the same message, and null clears it. The when is
        // exhaustive, so a new GroupNameError value will not compile until it is mapped here.
        binding.editGroupNameLayout.bindErrorMessage(viewModel.groupNameError.map {
            when (it) {
                GroupNameError.INVALID -> getString(R.string.name_invalid)
                GroupNameError.FAILED_MODERATION -> getString(R.string.name_invalid)
                GroupNameError.TOO_LONG -> getString(R.string.choose_name_under_30_chars)
                null -> null
            }
        })
        // This reads the same error flow, so the error state is on exactly when a message is set.
        binding.editGroupNameLayout.bindHasError(viewModel.groupNameError.map { it != null })

        // Only taps on the root background reach this listener; child views that handle clicks
        // keep their own.
        binding.root.setOnClickListener {
            it.hideKeyboard()
        }
    }

}
