/*
 * Binds the club options sheet, a LinearLayout root with a title and two text actions for editing
 * club details and leaving the club. inflate creates R.layout.bottom_sheet_club_options and passes
 * the root to bind. bind looks up the three ids in order and throws a NullPointerException naming
 * the first missing one.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class BottomSheetClubOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editClubDetails;

  @NonNull
  public final TextView leaveClub;

  @NonNull
  public final TextView title;

  private BottomSheetClubOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editClubDetails, @NonNull TextView leaveClub, @NonNull TextView title) {
    this.rootView = rootView;
    this.editClubDetails = editClubDetails;
    this.leaveClub = leaveClub;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetClubOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and then added to parent only on request, so parent may
   * be null only when attachToParent is false.
   */
  @NonNull
  public static BottomSheetClubOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_club_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetClubOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_club_details;
      TextView editClubDetails = ViewBindings.findChildViewById(rootView, id);
      if (editClubDetails == null) {
        break missingId;
      }

      id = R.id.leave_club;
      TextView leaveClub = ViewBindings.findChildViewById(rootView, id);
      if (leaveClub == null) {
        break missingId;
      }

      // This id is read from com.karumi.dexter.R rather than the app's R class. The lookup matches
      // whichever view in this layout carries that same integer id.
      id = com.karumi.dexter.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetClubOptionsBinding((LinearLayout) rootView, editClubDetails, leaveClub,
          title);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
