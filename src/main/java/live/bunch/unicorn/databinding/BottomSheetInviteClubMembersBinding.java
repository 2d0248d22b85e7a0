/*
 * Binds the invite-club-members bottom sheet, whose BottomSheetLayout root holds a title, a
 * description, a search layout with its edit text, a RecyclerView and a share Button. The inflate
 * overloads create the layout and delegate to bind. bind resolves the six children by id in field
 * order and builds the binding only if all are found; otherwise it throws NullPointerException
 * with the missing id's resource name. The fields are final and public, so callers set adapters
 * and listeners directly on them.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.BunchSearchEditText;
import live.bunch.palette.components.BunchSearchLayout;

public final class BottomSheetInviteClubMembersBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BunchSearchEditText searchEditText;

  @NonNull
  public final BunchSearchLayout searchLayout;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances only come from bind, which passes only views it has checked for null.
   */
  private BottomSheetInviteClubMembersBinding(@NonNull BottomSheetLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull RecyclerView recyclerView,
      @NonNull BunchSearchEditText searchEditText, @NonNull BunchSearchLayout searchLayout,
      @NonNull Button shareButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.shareButton = shareButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInviteClubMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInviteClubMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, yet the parent still shapes the root's
    // layout params; attaching, if wanted, is done below.
    View root = inflater.inflate(R.layout.bottom_sheet_invite_club_members, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInviteClubMembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records the id before searching under rootView; a null result breaks out, leaving
    // id pointing at the view that was absent.
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      BunchSearchEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      BunchSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.share_button;
      // The found view's type comes from the variable it is assigned to, so a view with this id
      // that is not a Button fails with ClassCastException rather than a null.
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a BottomSheetLayout for this cast to succeed.
      return new BottomSheetInviteClubMembersBinding((BottomSheetLayout) rootView,
          descriptionTextView, recyclerView, searchEditText, searchLayout, shareButton,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
