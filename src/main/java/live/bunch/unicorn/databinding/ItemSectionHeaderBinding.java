/*
 * Binds one inflated item_section_header row, exposing two separate text views found under the ids
 * title and title_text_view. Both inflate overloads pass the root to bind. bind resolves the two
 * ids in order and returns a binding only if both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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
 * The list row of layout/item_section_header: title, titleTextView.
 */
public final class ItemSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id title, a separate view from titleTextView; both are required for bind to
   * succeed.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind with both text views found.
   */
  private ItemSectionHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.title = title;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeaderBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // title is checked before title_text_view. If only title_text_view is absent, the first lookup
    // passes, id is then reassigned, and the error names title_text_view.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSectionHeaderBinding((ConstraintLayout) rootView, title, titleTextView);
    }
    // getResourceName turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
