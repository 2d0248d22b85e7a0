/*
 * Finds the multiline notification layout's three text views and its ProfilePicturesGroupLayout
 * under a root view, and exposes them as final fields. inflate attaches the layout to the caller's
 * parent and then binds against that parent, so getRoot returns the parent. bind succeeds only
 * when all four IDs are found with matching types; otherwise it throws, naming the first ID that
 * was missing.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.R;
import live.bunch.palette.components.ProfilePicturesGroupLayout;

public final class ViewNotificationMultilineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final TextView middleTextView;

  /**
   * This must be a ProfilePicturesGroupLayout or a subclass of it. A plain ViewGroup with this ID
   * would fail the assignment in bind.
   */
  @NonNull
  public final ProfilePicturesGroupLayout profilePicturesContainer;

  @NonNull
  public final TextView topTextView;

  private ViewNotificationMultilineBinding(@NonNull View rootView,
      @NonNull TextView bottomTextView, @NonNull TextView middleTextView,
      @NonNull ProfilePicturesGroupLayout profilePicturesContainer,
      @NonNull TextView topTextView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.middleTextView = middleTextView;
    this.profilePicturesContainer = profilePicturesContainer;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is both where the layout's views end up and the root searched by bind. A parent
   * lacking any of the four IDs afterwards throws from bind.
   */
  @NonNull
  public static ViewNotificationMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_notification_multiline, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationMultilineBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id just before its lookup, so breaking out of the block keeps the ID
    // that failed. For example, if bottom_text_view and middle_text_View are found but
    // profile_pictures_container is not, id equals R.id.profile_pictures_container when the
    // exception is built.
    missingId: {
      id = R.id.bottom_text_view;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      // The ID is spelled middle_text_View with a capital V, and the layout's ID must match that
      // spelling exactly for the lookup to find it.
      id = R.id.middle_text_View;
      TextView middleTextView = ViewBindings.findChildViewById(rootView, id);
      if (middleTextView == null) {
        break missingId;
      }

      id = R.id.profile_pictures_container;
      ProfilePicturesGroupLayout profilePicturesContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (profilePicturesContainer == null) {
        break missingId;
      }

      id = R.id.top_text_view;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      return new ViewNotificationMultilineBinding(rootView, bottomTextView, middleTextView,
          profilePicturesContainer, topTextView);
    }
    // The local String shares its name with the block label. Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
