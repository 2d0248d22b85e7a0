/*
 * Wraps the permissions bottom sheet layout in one object with a typed field per view: a
 * BottomSheetLayout root holding five PermissionCell rows, a continue button, a title and a
 * description. Callers either use inflate, which hands the new root to bind, or pass an existing
 * root to bind directly. bind looks up every required child once, and the fields then stay fixed
 * for the binding's lifetime.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.PermissionCell;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetPermissionsBinding implements ViewBinding {
  /**
   * The root as its concrete type. bind casts the given view to BottomSheetLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final PermissionCell bluetoothCell;

  @NonNull
  public final PermissionCell contactsCell;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final PermissionCell micAndCameraCell;

  @NonNull
  public final PermissionCell micCell;

  @NonNull
  public final PermissionCell notificationsCell;

  @NonNull
  public final TextView titleText;

  private BottomSheetPermissionsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull PermissionCell bluetoothCell, @NonNull PermissionCell contactsCell,
      @NonNull Button continueButton, @NonNull TextView descriptionText,
      @NonNull PermissionCell micAndCameraCell, @NonNull PermissionCell micCell,
      @NonNull PermissionCell notificationsCell, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bluetoothCell = bluetoothCell;
    this.contactsCell = contactsCell;
    this.continueButton = continueButton;
    this.descriptionText = descriptionText;
    this.micAndCameraCell = micAndCameraCell;
    this.micCell = micCell;
    this.notificationsCell = notificationsCell;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and the caller must add it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving the add to the next step. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing view. Each lookup first stores its id, so
    // after a break, id still names the view that was not found. For example, a layout lacking
    // contacts_cell passes the first lookup, stops at the second, and the message names
    // contacts_cell.
    missingId: {
      id = R.id.bluetooth_cell;
      PermissionCell bluetoothCell = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothCell == null) {
        break missingId;
      }

      id = R.id.contacts_cell;
      PermissionCell contactsCell = ViewBindings.findChildViewById(rootView, id);
      if (contactsCell == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.mic_and_camera_cell;
      PermissionCell micAndCameraCell = ViewBindings.findChildViewById(rootView, id);
      if (micAndCameraCell == null) {
        break missingId;
      }

      id = R.id.mic_cell;
      PermissionCell micCell = ViewBindings.findChildViewById(rootView, id);
      if (micCell == null) {
        break missingId;
      }

      id = R.id.notifications_cell;
      PermissionCell notificationsCell = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCell == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what the @NonNull fields
      // promise.
      return new BottomSheetPermissionsBinding((BottomSheetLayout) rootView, bluetoothCell,
          contactsCell, continueButton, descriptionText, micAndCameraCell, micCell,
          notificationsCell, titleText);
    }
    // getResourceName turns the int id into its readable resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
