/*
 * Binds a ConstraintLayout root and its two ImageView children, a delete icon and a more-options
 * icon, to final fields so callers can reach them without repeated lookups. The static bind method
 * looks up each child by ID in a fixed order and calls the private constructor only when both are
 * found, and getRoot returns the root that was passed to bind.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiChannelListItemBackgroundViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ImageView moreOptionsImageView;

  private StreamUiChannelListItemBackgroundViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImageView, @NonNull ImageView moreOptionsImageView) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.moreOptionsImageView = moreOptionsImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiChannelListItemBackgroundViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up child ID, reported if that child is missing.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the shared error path below, so reaching the end of the block always means a child was
    // missing.
    missingId: {
      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.moreOptionsImageView;
      ImageView moreOptionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsImageView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, so any other view type throws
      // ClassCastException here.
      return new StreamUiChannelListItemBackgroundViewBinding((ConstraintLayout) rootView,
          deleteImageView, moreOptionsImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
