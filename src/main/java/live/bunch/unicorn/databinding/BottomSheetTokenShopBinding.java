package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;

/**
 * A view binding class for the layout 'bottom_sheet_token_shop.xml'.
 */
public final class BottomSheetTokenShopBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * The '@+id/items_recycler_view' view.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  /**
   * The '@+id/subtitle' view.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * The '@+id/title' view.
   */
  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind, which has already checked every view for null.
   */
  private BottomSheetTokenShopBinding(@NonNull BottomSheetLayout rootView,
      @NonNull RecyclerView itemsRecyclerView, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link BottomSheetTokenShopBinding} instance without a parent.
   */
  @NonNull
  public static BottomSheetTokenShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params from the XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, and optionally attach a {@link ViewGroup} parent, a new
   * {@link BottomSheetTokenShopBinding} instance.
   */
  @NonNull
  public static BottomSheetTokenShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is passed only so its layout params apply; attaching is always done by hand
    // below, so the inflater never attaches.
    View view = inflater.inflate(R.layout.bottom_sheet_token_shop, root, false);
    if (attachToRoot) {
      // Throws NullPointerException when attachToRoot is true and root is null; callers must pass
      // a parent whenever they ask to attach.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a {@link View} to a new instance of {@link BottomSheetTokenShopBinding}.
   */
  @NonNull
  public static BottomSheetTokenShopBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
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

      // The title id is taken from the com.karumi.dexter R class, not the app's own R, so the
      // lookup depends on that id matching the one used in the layout.
      id = com.karumi.dexter.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a BottomSheetLayout.
      return new BottomSheetTokenShopBinding((BottomSheetLayout) rootView, itemsRecyclerView,
          subtitle, title);
    }
    // The message carries the full resource name of the first id not found; later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
