/*
 * Binds the edit-club bottom sheet to typed view references. inflate builds the view tree from
 * R.layout.bottom_sheet_edit_club and hands its root to bind. bind looks up seven child views by
 * ID and passes them to the private constructor, which stores them in final public fields. Callers
 * then use those fields instead of repeating lookups. A layout missing any required ID fails once,
 * inside bind, rather than later when the view is used.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.BunchEditText;
import live.bunch.palette.components.BunchInputLayout;
import live.bunch.palette.components.LoadingButton;

public final class BottomSheetEditClubBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final BunchEditText clubDescriptionEditText;

  @NonNull
  public final BunchInputLayout clubDescriptionLayout;

  @NonNull
  public final TextView clubLogoImage;

  @NonNull
  public final BunchEditText clubNameEditText;

  @NonNull
  public final BunchInputLayout clubNameLayout;

  @NonNull
  public final LoadingButton saveChangesButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private BottomSheetEditClubBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BunchEditText clubDescriptionEditText,
      @NonNull BunchInputLayout clubDescriptionLayout, @NonNull TextView clubLogoImage,
      @NonNull BunchEditText clubNameEditText, @NonNull BunchInputLayout clubNameLayout,
      @NonNull LoadingButton saveChangesButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.clubDescriptionEditText = clubDescriptionEditText;
    this.clubDescriptionLayout = clubDescriptionLayout;
    this.clubLogoImage = clubLogoImage;
    this.clubNameEditText = clubNameEditText;
    this.clubNameLayout = clubNameLayout;
    this.saveChangesButton = saveChangesButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to parent. Attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_club, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditClubBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    missingId: {
      // Each step stores its ID in id before the lookup, so a break leaves id naming exactly the
      // missing view. For example, if club_logo_image is absent, the first two lookups succeed and
      // id still holds R.id.club_logo_image at the throw.
      id = R.id.club_description_edit_text;
      BunchEditText clubDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (clubDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.club_description_layout;
      BunchInputLayout clubDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.club_logo_image;
      TextView clubLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (clubLogoImage == null) {
        break missingId;
      }

      id = R.id.club_name_edit_text;
      BunchEditText clubNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (clubNameEditText == null) {
        break missingId;
      }

      id = R.id.club_name_layout;
      BunchInputLayout clubNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubNameLayout == null) {
        break missingId;
      }

      id = R.id.save_changes_button;
      LoadingButton saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views; any break skips past this return.
      return new BottomSheetEditClubBinding((BottomSheetLayout) rootView, clubDescriptionEditText,
          clubDescriptionLayout, clubLogoImage, clubNameEditText, clubNameLayout, saveChangesButton,
          titleTextView);
    }
    // getResourceName turns the numeric ID into its resource name, so the message identifies the
    // view by name instead of by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
