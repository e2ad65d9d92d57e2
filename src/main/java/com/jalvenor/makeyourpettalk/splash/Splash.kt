/*
 * Splash screen that waits for a GDPR policy acceptance and then routes the user by purchase
 * state. When the policy is accepted, it asks the activity-scoped EcosystemViewModel to start the
 * purchase check. It then observes productPurchased: true navigates to the start screen, false to
 * the offer screen. PurchaseHelper is initialised with an empty completion listener, so only the
 * view model's LiveData drives navigation.
 */
package com.jalvenor.makeyourpettalk.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.eco.gdpr.GDPRManager
import com.eco.gdpr.PolicyListener
import com.jalvenor.makeyourpettalk.R
import com.jalvenor.makeyourpettalk.databinding.SplashBinding
import com.jalvenor.makeyourpettalk.ecosystem.EcosystemViewModel
import com.jalvenor.makeyourpettalk.ecosystem.EcosystemViewModelFactory
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper
import com.jalvenor.makeyourpettalk.gallery.PurchaseHelper

class Splash : Fragment() {

    private var _binding: SplashBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so StartFragment and other fragments of the same activity share this
     * instance and its productPurchased state. The factory only runs if no instance exists yet.
     */
    private val ecoViewModel: EcosystemViewModel by activityViewModels {
        EcosystemViewModelFactory(
            PreferencesHelper.newInstance(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SplashBinding.inflate(inflater, container, false)

        // The completion callback is left empty; the navigation decision happens later, in
        // onPolicyAccepted.
        PurchaseHelper.initPurchase(requireActivity(), object : PurchaseHelper.OnPurchaseCompleteListener {

            override fun onPurchaseComplete() {
            }

        })
        val helper = GDPRManager()
        helper.addPolicyListener(object : PolicyListener {
            override fun onPolicyReady() {

            }

            override fun onPolicyAccepted(policy: String?) {

                ecoViewModel.initPurchase()

                // Bound to viewLifecycleOwner, so no navigation is attempted after this fragment's
                // view is destroyed. A value already held by productPurchased is delivered as soon
                // as the observer starts.
                ecoViewModel.productPurchased.observe(viewLifecycleOwner) {
                    if(it){
                        requireActivity().findNavController(R.id.fragmentContainerView).navigate(SplashDirections.actionSplashToStartFragment())
                    }else{
                        requireActivity().findNavController(R.id.fragmentContainerView).navigate(SplashDirections.actionSplashToStartOfferFragment2())
                    }
                }

            }

            override fun onPolicyRevoked(policy: String?) {

            }

            override fun onPolicyShown() {

            }

            override fun onPolicyError(error: String?) {

            }

        })

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }
}
