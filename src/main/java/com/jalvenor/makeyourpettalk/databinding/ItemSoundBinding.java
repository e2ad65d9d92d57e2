/*
 * Wraps the item_sound layout, a ConstraintLayout root that also fills itemSoundContainer, with
 * seven children looked up by ID: a Guideline, a plain View separator, three images and two text
 * views. bind resolves them under the root and builds the binding only when all are present,
 * throwing otherwise, so every field of a returned binding is non-null.
 */
package com.jalvenor.makeyourpettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jalvenor.makeyourpettalk.R;

public final class ItemSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is part of the view tree, so findViewById finds it like any other child, and it
   * must exist for bind to succeed.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout itemSoundContainer;

  @NonNull
  public final ImageView okSound;

  @NonNull
  public final ImageView premium;

  /**
   * Typed as plain View, so a view of any class under this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View separator2;

  @NonNull
  public final ImageView smallPlayButton;

  @NonNull
  public final TextView soundDuration;

  @NonNull
  public final TextView soundName;

  private ItemSoundBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout itemSoundContainer, @NonNull ImageView okSound,
      @NonNull ImageView premium, @NonNull View separator2, @NonNull ImageView smallPlayButton,
      @NonNull TextView soundDuration, @NonNull TextView soundName) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.itemSoundContainer = itemSoundContainer;
    this.okSound = okSound;
    this.premium = premium;
    this.separator2 = separator2;
    this.smallPlayButton = smallPlayButton;
    this.soundDuration = soundDuration;
    this.soundName = soundName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      // This cast comes after the first lookup. A missing guideline3 is reported as a missing view
      // even when the root is not a ConstraintLayout. A wrong root with guideline3 present throws
      // ClassCastException here.
      ConstraintLayout itemSoundContainer = (ConstraintLayout) rootView;

      id = R.id.okSound;
      ImageView okSound = rootView.findViewById(id);
      if (okSound == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.smallPlayButton;
      ImageView smallPlayButton = rootView.findViewById(id);
      if (smallPlayButton == null) {
        break missingId;
      }

      id = R.id.soundDuration;
      TextView soundDuration = rootView.findViewById(id);
      if (soundDuration == null) {
        break missingId;
      }

      id = R.id.soundName;
      TextView soundName = rootView.findViewById(id);
      if (soundName == null) {
        break missingId;
      }

      // All seven lookups returned views; the root reaches the constructor twice, as rootView and
      // as itemSoundContainer, so both name the same ConstraintLayout.
      return new ItemSoundBinding((ConstraintLayout) rootView, guideline3, itemSoundContainer,
          okSound, premium, separator2, smallPlayButton, soundDuration, soundName);
    }
    // id is the last value assigned: if okSound, premium, separator2 and smallPlayButton were
    // found but soundDuration was not, id is R.id.soundDuration and the message names
    // soundDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
