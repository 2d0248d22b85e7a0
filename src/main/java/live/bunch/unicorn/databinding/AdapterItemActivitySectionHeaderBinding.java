/*
 * Holds a header row's root together with its title TextView, once bind has checked that the title
 * exists under the root. Each inflate call builds the row and passes it to bind. bind looks the
 * child up by id and either returns a new binding or throws with the resource name of the absent
 * id.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The list row of layout/adapter_item_activity_section_header: titleTextView.
 */
public final class AdapterItemActivitySectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from the view bind found; it is never null.
   */
  @NonNull
  public final TextView titleTextView;

  private AdapterItemActivitySectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActivitySectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemActivitySectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand below keeps the parent's layout params and
    // still lets attachToParent decide.
    View root = inflater.inflate(R.layout.adapter_item_activity_section_header, parent, false);
    // If parent is null while attachToParent is true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActivitySectionHeaderBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.title_text_view;
      // The search runs below rootView, so the root's own id is not matched; a view of another
      // class under this id fails the typed assignment.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a wrong root type surfaces as
      // ClassCastException, not as the missing-id error.
      return new AdapterItemActivitySectionHeaderBinding((ConstraintLayout) rootView,
          titleTextView);
    }
    // getResourceName returns the package:type/entry form, so the message ends in
    // id/title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
