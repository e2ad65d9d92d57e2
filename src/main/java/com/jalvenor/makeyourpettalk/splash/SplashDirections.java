/*
 * Supplies the two argument-free navigation actions leaving the splash screen, each an
 * ActionOnlyNavDirections holding only its resource action ID.
 */
package com.jalvenor.makeyourpettalk.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvenor.makeyourpettalk.R;

public class SplashDirections {
  private SplashDirections() {
  }

  public static NavDirections actionSplashToStartOfferFragment2() {
    return new ActionOnlyNavDirections(R.id.action_splash_to_startOfferFragment2);
  }

  public static NavDirections actionSplashToStartFragment() {
    return new ActionOnlyNavDirections(R.id.action_splash_to_startFragment);
  }
}
