/*
 * Wraps the color swatch set layout, a NestedScrollableHost root that contains one RecyclerView
 * for the colors. inflate creates the view tree from R.layout.view_color_swatch_set, attaches it
 * to the parent when asked, then delegates to bind. bind finds the RecyclerView by ID and builds
 * the binding, or throws naming the ID if the view is absent, so colorsRecyclerview is never null
 * in a built binding.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.integration.testapp.NestedScrollableHost;

import live.bunch.group.video.chat.party.games.R;

public final class ViewColorSwatchSetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  /**
   * Found under the root by R.id.colors_recyclerview; it is a separate view from the root.
   */
  @NonNull
  public final RecyclerView colorsRecyclerview;

  private ViewColorSwatchSetBinding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView colorsRecyclerview) {
    this.rootView = rootView;
    this.colorsRecyclerview = colorsRecyclerview;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColorSwatchSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached; parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.view_color_swatch_set, parent, false);
    if (attachToParent) {
      // addView runs on parent whenever attachToParent is true, so a null parent is valid only
      // with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColorSwatchSetBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the exception below, with id still set to
    // R.id.colors_recyclerview.
    missingId: {
      id = R.id.colors_recyclerview;
      RecyclerView colorsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (colorsRecyclerview == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a wrong root type fails with
      // ClassCastException rather than the missing-view message.
      return new ViewColorSwatchSetBinding((NestedScrollableHost) rootView, colorsRecyclerview);
    }
    // Turns the int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
