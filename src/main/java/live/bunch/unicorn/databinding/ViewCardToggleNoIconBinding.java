/*
 * Binds a toggle card without an icon: a LinearLayout root with a title and a material switch.
 * bind finds both by id, then casts the root and stores all three references. A missing child ends
 * in a NullPointerException naming its id.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import live.bunch.group.video.chat.party.games.R;

public final class ViewCardToggleNoIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final SwitchMaterial toggle;

  private ViewCardToggleNoIconBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView, @NonNull SwitchMaterial toggle) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardToggleNoIconBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Title is checked before toggle, so with both absent only title_text_view is reported.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toggle;
      // Typed SwitchMaterial, so the view under R.id.toggle must be that class or the assignment
      // throws ClassCastException.
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the icon variant's ThreeColumnLayout; another
      // class throws ClassCastException.
      return new ViewCardToggleNoIconBinding((LinearLayout) rootView, titleTextView, toggle);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
