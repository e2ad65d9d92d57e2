/*
 * Holds one argument-free navigation action from the video screen back to the start screen,
 * identified only by its resource action ID.
 */
package com.jalvenor.makeyourpettalk.video;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvenor.makeyourpettalk.R;

public class VideoFragmentDirections {
  private VideoFragmentDirections() {
  }

  public static NavDirections actionVideoFragmentToStartFragment() {
    return new ActionOnlyNavDirections(R.id.action_videoFragment_to_startFragment);
  }
}
