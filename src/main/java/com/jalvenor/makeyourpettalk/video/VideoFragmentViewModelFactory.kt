/*
 * Returns a new VideoFragmentViewModel for every request and ignores modelClass, so any other
 * class fails its unchecked cast.
 */
package com.jalvenor.makeyourpettalk.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VideoFragmentViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VideoFragmentViewModel() as T
    }
}
