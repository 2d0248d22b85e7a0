/*
 * Binds an explore-space row by checking for its space-name TextView and keeping it with the root.
 * inflate creates the row from its layout and hands it to bind. bind either constructs the binding
 * or throws with the resource name of the id it failed to find.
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
 * The list row of layout/adapter_item_explore_space: spaceNameTextView.
 */
public final class AdapterItemExploreSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the view bind located; it is non-null for the binding's lifetime.
   */
  @NonNull
  public final TextView spaceNameTextView;

  private AdapterItemExploreSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spaceNameTextView) {
    this.rootView = rootView;
    this.spaceNameTextView = spaceNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemExploreSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemExploreSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent only lends layout params; the branch below attaches when
    // asked.
    View root = inflater.inflate(R.layout.adapter_item_explore_space, parent, false);
    // Calling with true and a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemExploreSpaceBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.space_name_text_view;
      // The lookup searches beneath rootView, and a non-TextView under this id fails the
      // assignment with ClassCastException.
      TextView spaceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (spaceNameTextView == null) {
        break missingId;
      }

      // The root cast runs after the lookup, and a non-ConstraintLayout root throws
      // ClassCastException.
      return new AdapterItemExploreSpaceBinding((ConstraintLayout) rootView, spaceNameTextView);
    }
    // Yields a package:id/space_name_text_view style string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
