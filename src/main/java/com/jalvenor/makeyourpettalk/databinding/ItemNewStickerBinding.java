/*
 * Wraps the item_new_sticker layout, whose root is itself the ImageView, so bind looks nothing up
 * and only casts the root.
 */
package com.jalvenor.makeyourpettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenor.makeyourpettalk.R;

public final class ItemNewStickerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ItemNewStickerBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewStickerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; without this check the cast below would
    // accept null, since casting null does not throw in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and the root are the same ImageView, so getRoot() and the image field return one
    // object; a root that is not an ImageView throws ClassCastException.
    ImageView image = (ImageView) rootView;

    return new ItemNewStickerBinding((ImageView) rootView, image);
  }
}
