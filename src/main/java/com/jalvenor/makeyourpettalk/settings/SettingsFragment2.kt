/*
 * Shows the same settings layout for a host that adds it with a plain fragment transaction. The
 * toolbar's navigation icon removes this fragment from the activity's fragment manager instead of
 * navigating up, and the toolbar is not installed as the action bar. The binding is valid only
 * while the view exists.
 */
package com.jalvenor.makeyourpettalk.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.eco.gdpr.GDPRManager
import com.jalvenor.makeyourpettalk.databinding.FragmentSettingsBinding
import com.jalvenor.makeyourpettalk.gallery.AdsHelper

class SettingsFragment2 : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingsBinding.inflate(inflater,container,false)
        AdsHelper.postEvent("show.settings")

        binding.toolbarStartFragment.setNavigationOnClickListener(){
            val fragmentTransaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
            // Removing the fragment tears down its view, which leads to onDestroyView clearing the
            // binding.
            fragmentTransaction.remove(this)
            fragmentTransaction.commit()
        }

        binding.privacyPolicy.setOnClickListener(){
            AdsHelper.postEvent("Privacy.policy")
            val policyUrl = GDPRManager().privacyUrl
            // An empty URL opens nothing, and only the event is logged.
            if (policyUrl != ""){
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl)))
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means any later read through binding throws.
        _binding = null

    }
}
