/*
 * Wraps the item_group_sticker layout, whose LinearLayout root also serves as the
 * itemStcGroupContainer field, together with a name text view and a sticker image. Inflation runs
 * through bind, which checks the two child IDs before building the binding.
 */
package com.jalvenor.makeyourpettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenor.makeyourpettalk.R;

public final class ItemGroupStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; it is not looked up by ID, so it is never the view named in the
   * missing-view message.
   */
  @NonNull
  public final LinearLayout itemStcGroupContainer;

  @NonNull
  public final TextView nameGroup;

  @NonNull
  public final ImageView stickerGroup;

  private ItemGroupStickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemStcGroupContainer, @NonNull TextView nameGroup,
      @NonNull ImageView stickerGroup) {
    this.rootView = rootView;
    this.itemStcGroupContainer = itemStcGroupContainer;
    this.nameGroup = nameGroup;
    this.stickerGroup = stickerGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_sticker, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupStickerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before either child ID is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.nameGroup;
      TextView nameGroup = rootView.findViewById(id);
      if (nameGroup == null) {
        break missingId;
      }

      id = R.id.stickerGroup;
      ImageView stickerGroup = rootView.findViewById(id);
      if (stickerGroup == null) {
        break missingId;
      }

      // root fills both the private root and itemStcGroupContainer, so getRoot() and that field
      // return the same LinearLayout for every binding.
      return new ItemGroupStickerBinding(root, root, nameGroup, stickerGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
