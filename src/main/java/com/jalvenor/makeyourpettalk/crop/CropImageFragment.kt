/*
 * Lets the user crop an image found at a path passed in the navigation arguments, then opens the
 * stickers screen with the path of the cropped result. The fragment-scoped view model turns the
 * path into a uri, and the crop view loads it asynchronously once that uri is observed. The ok
 * menu item starts an asynchronous crop. Its completion listener asks the view model for a path
 * for the bitmap and navigates with it. An activity-scoped view model supplies purchase state,
 * which controls whether the premium button is shown, and receives the logged events.
 */
package com.jalvenor.makeyourpettalk.crop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController

import com.jalvenor.makeyourpettalk.R
import com.jalvenor.makeyourpettalk.databinding.FragmentCropImageBinding
import com.jalvenor.makeyourpettalk.ecosystem.EcosystemViewModel
import com.jalvenor.makeyourpettalk.ecosystem.EcosystemViewModelFactory
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper
import com.theartofdev.edmodo.cropper.CropImageView

class CropImageFragment : Fragment() {

    private var _binding: FragmentCropImageBinding? = null

    /** The binding property is only valid between onCreateView and
     *  onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel:CropImageFragmentViewModel by viewModels { CropImageFragmentViewModelFactory() }
    /**
     * Scoped to the activity, so other fragments share this instance and its purchase state. The
     * factory calls requireContext, so the property must first be read only after the fragment is
     * attached.
     */
    private val ecoViewModel: EcosystemViewModel by activityViewModels { EcosystemViewModelFactory(PreferencesHelper.newInstance(requireContext())) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCropImageBinding.inflate(inflater, container, false)

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarStartFragment)
        (activity as AppCompatActivity).title = ""
        // Without this the toolbar would not show crop_menu, and onOptionsItemSelected would never
        // receive the ok item.
        setHasOptionsMenu(true)

        ecoViewModel.logEvent("screen_grid")

        // Tying observers to viewLifecycleOwner stops callbacks after onDestroyView, when reading
        // binding would throw.
        ecoViewModel.productPurchased.observe(viewLifecycleOwner) {
            toggleAds(it)
        }

        binding.toolbarStartFragment.setNavigationOnClickListener {
            val navHost =
                requireActivity().findNavController(R.id.fragmentContainerView)
            navHost.navigateUp()
        }

        val navArgs = CropImageFragmentArgs.fromBundle(requireArguments())
        val pathFull = navArgs.absolutePath

        //загружаем картинку с диска
        viewModel.setPath(pathFull,requireContext())
        viewModel.uri.observe(viewLifecycleOwner) { uri ->
            binding.cropImageView.setImageUriAsync(uri)
        }

        binding.cropImageView.guidelines = CropImageView.Guidelines.ON

        // Runs only after the ok item calls getCroppedImageAsync. The bitmap is turned into a path
        // by the view model, and that path becomes the next screen's argument.
        binding.cropImageView.setOnCropImageCompleteListener { view, result ->
            val bitmap = result.bitmap//получили нарезанный растр из view :=)

            val path = viewModel.getImagePath(bitmap)

            val navHost =
                requireActivity().findNavController(R.id.fragmentContainerView)
            navHost.navigate(
                CropImageFragmentDirections.actionCropImageFragmentToLipsStickersFragment(
                    path!!
                )
            )
        }

        binding.premiumImage.setOnClickListener {
            ecoViewModel.setOfferPlace("button")
            ecoViewModel.logEvent("premium")
        }

        return binding.root
    }

    /**
     * GONE rather than INVISIBLE, so the hidden premium button also gives up its layout space.
     */
    private fun toggleAds(productPurchased:Boolean) {
        if (productPurchased){
            binding.premiumImage.visibility = View.GONE
        } else{
            binding.premiumImage.visibility = View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.crop_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Every item, ok included, is still passed to super. The crop result arrives later through
        // the listener set in onCreateView.
        if (item.itemId == R.id.ok) {
            binding.cropImageView.getCroppedImageAsync()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Placed in onStart, so it runs again each time the screen becomes visible, not only on
        // first creation.
        ecoViewModel.initPurchase()
    }

    override fun onResume() {
        super.onResume()
        ecoViewModel.logEvent("go_to_screen")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed views are not kept while the fragment itself lives
        // on, for example in the back stack.
        _binding = null
    }


}
