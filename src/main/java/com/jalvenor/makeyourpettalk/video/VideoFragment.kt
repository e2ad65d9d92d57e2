/*
 * Shows a finished pet video and lets the user replay, share or delete it. Navigation arguments go
 * into the fragment-scoped VideoFragmentViewModel, whose finalVideoPath and response LiveData
 * drive a preparing overlay and load the VideoView. The activity-scoped EcosystemViewModel is
 * shared with other screens; it toggles the premium badge and receives analytics events. The
 * binding exists only between onCreateView and onDestroyView, and onDestroyView deletes the video
 * through the view model before the binding is released.
 */
package com.jalvenor.makeyourpettalk.video

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.jalvenor.makeyourpettalk.R
import com.jalvenor.makeyourpettalk.databinding.FragmentVideoBinding
import com.jalvenor.makeyourpettalk.ecosystem.EcosystemViewModel
import com.jalvenor.makeyourpettalk.ecosystem.EcosystemViewModelFactory
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper
import com.jalvenor.makeyourpettalk.utils.getUriFromPath
import java.io.File
import java.io.FileOutputStream

class VideoFragment : Fragment() {


    /**
     * Backing field for the view binding, non-null only between onCreateView and onDestroyView;
     * the binding getter throws outside that window, so callbacks must only run while the view
     * exists.
     */
    private var _binding: FragmentVideoBinding? = null
    private val binding get() = _binding!!

    /**
     * Fragment-scoped view model built by its factory; it holds the final video path and status
     * response and performs video deletion.
     */
    private val viewModel: VideoFragmentViewModel by viewModels {
        VideoFragmentViewModelFactory()
    }

    /**
     * Activity-scoped, so purchase state and logged events are shared with other fragments of the
     * same activity; the factory builds a PreferencesHelper from requireContext, so the fragment
     * must be attached on first access.
     */
    private val ecoViewModel: EcosystemViewModel by activityViewModels {
        EcosystemViewModelFactory(PreferencesHelper.newInstance(requireContext()))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        _binding = FragmentVideoBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarStartFragment)
        (activity as AppCompatActivity).title =""
        setHasOptionsMenu(true)
        // The premium badge is hidden only when productPurchased emits true; using
        // viewLifecycleOwner stops these updates when the view is destroyed, before the binding is
        // cleared.
        ecoViewModel.productPurchased.observe (viewLifecycleOwner){
            if(it)binding.premiumImage.visibility = View.GONE
            else binding.premiumImage.visibility = View.VISIBLE
        }


        binding.toolbarStartFragment.setNavigationOnClickListener {
            requireActivity().findNavController(R.id.fragmentContainerView).navigateUp()
        }



        // The arguments and the activity go to the view model before the observers below are
        // registered; LiveData replays its latest value to a new observer, so a value set during
        // this call is still delivered.
        val arguments = VideoFragmentArgs.fromBundle(requireArguments())
        viewModel.setArgs(arguments, requireActivity())

        // A null path means the video is not ready, so the overlay stays visible; a non-null path
        // hides it and is turned into a Uri and loaded, which later fires the prepared listener.
        viewModel.finalVideoPath.observe(viewLifecycleOwner) {
            when {
                it == null -> {
                    binding.videoPrepareContainer.visibility = View.VISIBLE
                }
                else -> {
                    binding.videoPrepareContainer.visibility = View.GONE

                    val videoUri = getUriFromPath(it, requireContext())
                    binding.videoView.setVideoURI(videoUri)
                }
            }
        }

        // A null or empty status keeps the overlay; any other string hides it, and only the three
        // listed codes show a toast whose text is the code itself. An unrecognised non-empty
        // string hides the overlay without a message.
        viewModel.response.observe(viewLifecycleOwner) {
            when {
                it.isNullOrEmpty() -> binding.videoPrepareContainer.visibility = View.VISIBLE

                it.isNotEmpty() -> {
                    binding.videoPrepareContainer.visibility = View.GONE
                    when (it) {

                        "VIDEO ERROR" ->
                            Toast.makeText(requireContext(), "VIDEO ERROR", Toast.LENGTH_SHORT)
                                .show()

                        "AUDIO NOT FOUND" ->
                            Toast.makeText(requireContext(), "AUDIO NOT FOUND", Toast.LENGTH_SHORT)
                                .show()


                        "AUDIO ERROR" ->
                            Toast.makeText(requireContext(), "AUDIO ERROR", Toast.LENGTH_SHORT)
                                .show()

                    }
                }
            }

        }

        // Playback starts as soon as the loaded video is prepared, hiding the play button; the
        // completion listener shows the button again so the user can replay.
        binding.videoView.setOnPreparedListener {
            it.start()
            binding.playVideo.visibility = View.GONE
            binding.videoView.requestFocus()
        }

        binding.videoView.setOnCompletionListener {
            binding.playVideo.visibility = View.VISIBLE
        }


        // Choosing yes deletes the video through the view model and then navigates to the start
        // screen; choosing no only dismisses the dialog.
        binding.deleteVideoButton.setOnClickListener {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(R.string.delete_dialog)
            builder.setPositiveButton(R.string.yes) { _, _ ->
                viewModel.deleteVideo()
                requireActivity().findNavController(R.id.fragmentContainerView)
                    .navigate(VideoFragmentDirections.actionVideoFragmentToStartFragment())
            }

            builder.setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()

        }

        // The video is shared only when a final path exists, via a content Uri in a system
        // chooser; the saving.social event is logged whether or not anything was shared.
        binding.downloadVideoButton.setOnClickListener {

            if (viewModel.finalVideoPath.value != null) {

                val uri = getUriFromPath(viewModel.finalVideoPath.value!!, requireContext())

                val intentSend = Intent(Intent.ACTION_SEND)
                intentSend.type = "video/*"
                intentSend.putExtra(Intent.EXTRA_SUBJECT, "Create with Make Your Pet Talk")
                intentSend.putExtra(Intent.EXTRA_TITLE, "Create with Make Your Pet Talk")
                intentSend.putExtra(Intent.EXTRA_STREAM, uri)
                intentSend.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                requireActivity().startActivity(Intent.createChooser(intentSend, ""))
            }

            ecoViewModel.logEvent("saving.social")
        }

        binding.videoView.setOnClickListener {
            playStopVideo()
        }

        binding.playVideo.setOnClickListener {
            playStopVideo()
        }

        // The badge only records the offer place "button" and logs an event on the shared view
        // model; anything further depends on observers of that view model.
        binding.premiumImage.setOnClickListener {
            ecoViewModel.setOfferPlace("button")
            ecoViewModel.logEvent("premium")
        }

        return binding.root
    }

    /**
     * Playback is toggled from the view's current playing state. The play button is visible
     * exactly while the video is not playing, so both the video surface and the button route here.
     */
    private fun playStopVideo() {
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
            binding.playVideo.visibility = View.VISIBLE
        } else {
            binding.videoView.start()
            binding.playVideo.visibility = View.GONE
        }
    }

    private fun saveVideo(uri: Uri) {
        val contentResolver = requireContext().contentResolver
        val videoFileName = "video_${System.currentTimeMillis()}.mp4"

        val contentValues = ContentValues()
        val externalUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Для Android 10 (Q) и выше
            contentValues.apply {
                put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/Folder") // Путь к папке
                put(MediaStore.Video.Media.TITLE, videoFileName)
                put(MediaStore.Video.Media.DISPLAY_NAME, videoFileName)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(
                    MediaStore.Video.Media.DATE_ADDED,
                    System.currentTimeMillis() / 1000
                )
                put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.Video.Media.IS_PENDING, 1)
            }
            contentResolver.insert(
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                contentValues
            )!!
        } else {
            // Для Android 9 и ниже
            val targetFolder =
                Environment.getExternalStorageDirectory().absolutePath + File.separator +
                        Environment.DIRECTORY_MOVIES + "/YourFolder"
            val videoFile = File(targetFolder, videoFileName)
            contentValues.apply {
                put(MediaStore.Video.Media.TITLE, videoFileName)
                put(MediaStore.Video.Media.DISPLAY_NAME, videoFileName)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Video.Media.DATA, videoFile.absolutePath)
            }
            requireContext().contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)!!
        }

        try {
            val descriptor: ParcelFileDescriptor =
                requireContext().contentResolver.openFileDescriptor(externalUri, "w")!!
            descriptor.use {
                FileOutputStream(descriptor.fileDescriptor).use { outputStream ->
                    requireContext().contentResolver.openInputStream(uri)!!.use { inputStream ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.clear()
            contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
            requireContext().contentResolver.update(externalUri, contentValues, null, null)
        }
    }


    /**
     * Purchase state is initialised on every start, so productPurchased can refresh when the user
     * returns to this screen.
     */
    override fun onStart() {
        super.onStart()
        ecoViewModel.initPurchase()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including a return from the share chooser.
        ecoViewModel.logEvent("go_to_screen")

    }

    /**
     * Leaving the view deletes the video and lets the view model release its resources. The
     * binding is set to null only after these calls.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.deleteVideo()
        viewModel.onDestroy()
        _binding = null
    }
}
