/*
 * Shows a pet photo with a mouth sticker placed where the previous screen left it, and animates
 * that sticker's frames together with a sound. The sound comes from a bundled animal sound, a
 * microphone recording or text-to-speech. Each source loads into the shared audioManager player,
 * sets withSound and calls startSoundWithAnimation, which loops the frame animation until playback
 * ends. Pitch (tonalityValue) and frame duration (oneFrameDuration) come from a single seek bar
 * that is reused by two panels, and the frame animation is rebuilt by initAnim whenever the
 * duration changes. Confirming renders every mouth frame of the sticker container to a JPEG and
 * navigates to the video screen with those paths, the audio path, the frame duration, the audio
 * duration and the pitch. A purchase observer unlocks blocked sounds and stickers.
 */
package com.jalvenor.makeyourpettalk.sound

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalvenor.makeyourpettalk.R
import com.jalvenor.makeyourpettalk.StickerTouchListener
import com.jalvenor.makeyourpettalk.databinding.FragmentSoundBinding
import com.jalvenor.makeyourpettalk.ecosystem.EcosystemViewModel
import com.jalvenor.makeyourpettalk.ecosystem.EcosystemViewModelFactory
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper
import com.jalvenor.makeyourpettalk.mouth.MouthAnimItem
import com.jalvenor.makeyourpettalk.mouth.MouthEntity
import com.jalvenor.makeyourpettalk.mouth.MouthSource
import com.jalvenor.makeyourpettalk.player.AudioDependencyFactory
import com.jalvenor.makeyourpettalk.settings.SettingsFragment2
import com.jalvenor.makeyourpettalk.stickers.AllStickerItem
import com.jalvenor.makeyourpettalk.stickers.AllStickersAdapter
import com.jalvenor.makeyourpettalk.stickers.StickerEntity
import com.jalvenor.makeyourpettalk.stickers.StickerItem
import com.jalvenor.makeyourpettalk.stickers.StickersAdapter
import com.jalvenor.makeyourpettalk.stickers.StickersGroupAdapter
import com.jalvenor.makeyourpettalk.stickers.StickersSource
import com.jalvenor.makeyourpettalk.utils.listenerProgress
import com.jalvenor.makeyourpettalk.utils.HeightProvider
import com.jalvenor.makeyourpettalk.utils.ITEM_TAKES_FOUR_PLACE
import com.jalvenor.makeyourpettalk.utils.ITEM_TAKES_ONE_PLACE
import com.jalvenor.makeyourpettalk.utils.VIEW_HOLDER_GROUP_NAME
import com.jalvenor.makeyourpettalk.utils.VIEW_HOLDER_ITEM

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SoundFragment : Fragment() {

    private var _binding: FragmentSoundBinding? = null
    /**
     * Throws IllegalStateException once onDestroyView has cleared _binding, so any callback that
     * can arrive after the view is gone must check _binding instead.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var stickersBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Nullable so that onDestroyView can detach its listener with a safe call.
     */
    private var keyboardHeightProvider: HeightProvider? = null

    lateinit var soundAdapter: SoundAdapter
    /**
     * Picked by the navigation position from the mouth list after a "no mouth" entry has been put
     * at index 0. Every later frame loop, reset and render reads its mouth frames.
     */
    private lateinit var currentSticker: MouthEntity

    /**
     * One player object is shared by every sound source, and each new source replaces the player
     * inside it. Its path and duration are what the confirm button passes on to the video screen.
     */
    internal val audioManager = AudioDependencyFactory().provideAudioManager()
    private lateinit var animation: AnimationDrawable
    /**
     * True means the next record tap starts a recording. recordAudio flips it, the timer's
     * onFinish flips it, and the confirm button resets it to true.
     */
    private var mStartRecording = true

    /**
     * Seek bar progress in the range 0..20 is used directly as the pitch value. It defaults to 10
     * and is clamped to at least 3 while the user drags.
     */
    private var tonalityValue = 10 // progress
    private var isTonalityOpen: Boolean = false

    /**
     * Milliseconds per mouth frame. Speed progress p maps to 10·p + 50, so 0..20 covers 50..250
     * ms, and the default of 150 is progress 10.
     */
    private var oneFrameDuration = 150
    private var isSpeedOpen: Boolean = false
    /**
     * Written by startRecord and read by stopRecord to load the finished recording into the
     * player.
     */
    private var recordFileName = ""
    private var recorder: MediaRecorder? = null

    /**
     * Chooses what the play button does: play the audio with a looping animation, or show a silent
     * one-shot animation. Every sound source sets it to true, and cancel sets it back to false.
     */
    internal var withSound = false

    private lateinit var tts: TextToSpeech
    /**
     * Set asynchronously by the engine's init callback, so it stays false until the engine reports
     * SUCCESS. Both the secret button and the speak button do nothing useful until then.
     */
    private var ttsEnabled = false

    /**
     * The added sticker that was touched last. The delete button only becomes visible after a
     * touch has assigned it.
     */
    private lateinit var clickedSticker: View
    private lateinit var stickersGroupAdapter: StickersGroupAdapter
    private lateinit var stickersAdapter: StickersAdapter
    private lateinit var allStickersAdapter: AllStickersAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSoundBinding.inflate(inflater, container, false)

        // tool bar config
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarStartFragment)
        (activity as AppCompatActivity).title = ""
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)

        binding.toolbarStartFragment.setNavigationOnClickListener {

            val navController =
                Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
            navController.navigateUp()
        }

        // event listener for analytics
        ecoViewModel.logEvent("screen.voice")
        binding.premiumImage.setOnClickListener {
            ecoViewModel.setOfferPlace("button")
            ecoViewModel.logEvent("premium")
        }

        // get args from navigation component
        val safeArgs = SoundFragmentArgs.fromBundle(requireArguments())

        // mouth current position and adding 0 position (no mouth) for stickers
        val mouths = MouthSource().getContent(requireContext()) as MutableList<MouthEntity>
        // no mouth item
        val noMouths = listOf(
            MouthAnimItem(path = "file:///android_asset/MouthAnimations/no_mouth_1.png")
        )
        // Shifting the real mouths up by one makes the navigation position index the extended
        // list. Position 0 selects the no-mouth entry, and position 1 selects the first bundled
        // mouth.
        mouths.add(
            index = 0,
            MouthEntity(
                mouth = noMouths,
                isBlocked = true
            )
        )
        currentSticker = mouths[safeArgs.position]

        // helpers
        keyboardHeightProvider = HeightProvider(requireActivity())
        // May be null, so both uses below go through safe calls.
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        initAnim()
        // Created once per view, so each synthesis overwrites the same wav file.
        val ttsRecordFile = getFile()
        // Must run before tts.setOnUtteranceProgressListener further down, because tts is lateinit
        // and is only assigned here.
        textToSpeechInit()
        // The bottom sheet behaviors have to exist before any toggle button can be tapped.
        bottomSheetInit()

        // start sound  (if hear audio start with sound and image otherwise only image)
        binding.playAnim.setOnClickListener {
            if (withSound) {
                startSoundWithAnimation()
            } else {
                // startSoundWithAnimation switches the shared AnimationDrawable to looping.
                // Rebuilding it here restores one-shot playback and picks up the current frame
                // duration.
                initAnim()
                binding.sticker.background = animation
                animation.start()
            }
            ecoViewModel.logEvent("reproduction")
        }

        // sound of animals
        val sounds = SoundSource().getContent(requireContext())
        // set background image to sticker
        Glide.with(this)
            .load(safeArgs.absolutePath)
            .into(binding.imageSound)
        // set mouth image to sticker
        binding.sticker.background = getDrawable(currentSticker.mouth[0].path)
        // set margin to sticker
        val params = binding.sticker.layoutParams as RelativeLayout.LayoutParams
        // Margins, size and rotation from the navigation arguments reproduce the sticker's
        // placement from the previous screen. The params object is changed in place before the
        // view is first laid out.
        params.leftMargin = safeArgs.x
        params.topMargin = safeArgs.y
        params.width = safeArgs.width
        params.height = safeArgs.heigth
        // set rotation  to sticker
        binding.sticker.rotation = safeArgs.rotation

        // adapter for animal sound
        soundAdapter = SoundAdapter { position ->

            if (sounds[position].sound.isBlocked) {

                ecoViewModel.setOfferPlace("lockElement")
                ecoViewModel.logEvent("blocked")
            } else {

                // stop audio, if stickers already was played audio
                if (audioManager.isPlaying == true) {
                    // A sound that is already playing is released before the new player is
                    // created, so two sounds never overlap.
                    audioManager.pause()
                    audioManager.destroy()

                    soundAdapter.soundEnd()
                }

                // play sound
                val audioAssetDescriptor = requireContext().assets.openFd(
                    sounds[position].sound.path
                        .substring("file:///android_asset/".length))

                // AssetManager.openFd needs the asset-relative path, so the asset URI prefix is
                // stripped first. The descriptor is closed as soon as the player has been created
                // from it.
                audioManager.createPlayer(audioAssetDescriptor, sounds[position].sound.path)
                audioAssetDescriptor.close()
                // The current pitch is applied to the new player, so a pitch chosen earlier
                // carries over to the next sound.
                setTonalityWithCheckVersion()

                withSound = true
                startSoundWithAnimation()
            }
            // This event is logged for blocked taps as well as for played ones.
            ecoViewModel.logEvent("Saving.default_animal_sound")
        }
        soundAdapter.setSoundEntities(sounds)
        // set animal sound adapter
        val recyclerView =
            binding.root.findViewById<RecyclerView>(R.id.recyclerViewSoundBottomSheet)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = soundAdapter

        // change sound btn (sound bs)
        binding.soundChooseButton.setOnClickListener {
            showHideBottomSheet()
        }
        binding.root.findViewById<ImageView>(R.id.closeBtnSounds).setOnClickListener {
            showHideBottomSheet()
        }

        // visible seek bar and change ton of sound
        binding.tonalityChangeButton.setOnClickListener {
            // Pitch change needs API 23 or newer. Older devices only get a toast and the panel
            // never opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tonality()
            } else {
                Toast.makeText(requireContext(), R.string.error_version, Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // visible seek bar and change speed of animation
        binding.speedChangeButton.setOnClickListener {
            speed()
        }

        // cancel sticker changes
        binding.cancel.setOnClickListener {
            cancel()
        }

        // seekBar listener (change tone and speed)
        binding.seekBar.listenerProgress(
            { progress, fromUser ->

                if (fromUser && isTonalityOpen) {

                    // Only user drags count, and only while the pitch panel is open, because the
                    // same bar also serves speed. For example, progress 2 stores 3, while 15 stays
                    // 15. The pitch is applied live only when a sound is loaded.
                    tonalityValue = if (progress < 3) 3 else progress

                    if (withSound)
                        setTonalityWithCheckVersion()
                }

            },
            { progress ->

                if (isSpeedOpen) {
                    // The speed bar is rotated 180°, so dragging toward the visual right lowers
                    // the progress and shortens the frames. For example, progress 5 gives 10·5 +
                    // 50 = 100 ms per frame. The animation is rebuilt so that the new duration
                    // takes effect.
                    oneFrameDuration = 10 * progress + 50
                    initAnim()
                }
            }
        )

        // record and play sound
        binding.root.findViewById<ImageView>(R.id.buttonRecording).setOnClickListener {

            // The record toggle runs only in the permission callback, and only when the permission
            // is granted.
            requestRecordPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            ecoViewModel.logEvent("Saving.record_voice")
        }

        // next fragment (video to save)
        binding.ok.setOnClickListener {

            // Ends any recording in progress before the frames are captured. With a live recorder,
            // this also loads and starts that recording.
            stopRecord()
            mStartRecording = true

            val bitmaps = arrayListOf<String>()

            // Each mouth frame in turn is set as the sticker background and the container is
            // snapshotted, giving one JPEG path per frame in animation order.
            for (mouth in currentSticker.mouth) {

                binding.sticker.background = getDrawable(mouth.path)
                val bitmap = createBitmapFromView(binding.stickerContainer)
                val path = getImagePath(bitmap)

                bitmaps.add(path!!)
            }

            // Passes the frame paths, the current audio path, the frame duration, the audio
            // duration as text and the pitch value.
            requireActivity().findNavController(R.id.fragmentContainerView).navigate(
                SoundFragmentDirections.actionSoundFragmentToVideoFragment(
                    bitmaps.toTypedArray(),
                    audioManager.path,
                    oneFrameDuration,
                    audioManager.duration.toString(),
                    tonalityValue
                )
            )

            // The player is paused and released after navigation has been requested, so no sound
            // continues on the next screen.
            stopRecord()
            audioManager.pause()
            audioManager.destroy()
        }

        // listener for keyboard event
        keyboardHeightProvider?.init()?.setHeightListener(object : HeightProvider.HeightListener {

            override fun onHeightChanged(height: Int) {

                // The text-to-speech bar is shown only while the keyboard is open, and it is
                // lifted by the keyboard height. For example, a height of 800 px sets translationY
                // to -800.
                if (height > 0) {

                    binding.ttsContainer.visibility = View.VISIBLE
                } else {

                    binding.ttsContainer.visibility = View.GONE
                }

                binding.ttsContainer.translationY = -height.toFloat()
            }
        })

        // secret sound. Open keyboard for text to speech
        binding.secretButton.setOnClickListener {

            // Text-to-speech is available only after purchase. Without a purchase the tap goes to
            // the offer flow, the same as for a blocked item.
            if (ecoViewModel.productPurchased.value == true) {

                if (ttsEnabled) {

                    binding.ttsEdit.requestFocus()
                    // The edit field takes focus first, so the forced keyboard opens for it.
                    inputMethodManager?.toggleSoftInput(
                        InputMethodManager.SHOW_FORCED,
                        0
                    )
                } else {
                    Toast.makeText(requireContext(), R.string.tts_error, Toast.LENGTH_LONG)
                        .show()
                }
            } else {
                ecoViewModel.setOfferPlace("lockElement")
                ecoViewModel.logEvent("blocked")
            }
        }

        // text to speech
        binding.ttsStart.setOnClickListener {

            // The text is written to ttsRecordFile, using this fragment's hash code as the
            // utterance id. Playback starts later in onDone, not here. If the engine is not ready,
            // the tap does nothing.
            if (ttsEnabled) {

                tts.synthesizeToFile(
                    binding.ttsEdit.text,
                    null,
                    ttsRecordFile,
                    hashCode().toString()
                )
            }
        }

        // Only onDone acts: it plays the synthesized file with the current pitch and the looping
        // animation.
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {

            override fun onStart(utteranceId: String?) {}

            override fun onDone(utteranceId: String?) {

                // The keyboard, the player and the animation are handled on the UI thread, and only
                // while this screen's view is still there.
                activity?.runOnUiThread {
                    if (_binding == null) return@runOnUiThread
                    // keyboard down
                    inputMethodManager?.hideSoftInputFromWindow(binding.ttsEdit.windowToken, 0)
                    // create player and play
                    audioManager.createPlayerFromFile(ttsRecordFile.absolutePath)
                    setTonalityWithCheckVersion()

                    withSound = true
                    startSoundWithAnimation()
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {}
        })

        // stickers grouping adapter, all and horizontal
        val stickers = StickersSource().getContent(requireContext())
        binding.recyclerViewStcHorizontal.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The same horizontal RecyclerView is switched from the group list to the stickers of the
        // tapped group. stickersAdapter is assigned below, before any tap can reach this lambda.
        stickersGroupAdapter = StickersGroupAdapter { position ->

            binding.recyclerViewStcHorizontal.adapter = stickersAdapter
            stickersAdapter.setStickerEntities(stickers[position].stickers)

            binding.cancelStcTools.visibility = View.GONE
            binding.backToGroup.visibility = View.VISIBLE
        }

        // horizontal sticker adapter
        stickersAdapter = StickersAdapter { stickerItem: StickerItem ->

            if (stickerItem.isBlocked) {

                ecoViewModel.setOfferPlace("lockElement")
                ecoViewModel.logEvent("blocked")
            } else {
                ecoViewModel.logEvent("add.sticker")
                // A new draggable copy of the sticker is added each time an unblocked item is
                // tapped.
                addAndMoveStickerByTouch(stickerItem.path)
            }
        }

        // AllStickerAdapter(grid)
        allStickersAdapter = AllStickersAdapter {

            if (it.isBlocked) {

                ecoViewModel.setOfferPlace("lockElement")
                ecoViewModel.logEvent("blocked")
            } else
                addAndMoveStickerByTouch(it.path)
        }
        val recyclerViewAllStickers =
            binding.root.findViewById<RecyclerView>(R.id.allStickersRecycler)
        // Four columns, with each row's layout decided by the span lookup below.
        // allStickersAdapter is already assigned when the lookup first runs.
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                // view type 2 takes the whole row
                return when (allStickersAdapter.getItemViewType(position)) {

                    VIEW_HOLDER_ITEM -> ITEM_TAKES_ONE_PLACE
                    VIEW_HOLDER_GROUP_NAME -> ITEM_TAKES_FOUR_PLACE
                    else -> ITEM_TAKES_ONE_PLACE
                }
            }
        }
        recyclerViewAllStickers.layoutManager = gridLayoutManager
        recyclerViewAllStickers.adapter = allStickersAdapter

        // stickers by animals horizontal (bs)
        binding.recyclerViewStcHorizontal.adapter = stickersGroupAdapter
        stickersGroupAdapter.setEntities(stickers)

        binding.backToGroup.setOnClickListener {
            // The group adapter is put back, and the back and cancel controls swap visibility
            // again.
            binding.recyclerViewStcHorizontal.adapter = stickersGroupAdapter

            binding.backToGroup.visibility = View.GONE
            binding.cancelStcTools.visibility = View.VISIBLE
        }

        // cancel sticker
        binding.cancelStcTools.setOnClickListener {
            // Leaves sticker mode for the sound tools. Stickers that were already added stay in
            // the container.
            binding.stickersTools.visibility = View.GONE
            binding.soundTools.visibility = View.VISIBLE
            binding.deleteSticker.visibility = View.GONE
        }

        binding.seeAllStcTools.setOnClickListener {
            showHideBottomSheetStickers()
        }
        val allStickers = StickersSource().getContentAllStickers(requireContext())
        allStickersAdapter.setAllStickers(allStickers)
        binding.root.findViewById<ImageView>(R.id.closeBtnStickers).setOnClickListener {
            showHideBottomSheetStickers()
        }

        // delete sticker
        binding.deleteSticker.setOnClickListener {
            // Removes the last touched sticker from whatever parent holds it, then hides the
            // button until another sticker is touched.
            val parent = clickedSticker.parent as ViewGroup
            parent.removeView(clickedSticker)
            binding.deleteSticker.visibility = View.GONE
        }

        // premium purchase state
        ecoViewModel.productPurchased.observe(viewLifecycleOwner) { isPurchased ->

            toggleAds(isPurchased)
            ttsIsAvailable(isPurchased)

            // Runs on every change of the purchase state, including the first value, so unlocking
            // happens as soon as a purchase is known.
            checkAvailableContent(isPurchased, sounds, stickers, allStickers)
        }

        return binding.root
    }

    /**
     * Only a purchase changes anything. The block flags on the shared entity lists are cleared in
     * place and the sound and grid adapters are refilled. The per-group stickers are picked up the
     * next time a group is opened, because that path re-reads the same mutated lists.
     */
    private fun checkAvailableContent(
        isPurchased: Boolean,
        sounds: List<SoundEntity>,
        stickers: List<StickerEntity>,
        allStickers: List<AllStickerItem>,
    ) {

        if (isPurchased) {
            sounds.forEach { it.sound.isBlocked = false }
            stickers.forEach {
                it.stickers.forEach { item ->
                    item.isBlocked = false
                }
            }

            allStickers.forEach { it.isBlocked = false }

            soundAdapter.setSoundEntities(sounds)
            allStickersAdapter.setAllStickers(allStickers)
        }
    }

    /**
     * Only the unpurchased case changes the icon. When purchased, the icon from the layout is left
     * unchanged.
     */
    private fun ttsIsAvailable(isPurchased: Boolean) {

        if (!isPurchased)
            binding.secretButton.setImageResource(R.drawable.tts_button_block)
    }

    private fun toggleAds(isPurchased: Boolean) {

        if (isPurchased)
            binding.premiumImage.visibility = View.GONE
        else
            binding.premiumImage.visibility = View.VISIBLE
    }

    /**
     * The engine starts asynchronously, and its status callback is what sets ttsEnabled.
     */
    private fun textToSpeechInit() {

        tts = TextToSpeech(requireContext()) { status ->

            when (status) {
                TextToSpeech.ERROR -> ttsEnabled = false
                TextToSpeech.SUCCESS -> {

                    // Device locale ru_RU always uses Russian. Any other locale uses its own
                    // language only if isLanguageAvailable returns exactly LANG_AVAILABLE; for
                    // example, fr_FR would then use Locale("fr"). Every other result falls back to
                    // Locale.US.
                    if (Locale.getDefault().toString() == "ru_RU") {
                        tts.language = Locale("ru")
                    } else {
                        if (tts.isLanguageAvailable(Locale(Locale.getDefault().language)) == TextToSpeech.LANG_AVAILABLE) {
                            tts.language = Locale(Locale.getDefault().language)
                        } else {
                            tts.language = Locale.US
                        }
                    }

                    // Slightly lower pitch and speed than the engine defaults.
                    tts.setPitch(0.9f)
                    tts.setSpeechRate(0.9f)
                    ttsEnabled = true
                }
            }
        }
    }

    /**
     * Builds a path inside the app cache directory named TTS_<seconds since epoch>.wav, creating
     * the directory first if it is missing. No file is written here.
     */
    private fun getFile(): File {

        val parent = File(requireContext().cacheDir.toString())

        if (!parent.exists()) parent.mkdirs()

        return File(parent.path + File.separator + "TTS_" + System.currentTimeMillis() / 1000 + ".wav")
    }

    /**
     * Lays the view out at its measured size from the origin, then draws its background followed
     * by the view onto an ARGB_8888 bitmap. The view must already be measured, because
     * Bitmap.createBitmap rejects a zero width or height.
     */
    private fun createBitmapFromView(view: View): Bitmap {

        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val bitmap =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val bgDrawable = view.background

        bgDrawable?.draw(canvas)

        view.draw(canvas)

        return bitmap
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a new temp file and returns that file's
     * filesystem path through Uri.fromFile.
     */
    private fun getImagePath(inImage: Bitmap): String? {
        val file = createImageFile()
        val out: FileOutputStream?

        out = try {
            FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }

        inImage.compress(Bitmap.CompressFormat.JPEG, 100, out)

        try {
            out!!.flush()
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val fileUri = Uri.fromFile(file)

        return fileUri.path
    }

    /**
     * Uses the app-specific external Pictures directory. File.createTempFile adds a unique part to
     * the name, so two frames saved in the same second do not overwrite each other. If the
     * directory is null, createTempFile falls back to the default temp directory.
     */
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * Inflates a sticker view, starts it 50 px from the top-left of the container, makes it
     * draggable, and scales it once after its first measure.
     */
    private fun addAndMoveStickerByTouch(path: String) {

        val stickerContainer = binding.stickerContainer

        // inflate our sticker view
        val stickerView = LayoutInflater.from(context)
            .inflate(R.layout.item_new_sticker, stickerContainer, false)

        // define layout parameters for our view
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // setting the initial position of our view
        layoutParams.leftMargin = 50
        layoutParams.topMargin = 50
        layoutParams.bottomMargin = -250
        layoutParams.rightMargin = -250

        stickerView.layoutParams = layoutParams

        // set sticker image
        stickerView.background = getDrawable(path)

        // make the sticker movable and show the delete button when it is touched
        val stickerTouchListener = StickerTouchListener()
        // A touch on this sticker marks it as the one the delete button removes.
        stickerTouchListener.add(stickerView) {
            binding.deleteSticker.visibility = View.VISIBLE
            clickedSticker = it
        }

        var vto: ViewTreeObserver? = stickerView.viewTreeObserver

        // enlarge the sticker 2.5 times once it is measured
        vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            // The listener removes itself first, so the requestLayout below does not scale the
            // sticker again. For example, a 40×40 measure becomes 100×100.
            override fun onGlobalLayout() {
                stickerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                stickerView.layoutParams.width = (stickerView.measuredWidth * 2.5).toInt()
                stickerView.layoutParams.height = (stickerView.measuredHeight * 2.5).toInt()
                stickerView.requestLayout()
                vto = null

            }
        })

        // once the sticker added, we just need to add this sticker to our main sticker container
        stickerContainer.addView(stickerView)
    }

    /**
     * Alternates between start and stop on each granted tap. startRecord sets the flag to false
     * when prepare fails, so after this flip the next tap tries to start again.
     */
    private fun recordAudio() {
        if (mStartRecording) {

            startRecord()
        } else {

            stopRecord()
        }
        mStartRecording = !mStartRecording
    }

    /**
     * Shows the circular progress and starts the 10-second timer, then records from the microphone
     * as AAC in an MPEG-4 container at 44.1 kHz. Every recording is written to the same file,
     * replacing the previous one.
     */
    private fun startRecord() {

        binding.root.findViewById<ProgressBar>(R.id.progressBarCircle).visibility = View.VISIBLE
        timer.start()

        val externalCacheDir = requireActivity().externalCacheDir
        recordFileName = externalCacheDir?.absolutePath + "/audiorecord.mp3"

        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(recordFileName)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioSamplingRate(44100)

            try {
                prepare()
            } catch (e: IOException) {
                Log.e("Record: ", "prepare() failed")
                // Nothing is recorded: the recorder is let go and, once recordAudio flips the
                // toggle, the next tap starts again.
                release()
                stopRecord()
                mStartRecording = false
                return
            }

            start()
        }
    }

    /**
     * Always hides the progress and cancels the timer. Only with a live recorder does it stop,
     * release, load the recording into the player and play it with the animation. It is called
     * from the toggle, the timer end and the confirm button.
     */
    private fun stopRecord() {

        binding.root.findViewById<ProgressBar>(R.id.progressBarCircle).visibility = View.INVISIBLE
        timer.cancel()

        if (recorder != null) {
            recorder?.apply {
                try {
                    stop()
                } catch (e: RuntimeException) {
                    // stop() throws when no data was recorded yet, e.g. on a quick second tap:
                    // there is nothing to play.
                    release()
                    recorder = null
                    return
                }
                release()
            }
            recorder = null

            audioManager.createPlayerFromFile(recordFileName)
            setTonalityWithCheckVersion()

            withSound = true
            startSoundWithAnimation()
        }
    }

    /**
     * Caps a recording at 10 s with a tick every 100 ms, and maps the remaining time to progress
     * 0..100. For example, 7300 ms left gives 100 − 73 = 27.
     */
    private val timer = object : CountDownTimer(10000, 100) {

        override fun onTick(millisUntilFinished: Long) {

            val progress = 100 - (millisUntilFinished / 100).toInt()
            binding.root.findViewById<ProgressBar>(R.id.progressBarCircle).progress = progress
        }

        override fun onFinish() {

            stopRecord()
            // Flipped here because onFinish bypasses recordAudio, so the next tap starts a new
            // recording.
            mStartRecording = !mStartRecording
        }
    }

    /**
     * Below API 23 the player keeps its default pitch.
     */
    internal fun setTonalityWithCheckVersion() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            audioManager.setTonality(tonalityValue)
    }

    /**
     * Resets pitch to 10 and frame duration to 150 ms, closes both panels, stops sound and
     * animation, and clears the sound list selection. Added stickers and the loaded player are
     * kept.
     */
    private fun cancel() {

        closeTonality()
        closeSpeed()

        tonalityValue = 10
        oneFrameDuration = 150

        withSound = false
        audioManager.pause()
        soundAdapter.refreshList()
        animation.stop()
    }

    /**
     * Opening closes the speed panel first, because both panels share one seek bar. The bar is
     * unrotated, spans 0..20 and shows the current pitch.
     */
    private fun tonality() {

        if (isTonalityOpen) {

            closeTonality()
        } else {
            closeSpeed()
            isTonalityOpen = true

            binding.tonalityChangeButton.setImageResource(R.drawable.pitch_button_1)
            binding.max.setImageResource(R.drawable.ic_high_tonality)
            binding.min.setImageResource(R.drawable.ic_low_tonality)

            binding.seekBar.max = 20
            binding.seekBar.rotation = 0f
            binding.seekBar.progress = tonalityValue

            binding.seekBarContainer.visibility = View.VISIBLE
        }
    }

    private fun closeTonality() {

        binding.tonalityChangeButton.setImageResource(R.drawable.pitch_button)

        binding.seekBarContainer.visibility = View.GONE

        isTonalityOpen = false
    }

    /**
     * Sets the bar through the inverse of the speed mapping. For example, 150 ms gives (150 − 50)
     * / 10 = 10.
     */
    private fun speed() {

        if (isSpeedOpen) {

            closeSpeed()
        } else {
            closeTonality()
            isSpeedOpen = true

            binding.speedChangeButton.setImageResource(R.drawable.speed_button_1)
            binding.max.setImageResource(R.drawable.ic_higth_speed)
            binding.min.setImageResource(R.drawable.ic_low_speed)

            binding.seekBar.max = 20
            binding.seekBar.rotation = 180f
            binding.seekBar.progress = (oneFrameDuration - 50) / 10

            binding.seekBarContainer.visibility = View.VISIBLE
        }
    }

    private fun closeSpeed() {

        binding.speedChangeButton.setImageResource(R.drawable.speed_button)

        binding.seekBarContainer.visibility = View.GONE

        isSpeedOpen = false
    }

    /**
     * Acts only when isPlaying is exactly false, so repeated taps during playback do nothing. The
     * completion callback stops the loop, shows the first mouth frame again and clears the sound
     * list's playing state.
     */
    internal fun startSoundWithAnimation() {

        if (audioManager.isPlaying == false) {

            binding.sticker.background = animation
            animation.isOneShot = false
            audioManager.start {

                animation.stop()
                binding.sticker.background =
                    getDrawable(currentSticker.mouth[0].path)

                soundAdapter.soundEnd()
            }
            animation.start()
        }
    }

    /**
     * A fresh drawable is built from every mouth frame at the current oneFrameDuration. It is
     * one-shot until startSoundWithAnimation switches it to looping.
     */
    private fun initAnim() {

        animation = AnimationDrawable()
        animation.isOneShot = true

        for (frame in currentSticker.mouth) {
            animation.addFrame(getDrawable(frame.path)!!, oneFrameDuration)
        }
    }

    /**
     * Both behaviors come from views inside the bound layout, so this must run after inflation and
     * before either toggle.
     */
    private fun bottomSheetInit() {

        bottomSheetBehavior = BottomSheetBehavior.from(
            binding.root.findViewById(R.id.bottomSheetSound)
        )
        stickersBottomSheetBehavior = BottomSheetBehavior.from(
            binding.root.findViewById(R.id.bottomSheetStickers)
        )
    }

    /**
     * Any state other than expanded, such as collapsed or hidden, expands the sheet on the next
     * tap.
     */
    private fun showHideBottomSheet() {

        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            binding.bs.visibility = View.GONE
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            binding.bs.visibility = View.VISIBLE
        }
    }

    private fun showHideBottomSheetStickers() {

        if (stickersBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {

            stickersBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            binding.bsStickers.visibility = View.GONE
        } else {
            stickersBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            binding.bsStickers.visibility = View.VISIBLE
        }
    }

    /**
     * Strips the asset URI prefix, opens the asset and decodes it. Any failure returns null, for
     * example a path shorter than the prefix, which throws inside the try, or a missing asset.
     */
    private fun getDrawable(path: String): Drawable? {

        var drawable: Drawable? = null

        try {

            val inStream: InputStream =
                requireContext().assets.open(path.substring("file:///android_asset/".length))

            drawable = inStream.use { Drawable.createFromStream(it, null) }
        } catch (e: Exception) {
            Log.e("MouthStickersFragment", e.printStackTrace().toString())
        }
        return drawable
    }

    // top menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.stickers_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.optionsMenu -> {

                // The settings screen is added on top of this fragment instead of replacing it,
                // and it goes on the back stack, so Back returns here with the same view.
                requireActivity().supportFragmentManager.commit {

                    add(R.id.fragmentContainerView, SettingsFragment2(), "")
                    setReorderingAllowed(true)
                    addToBackStack(null)
                }
            }

            // Switches the bottom area from the sound tools to the sticker tools.
            R.id.stickersMenu -> {
                binding.soundTools.visibility = View.GONE
                binding.stickersTools.visibility = View.VISIBLE
                ecoViewModel.logEvent("screen.sticker")
            }
        }

        return super.onOptionsItemSelected(item)
    }

    // premium buy manager
    private val ecoViewModel: EcosystemViewModel by activityViewModels {

        val preferenceHelper = PreferencesHelper.newInstance(requireContext())
        EcosystemViewModelFactory(preferenceHelper)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including returning from another screen.
        ecoViewModel.initPurchase()
    }

    override fun onResume() {
        super.onResume()

        ecoViewModel.logEvent("go_to_screen")
    }

    // permission for recording audio
    private val requestRecordPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { permissionsGranted ->

            if (permissionsGranted) {

                // The sound list is refreshed and withSound is set before the toggle, so the
                // recording becomes the active sound.
                withSound = true
                soundAdapter.refreshList()

                recordAudio()

                Log.i("DEBUG", "permission granted")
            } else Log.i("DEBUG", "permission denied")
        }

    override fun onDestroyView() {
        super.onDestroyView()

        // The player, a running recording with its timer and the speech engine are released and
        // the keyboard listener detached here, since they outlive the view otherwise.
        audioManager.destroy()
        // The timer is cancelled before _binding is cleared, so no tick or finish can touch a
        // destroyed view.
        timer.cancel()
        recorder?.release()
        recorder = null
        tts.shutdown()
        keyboardHeightProvider?.setHeightListener(null)

        _binding = null
    }
}
