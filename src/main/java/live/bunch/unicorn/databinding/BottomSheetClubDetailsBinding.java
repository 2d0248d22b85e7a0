/*
 * Holds typed references to the club details bottom sheet under a BottomSheetLayout root. It binds
 * an expandable ReadMoreTextView description, a details RecyclerView, icon and name text views,
 * and settings and share image buttons. inflate builds R.layout.bottom_sheet_club_details and
 * hands its root to bind. bind resolves six ids in a fixed order and stops with a
 * NullPointerException naming the first absent one. Callers add getRoot to a container themselves
 * unless they ask inflate to attach it.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.webtoonscorp.android.readmore.ReadMoreTextView;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetClubDetailsBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final ReadMoreTextView clubDescription;

  @NonNull
  public final RecyclerView clubDetailsRecyclerView;

  /**
   * clubIcon is typed as a TextView, so callers fill it through TextView methods rather than image
   * setters.
   */
  @NonNull
  public final TextView clubIcon;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final ImageView shareButton;

  private BottomSheetClubDetailsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull ReadMoreTextView clubDescription, @NonNull RecyclerView clubDetailsRecyclerView,
      @NonNull TextView clubIcon, @NonNull TextView clubName, @NonNull ImageView settingsButton,
      @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.clubDescription = clubDescription;
    this.clubDetailsRecyclerView = clubDetailsRecyclerView;
    this.clubIcon = clubIcon;
    this.clubName = clubName;
    this.settingsButton = settingsButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetClubDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only; the root is added to it separately when attachToParent
   * is true, which requires a non-null parent.
   */
  @NonNull
  public static BottomSheetClubDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_club_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetClubDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the throw after the block always reports the lookup that
    // broke out. The order is description, details list, icon, name, settings, share.
    missingId: {
      id = R.id.club_description;
      ReadMoreTextView clubDescription = ViewBindings.findChildViewById(rootView, id);
      if (clubDescription == null) {
        break missingId;
      }

      id = R.id.club_details_recycler_view;
      RecyclerView clubDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clubDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.club_icon;
      TextView clubIcon = ViewBindings.findChildViewById(rootView, id);
      if (clubIcon == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // This runs only after all six views were found. The cast succeeds only when the layout's
      // root element is a BottomSheetLayout.
      return new BottomSheetClubDetailsBinding((BottomSheetLayout) rootView, clubDescription,
          clubDetailsRecyclerView, clubIcon, clubName, settingsButton, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
