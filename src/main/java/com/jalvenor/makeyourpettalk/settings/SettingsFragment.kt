/*
 * Shows the settings screen, makes its toolbar the activity's action bar with a blank title, and
 * logs a settings-shown event. The toolbar's navigation icon goes up through the navigation
 * controller for fragmentContainerView. The privacy policy row logs an event and opens the GDPR
 * manager's privacy URL in a viewing app. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.jalvenor.makeyourpettalk.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.eco.gdpr.GDPRManager
import com.jalvenor.makeyourpettalk.R
import com.jalvenor.makeyourpettalk.databinding.FragmentSettingsBinding
import com.jalvenor.makeyourpettalk.gallery.AdsHelper

class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingsBinding.inflate(inflater,container,false)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarStartFragment)
        (activity as AppCompatActivity).title = ""
        setHasOptionsMenu(true)
        AdsHelper.postEvent("show.settings")

        binding.toolbarStartFragment.setNavigationOnClickListener(){
            val navController = Navigation.findNavController(requireActivity(),R.id.fragmentContainerView)
            navController.navigateUp()
        }

        GDPRManager()

        binding.privacyPolicy.setOnClickListener(){
            AdsHelper.postEvent("Privacy.policy")
            val policyUrl = GDPRManager().privacyUrl
            // An empty URL leaves nothing to open, so the click only logs the event.
            if (policyUrl != ""){
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl)))
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be collected while the fragment instance itself
        // lives on.
        _binding = null

    }
}
