/*
 * Exposes a single argument-free navigation action from the start-offer screen to the start
 * screen, wrapping only its resource action ID.
 */
package com.jalvenor.makeyourpettalk.startoffer;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvenor.makeyourpettalk.R;

public class StartOfferFragmentDirections {
  private StartOfferFragmentDirections() {
  }

  public static NavDirections actionStartOfferFragment2ToStartFragment2() {
    return new ActionOnlyNavDirections(R.id.action_startOfferFragment2_to_startFragment2);
  }
}
