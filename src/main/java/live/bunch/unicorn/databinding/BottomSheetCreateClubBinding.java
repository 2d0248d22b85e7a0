/*
 * Holds typed references to the create-club form sheet under a BottomSheetLayout root. It binds
 * input layouts and edit texts for the club name and description, a logo text view, explanatory
 * text, a title and a LoadingButton for saving. inflate builds R.layout.bottom_sheet_create_club
 * and passes its root to bind. bind resolves eight ids in a fixed order and throws with the first
 * absent one's resource name. Each edit text and the input layout around it are bound as separate
 * fields, each found by its own id.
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

public final class BottomSheetCreateClubBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final BunchEditText clubDescriptionEditText;

  @NonNull
  public final BunchInputLayout clubDescriptionLayout;

  /**
   * clubLogoImage is typed as a TextView despite its name, so only TextView methods are reachable
   * through this field.
   */
  @NonNull
  public final TextView clubLogoImage;

  @NonNull
  public final BunchEditText clubNameEditText;

  @NonNull
  public final BunchInputLayout clubNameLayout;

  @NonNull
  public final TextView createClubDescription;

  @NonNull
  public final LoadingButton saveChangesButton;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetCreateClubBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BunchEditText clubDescriptionEditText,
      @NonNull BunchInputLayout clubDescriptionLayout, @NonNull TextView clubLogoImage,
      @NonNull BunchEditText clubNameEditText, @NonNull BunchInputLayout clubNameLayout,
      @NonNull TextView createClubDescription, @NonNull LoadingButton saveChangesButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.clubDescriptionEditText = clubDescriptionEditText;
    this.clubDescriptionLayout = clubDescriptionLayout;
    this.clubLogoImage = clubLogoImage;
    this.clubNameEditText = clubNameEditText;
    this.clubNameLayout = clubNameLayout;
    this.createClubDescription = createClubDescription;
    this.saveChangesButton = saveChangesButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCreateClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for layout params but not attached; it is added afterwards
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static BottomSheetCreateClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_create_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCreateClubBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: description edit text, description layout, logo, name edit
    // text, name layout, description text, save button, title. A layout lacking both name views
    // reports only club_name_edit_text, because the block exits at the first null.
    missingId: {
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

      id = R.id.create_club_description;
      TextView createClubDescription = ViewBindings.findChildViewById(rootView, id);
      if (createClubDescription == null) {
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

      // The constructor receives views in the same order as the lookups. The cast throws
      // ClassCastException if the root is not a BottomSheetLayout.
      return new BottomSheetCreateClubBinding((BottomSheetLayout) rootView, clubDescriptionEditText,
          clubDescriptionLayout, clubLogoImage, clubNameEditText, clubNameLayout,
          createClubDescription, saveChangesButton, titleTextView);
    }
    // getResourceName converts the failing int id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
