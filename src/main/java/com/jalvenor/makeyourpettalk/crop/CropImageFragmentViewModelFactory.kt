/*
 * Returns a new CropImageFragmentViewModel for every request and ignores modelClass, so any other
 * requested class fails its unchecked cast.
 */
package com.jalvenor.makeyourpettalk.crop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CropImageFragmentViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CropImageFragmentViewModel() as T
    }
}
