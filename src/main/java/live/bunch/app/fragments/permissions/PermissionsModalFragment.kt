/*
 * Shows a bottom-sheet dialog that lists app permissions as cells and lets the user request each
 * one or continue. Its look and dismiss behaviour depend on the usage passed in the navigation
 * args. The dialog is set up in onCreateDialog, the binding is inflated in onCreateView, and
 * onViewCreated ties each cell's visibility, state and taps to the view model. Each permission
 * state flow from the view model is mapped to the palette cell's own enum before it is bound.
 */
package live.bunch.app.fragments.permissions

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindPermissionState
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.PermissionState
import live.bunch.palette.PermissionCell
import live.bunch.unicorn.databinding.BottomSheetPermissionsBinding
import live.bunch.viewmodel.permissions.PermissionsModalUsage

internal class PermissionsModalFragment : StandardBottomSheetFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private var binding: BottomSheetPermissionsBinding by viewLifecycle()

    private val args: PermissionsModalFragmentArgs by navArgs()

    /**
     * Lazy, so it is built on first access in onViewCreated, once args and scope are available.
     */
    override val viewModel by lazy {
        core().viewModels.permissionsModalViewModel(args.usage, resultProducer(), scope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetPermissionsBinding.inflate(inflater)
        // Only API level 31 and above shows the Bluetooth cell; unlike the other cells it has no
        // visibility flow, so this check alone decides it.
        val isOSS = Build.VERSION.SDK_INT >= 31
        binding.bluetoothCell.isVisible = isOSS

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the manage-permissions usage can be dragged away, cancelled or dismissed by an
        // outside tap; every other usage keeps the sheet open until the view model closes it.
        val cancelableAndDraggable = args.usage == PermissionsModalUsage.MANAGE_PERMISSIONS
        return super.onCreateDialog(savedInstanceState).apply {
            // Only a BottomSheetDialog has a behavior to make undraggable; any other dialog type
            // skips this step.
            when (this) {
                is BottomSheetDialog -> behavior.isDraggable = cancelableAndDraggable
            }
            // The qualifier calls the fragment's setCancelable rather than the Dialog's one that
            // apply would pick, so the fragment's stored flag matches, and DialogFragment applies
            // that stored flag to the dialog.
            this@PermissionsModalFragment.setCancelable(cancelableAndDraggable)
            setCanceledOnTouchOutside(cancelableAndDraggable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()

        // The drag handle is hidden during onboarding.
        binding.root.handle.isVisible = args.usage != PermissionsModalUsage.ONBOARDING
        binding.titleText.text = if (args.usage == PermissionsModalUsage.MANAGE_PERMISSIONS) {
            getString(R.string.permissions_manage_permissions_title)
        } else {
            getString(R.string.permissions_title)
        }
        // Manage mode uses its own title and has no description text.
        binding.descriptionText.isVisible = args.usage != PermissionsModalUsage.MANAGE_PERMISSIONS
        binding.continueButton.bindEnabled(viewModel.continueEnabled)
        binding.continueButton.setOnClickListener { viewModel.onContinueButtonTapped() }
        binding.micAndCameraCell.bindVisible(viewModel.isMicAndCamVisible)
        binding.micCell.bindVisible(viewModel.isMicVisible)
        binding.notificationsCell.bindVisible(viewModel.isNotificationVisible)
        binding.contactsCell.bindVisible(viewModel.isContactsVisible)
        // Each state flow goes through the mapping below because the cells take the palette's
        // enum, not the model's.
        binding.micAndCameraCell.bindPermissionState(viewModel.micAndCamState.toPalettePermissionStateFlow())
        binding.micCell.bindPermissionState(viewModel.micState.toPalettePermissionStateFlow())
        binding.notificationsCell.bindPermissionState(viewModel.notificationState.toPalettePermissionStateFlow())
        binding.contactsCell.bindPermissionState(viewModel.contactsState.toPalettePermissionStateFlow())
        binding.bluetoothCell.bindPermissionState(viewModel.bluetoothState.toPalettePermissionStateFlow())

        binding.micAndCameraCell.setOnClickListener { viewModel.onMicAndCamButtonTapped() }
        binding.micCell.setOnClickListener { viewModel.onMicButtonTapped() }
        binding.notificationsCell.setOnClickListener { viewModel.onNotificationButtonTapped() }
        binding.contactsCell.setOnClickListener { viewModel.onContactsButtonTapped() }
        binding.bluetoothCell.setOnClickListener { viewModel.onBluetoothButtonTapped() }
    }
}

/**
 * Returns a cold flow: each collection collects the source again and emits one mapped value per
 * source value. The when lists all three model states, so any new state must get a matching branch
 * here.
 */
private fun Flow<PermissionState>.toPalettePermissionStateFlow(): Flow<PermissionCell.PermissionState> = object : Flow<PermissionCell.PermissionState> {
    override suspend fun collect(collector: FlowCollector<PermissionCell.PermissionState>) = this@toPalettePermissionStateFlow.collect { state ->
        val permissionState = when (state) {
            PermissionState.UNKNOWN -> PermissionCell.PermissionState.UNKNOWN
            PermissionState.GRANTED -> PermissionCell.PermissionState.GRANTED
            PermissionState.DENIED -> PermissionCell.PermissionState.DENIED
        }
        collector.emit(permissionState)
    }
}
