/*
 * Builds an EcosystemViewModel for every request and ignores modelClass; each one gets the same
 * PreferencesHelper passed to this factory.
 */
package com.jalvenor.makeyourpettalk.ecosystem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper

class EcosystemViewModelFactory(
    private val preferencesHelper: PreferencesHelper
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EcosystemViewModel(preferencesHelper) as T
    }
}
