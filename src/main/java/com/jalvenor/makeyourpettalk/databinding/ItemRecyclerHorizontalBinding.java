/*
 * Wraps the item_recycler_horizontal layout: a ConstraintLayout root that also serves as
 * itemContainer, plus two required images, itemImage and premium. bind checks both image IDs under
 * the root and only then builds the binding, so a returned binding has no null field.
 */
package com.jalvenor.makeyourpettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvenor.makeyourpettalk.R;

public final class ItemRecyclerHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, taken by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView premium;

  private ItemRecyclerHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull ImageView itemImage,
      @NonNull ImageView premium) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.itemImage = itemImage;
    this.premium = premium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_horizontal, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerHorizontalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast runs first, so a root of another type throws ClassCastException before any ID is
      // checked; the second cast at construction then cannot fail.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.itemImage;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      // Only the first absent image is reported: with both missing, the message names itemImage,
      // because it is looked up first.
      return new ItemRecyclerHorizontalBinding((ConstraintLayout) rootView, itemContainer, itemImage,
          premium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
