/*
 * Holds the five required child views of the dialog_token_shop layout in final fields, looked up
 * once. inflate builds the layout, optionally adds it to a parent, and passes the root to bind.
 * bind looks up each child in a fixed order and stops at the first miss, throwing a
 * NullPointerException that names that id. Because only bind calls the private constructor, every
 * instance it returns has all five views set, and each inflate call gives a separate view tree.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The dialog of layout/dialog_token_shop: closeButton, itemsRecyclerView, subtitle,
     tiledBackground, title.
 */
public final class DialogTokenShopBinding implements ViewBinding {
  /**
   * Root of the layout returned by getRoot; a root that is not a ConstraintLayout fails the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView subtitle;

  /**
   * Typed as plain View, so the lookup succeeds whatever kind of view carries this id.
   */
  @NonNull
  public final View tiledBackground;

  @NonNull
  public final TextView title;

  private DialogTokenShopBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull RecyclerView itemsRecyclerView, @NonNull TextView subtitle,
      @NonNull View tiledBackground, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.itemsRecyclerView = itemsRecyclerView;
    this.subtitle = subtitle;
    this.tiledBackground = tiledBackground;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTokenShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTokenShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root itself; parent, if given,
    // supplies only layout parameters.
    View root = inflater.inflate(R.layout.dialog_token_shop, parent, false);
    // With attachToParent true, a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTokenShopBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Order of checks is close_button, items_recycler_view, subtitle, tiled_background, title;
      // when several are absent, the earliest is the one reported.
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tiled_background;
      View tiledBackground = ViewBindings.findChildViewById(rootView, id);
      if (tiledBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogTokenShopBinding((ConstraintLayout) rootView, closeButton,
          itemsRecyclerView, subtitle, tiledBackground, title);
    }
    // id holds the lookup that failed; for example a missing subtitle yields a name ending in
    // id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
