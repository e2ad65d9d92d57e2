/*
 * Binds the start-offer layout to typed view references, so callers reach each widget through a
 * field instead of repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root to bind. bind looks
 * up all twenty-two child views by ID under the root and only then builds the binding through the
 * private constructor, so every public field is set before a caller sees the object.
 */
package com.jalvenor.makeyourpettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvenor.makeyourpettalk.R;

/**
 * Every field is final and filled once from bind, so a binding stays tied to the single view tree
 * it was created from.
 */
public final class FragmentStartOfferBinding implements ViewBinding {
  /**
   * The inflated layout root, held privately and exposed through getRoot; bind casts it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conditionsUse;

  @NonNull
  public final ProgressBar costProgressBar1;

  @NonNull
  public final ProgressBar costProgressBar2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout oneMonthContainer;

  @NonNull
  public final TextView oneMonthCost;

  @NonNull
  public final TextView oneMonthText;

  @NonNull
  public final TextView oneYearCost;

  @NonNull
  public final TextView oneYearText;

  @NonNull
  public final TextView privacyPolicyButton;

  @NonNull
  public final ConstraintLayout purchaseProgressBar;

  @NonNull
  public final ConstraintLayout sixMonthContainer;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final LinearLayout subscriptionTerms;

  @NonNull
  public final LinearLayout switchLinerLayout;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView termsOfUseText;

  @NonNull
  public final TextView textClose;

  @NonNull
  public final TextView titleStartOffer;

  @NonNull
  public final TextView trial;

  @NonNull
  public final VideoView videoOffer;

  /**
   * Private so that bind is the only way to get an instance, which keeps every field non-null; the
   * constructor only stores the references it is given and checks nothing itself.
   */
  private FragmentStartOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conditionsUse, @NonNull ProgressBar costProgressBar1,
      @NonNull ProgressBar costProgressBar2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout oneMonthContainer,
      @NonNull TextView oneMonthCost, @NonNull TextView oneMonthText,
      @NonNull TextView oneYearCost, @NonNull TextView oneYearText,
      @NonNull TextView privacyPolicyButton, @NonNull ConstraintLayout purchaseProgressBar,
      @NonNull ConstraintLayout sixMonthContainer, @NonNull Button subscribeButton,
      @NonNull LinearLayout subscriptionTerms, @NonNull LinearLayout switchLinerLayout,
      @NonNull TextView termsOfUse, @NonNull TextView termsOfUseText, @NonNull TextView textClose,
      @NonNull TextView titleStartOffer, @NonNull TextView trial, @NonNull VideoView videoOffer) {
    this.rootView = rootView;
    this.conditionsUse = conditionsUse;
    this.costProgressBar1 = costProgressBar1;
    this.costProgressBar2 = costProgressBar2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.oneMonthContainer = oneMonthContainer;
    this.oneMonthCost = oneMonthCost;
    this.oneMonthText = oneMonthText;
    this.oneYearCost = oneYearCost;
    this.oneYearText = oneYearText;
    this.privacyPolicyButton = privacyPolicyButton;
    this.purchaseProgressBar = purchaseProgressBar;
    this.sixMonthContainer = sixMonthContainer;
    this.subscribeButton = subscribeButton;
    this.subscriptionTerms = subscriptionTerms;
    this.switchLinerLayout = switchLinerLayout;
    this.termsOfUse = termsOfUse;
    this.termsOfUseText = termsOfUseText;
    this.textClose = textClose;
    this.titleStartOffer = titleStartOffer;
    this.trial = trial;
    this.videoOffer = videoOffer;
  }

  /**
   * Returns the same root object that bind received on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root element's layout_ attributes, because it
   * has no parent type to build layout parameters from.
   */
  @NonNull
  public static FragmentStartOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout parameters that
    // match the parent's type without adding the view, so the add below happens only when asked
    // for.
    View root = inflater.inflate(R.layout.fragment_start_offer, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required ID is looked up under rootView in the order the fields are declared. A root that
   * is not a ConstraintLayout passes every lookup and then fails the cast in the return with
   * ClassCastException.
   */
  @NonNull
  public static FragmentStartOfferBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.conditionsUse;
      // View.findViewById checks the view itself and then its descendants depth first, returning
      // the first match, so a duplicated ID binds whichever copy the search reaches first.
      TextView conditionsUse = rootView.findViewById(id);
      if (conditionsUse == null) {
        break missingId;
      }

      id = R.id.costProgressBar1;
      ProgressBar costProgressBar1 = rootView.findViewById(id);
      if (costProgressBar1 == null) {
        break missingId;
      }

      id = R.id.costProgressBar2;
      ProgressBar costProgressBar2 = rootView.findViewById(id);
      if (costProgressBar2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.oneMonthContainer;
      ConstraintLayout oneMonthContainer = rootView.findViewById(id);
      if (oneMonthContainer == null) {
        break missingId;
      }

      id = R.id.oneMonthCost;
      TextView oneMonthCost = rootView.findViewById(id);
      if (oneMonthCost == null) {
        break missingId;
      }

      id = R.id.oneMonthText;
      TextView oneMonthText = rootView.findViewById(id);
      if (oneMonthText == null) {
        break missingId;
      }

      id = R.id.oneYearCost;
      TextView oneYearCost = rootView.findViewById(id);
      if (oneYearCost == null) {
        break missingId;
      }

      id = R.id.oneYearText;
      TextView oneYearText = rootView.findViewById(id);
      if (oneYearText == null) {
        break missingId;
      }

      id = R.id.privacyPolicyButton;
      TextView privacyPolicyButton = rootView.findViewById(id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.purchaseProgressBar;
      ConstraintLayout purchaseProgressBar = rootView.findViewById(id);
      if (purchaseProgressBar == null) {
        break missingId;
      }

      id = R.id.sixMonthContainer;
      ConstraintLayout sixMonthContainer = rootView.findViewById(id);
      if (sixMonthContainer == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscriptionTerms;
      LinearLayout subscriptionTerms = rootView.findViewById(id);
      if (subscriptionTerms == null) {
        break missingId;
      }

      id = R.id.switchLinerLayout;
      LinearLayout switchLinerLayout = rootView.findViewById(id);
      if (switchLinerLayout == null) {
        break missingId;
      }

      id = R.id.termsOfUse;
      TextView termsOfUse = rootView.findViewById(id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.termsOfUseText;
      TextView termsOfUseText = rootView.findViewById(id);
      if (termsOfUseText == null) {
        break missingId;
      }

      id = R.id.textClose;
      TextView textClose = rootView.findViewById(id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.titleStartOffer;
      TextView titleStartOffer = rootView.findViewById(id);
      if (titleStartOffer == null) {
        break missingId;
      }

      id = R.id.trial;
      TextView trial = rootView.findViewById(id);
      if (trial == null) {
        break missingId;
      }

      id = R.id.videoOffer;
      VideoView videoOffer = rootView.findViewById(id);
      if (videoOffer == null) {
        break missingId;
      }

      return new FragmentStartOfferBinding((ConstraintLayout) rootView, conditionsUse,
          costProgressBar1, costProgressBar2, imageView3, imageView4, oneMonthContainer,
          oneMonthCost, oneMonthText, oneYearCost, oneYearText, privacyPolicyButton,
          purchaseProgressBar, sixMonthContainer, subscribeButton, subscriptionTerms,
          switchLinerLayout, termsOfUse, termsOfUseText, textClose, titleStartOffer, trial,
          videoOffer);
    }
    // Reached only through a break, so id holds the ID that was just found missing;
    // getResourceName turns it into a package:type/entry string, for example ending in id/trial
    // when the trial view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding; lookups after the failing one are not tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
