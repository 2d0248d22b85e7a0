/*
 * Wraps the section-header layout, whose root is itself the TextView, so getRoot is the only view
 * accessor. inflate creates the view and calls bind, which checks the root for null and casts it.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdapterItemSectionHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSectionHeaderBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so a null root throws NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException. This also applies when another
    // binding passes an included header view here.
    return new AdapterItemSectionHeaderBinding((TextView) rootView);
  }
}
