/*
 * Binds a token balance layout: an add button, the balance text and an icon under a
 * ConstraintLayout root. bind looks up the three children in order, stores them through the
 * private constructor and throws a NullPointerException naming the first missing id.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;

public final class TokenBalanceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundClipImageView addBucksButton;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView bbucksIcon;

  private TokenBalanceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundClipImageView addBucksButton, @NonNull TextView balance,
      @NonNull ImageView bbucksIcon) {
    this.rootView = rootView;
    this.addBucksButton = addBucksButton;
    this.balance = balance;
    this.bbucksIcon = bbucksIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenBalanceViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    // Order is add_bucks_button, balance, bbucks_icon. With balance and bbucks_icon both missing,
    // the error names balance, because id was last set there before the break.
    missingId: {
      id = R.id.add_bucks_button;
      // The result must be a BackgroundClipImageView; a plain ImageView under this id fails with
      // ClassCastException instead of breaking out.
      BackgroundClipImageView addBucksButton = ViewBindings.findChildViewById(rootView, id);
      if (addBucksButton == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.bbucks_icon;
      ImageView bbucksIcon = ViewBindings.findChildViewById(rootView, id);
      if (bbucksIcon == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails last.
      return new TokenBalanceViewBinding((ConstraintLayout) rootView, addBucksButton, balance,
          bbucksIcon);
    }
    // The int id is resolved to its resource name only on failure, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
