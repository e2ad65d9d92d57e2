/*
 * Home screen of the app. It sets the toolbar and options menu, and shows the premium button only
 * while productPurchased is false. It lets the user choose an image from the gallery or the camera
 * through two permission handlers. A chosen image is saved into a new uniquely named JPEG file,
 * whose absolute path is then passed to the crop screen. Purchase state is refreshed through the
 * shared view model on every onStart. Screen and action events are logged through the same view
 * model. The permission handlers live from onCreateView until onDestroyView.
 */
package com.jalvenor.makeyourpettalk.start

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.jalvenor.makeyourpettalk.R
import com.jalvenor.makeyourpettalk.databinding.FragmentStartBinding
import com.jalvenor.makeyourpettalk.ecosystem.EcosystemViewModel
import com.jalvenor.makeyourpettalk.ecosystem.EcosystemViewModelFactory
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper
import com.jalvenor.makeyourpettalk.utils.ImageCameraPermissionHandler
import com.jalvenor.makeyourpettalk.utils.ImagePermissionHandler
import com.jalvenor.makeyourpettalk.utils.saveToFile
import java.io.File

class StartFragment() : Fragment() {

    private var imageCameraPermissionHandler: ImageCameraPermissionHandler? = null
    private var imagePermissionHandler: ImagePermissionHandler? = null
    private var _binding: FragmentStartBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it elsewhere throws.
     */
    private val binding get() = _binding!!

    // Use the 'by activityViewModels()' Kotlin property delegate from the fragment-ktx artifact
    private val ecoViewModel: EcosystemViewModel by activityViewModels {
        EcosystemViewModelFactory(
            PreferencesHelper.newInstance(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStartBinding.inflate(inflater, container, false)

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarStartFragment)
        (activity as AppCompatActivity).title = ""

        // Without this call, the deprecated menu callbacks below are not invoked for this
        // fragment.
        setHasOptionsMenu(true)

        ecoViewModel.logEvent("Main.screen")

        // Re-runs toggleAds each time the purchase flag changes, for as long as the view exists.
        ecoViewModel.productPurchased.observe(viewLifecycleOwner) {
            toggleAds(it)
        }

        // Created with the fragment itself and released in onDestroyView.
        imagePermissionHandler = ImagePermissionHandler(this)
        imageCameraPermissionHandler = ImageCameraPermissionHandler(this)

        binding.gallery.setOnClickListener {
            onClickPickImage()
        }

        binding.camera.setOnClickListener {
            onClickCameraStart()
        }

        // Only records "button" as the offer place and logs an event; this listener does no
        // navigation.
        binding.premiumImage.setOnClickListener {
            ecoViewModel.setOfferPlace("button")
            ecoViewModel.logEvent("premium")
        }

        return binding.root
    }

    /**
     * Example: productPurchased = true removes the premium button from the layout (GONE); false
     * shows it again.
     */
    private fun toggleAds(productPurchased: Boolean) {

        if (productPurchased) {
            binding.premiumImage.visibility = View.GONE
        } else {
            binding.premiumImage.visibility = View.VISIBLE
        }

    }

    /**
     * The success lambda may receive a null uri, which onImageUriReady ignores. A denied
     * permission is only logged.
     */
    private fun onClickCameraStart() {
        imageCameraPermissionHandler?.checkPermissionAndPickImage(
            {
                onImageUriReady(it)
                ecoViewModel.logEvent("Opening.camera")
            },
            { Log.d("TAG", "PERMISSION DENIED") }
        )
    }

    private fun onClickPickImage() {
        imagePermissionHandler?.checkPermissionAndPickImage(
            {
                onImageUriReady(it)
                ecoViewModel.logEvent("Opening.gallery")
            },
            { Log.d("TAG", "PERMISSION DENIED") }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.start_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Navigates to settings for the options item, but still returns the superclass result
        // rather than true.
        if (item.itemId == R.id.optionsMenu) {

            requireActivity().findNavController(R.id.fragmentContainerView)
                .navigate(StartFragmentDirections.actionStartFragmentToSettingsFragment())
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Null uris are skipped. The file is created and passed to saveToFile before navigating, so
     * the crop screen receives the path of that file rather than the content uri.
     */
    private fun onImageUriReady(uri: Uri?) {
        if (uri != null) {
            val imageFile: File = createImageFile()

            uri.saveToFile(imageFile, requireContext())

            requireActivity().findNavController(R.id.fragmentContainerView)
                .navigate(
                    StartFragmentDirections.actionStartFragmentToCropImageFragment(
                        imageFile.absolutePath
                    )
                )
        }
    }

    /**
     * createTempFile inserts a generated part between prefix and suffix, so each call yields a new
     * name. If storageDir is null, which happens when the fragment has no context, java.io.File
     * falls back to the system temp directory.
     */
    private fun createImageFile(): File {
        val storageDir: File? = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_image_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the purchase state is rechecked whenever the screen becomes
        // visible again.
        ecoViewModel.initPurchase()
    }

    override fun onResume() {
        super.onResume()
        ecoViewModel.logEvent("go_to_screen")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The permission handlers are released before the binding is cleared, matching the order
        // in which onCreateView set them up.
        imagePermissionHandler?.onDestroy()
        imageCameraPermissionHandler?.onDestroy()
        _binding = null
    }
}
