/*
 * Shows the photo from the path argument with a mouth overlay view, lets the user choose a mouth
 * from a horizontal list or a four-column bottom-sheet grid, and previews the chosen mouth's
 * frames as an animation. Both lists share one adapter and one mutable list, built in
 * onCreateView. The purchase observer, the click handler and playback all read that list, and the
 * selected index lives in positionClicked. Purchase state from the activity-scoped view model
 * unlocks entries and hides the premium button. The ok button passes the overlay's margins, size,
 * rotation and chosen index to the sound screen.
 */
package com.jalvenor.makeyourpettalk.mouth

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalvenor.makeyourpettalk.R
import com.jalvenor.makeyourpettalk.StickerTouchListener
import com.jalvenor.makeyourpettalk.databinding.FragmentMouthStickersBinding
import com.jalvenor.makeyourpettalk.ecosystem.EcosystemViewModel
import com.jalvenor.makeyourpettalk.ecosystem.EcosystemViewModelFactory
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper

class MouthStickersFragment : Fragment() {

    private var _binding : FragmentMouthStickersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    internal val binding get() = _binding!!

    /**
     * Scoped to the activity, so purchase state and offer place are shared with other fragments of
     * the same activity.
     */
    internal val ecoViewModel: EcosystemViewModel by activityViewModels {
        EcosystemViewModelFactory(PreferencesHelper.newInstance(requireContext()))
    }

    private lateinit var mouthAdapter: MouthAdapter
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Index into the shared list of the last unblocked selection; 0 is the prepended no-mouth
     * entry, which both the click handler and playAnim treat as no mouth.
     */
    private var positionClicked : Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMouthStickersBinding.inflate(inflater, container, false)

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarStartFragment)
        (activity as AppCompatActivity).title = ""
        setHasOptionsMenu(true)

        binding.toolbarStartFragment.setNavigationOnClickListener {
            requireActivity().findNavController(R.id.fragmentContainerView).navigateUp()
        }

        val mouths = MouthSource().getContent(requireContext())

        val mutableList: MutableList<MouthEntity> = mouths.toMutableList()
        // Inserting at index 0 shifts every MouthSource entry up by one position; this entry
        // starts blocked, so it can only be selected once a purchase clears isBlocked.
        mutableList.add(0,MouthEntity(listOf(MouthAnimItem("file:///android_asset/MouthAnimations/no_mouth.png")), isBlocked = true, isClicked = false))
        val args = MouthStickersFragmentArgs.fromBundle(requireArguments())

        Glide.with(this).load(args.absolutePath).into(binding.imageWithMouth)

        // When true, each emission hides the premium button and unblocks every entry; a false
        // emission only shows the button and re-blocks nothing.
        ecoViewModel.productPurchased.observe(viewLifecycleOwner) {
            toggleAds(it)
            checkAvailableContent(it, mutableList)
        }


        binding.recyclerViewMouth.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)


        // A blocked tap records the offer place and logs it; any other tap stores the position and
        // shows the entry's first frame, or clears the background for position 0.
        mouthAdapter = MouthAdapter {
            if (mutableList[it].isBlocked){
                ecoViewModel.setOfferPlace("lockElement")
                ecoViewModel.logEvent("blocked")
            } else {
                positionClicked = it
                // getDrawable returns null on a read failure, which leaves the mouth view with no
                // background.
                if (it != 0) binding.mouth.background = getDrawable(mutableList[positionClicked].mouth.first().path)
                else {
                    binding.mouth.setBackgroundResource(R.drawable.empty_background)
                    ecoViewModel.logEvent("add.month")
                }
            }
        }

        binding.recyclerViewMouth.adapter = mouthAdapter
        mouthAdapter.setMouthEntities(mutableList)

        binding.playAnim.setOnClickListener {
            playAnim(mutableList)
            ecoViewModel.logEvent("reproduction")
        }

        // The ok handler reads this same params object when tapped, so it sends the margins and
        // size it holds at that moment.
        val params = binding.mouth.layoutParams as RelativeLayout.LayoutParams
        params.leftMargin = 50
        params.topMargin = 50
        params.bottomMargin = -250
        params.rightMargin = -250

        val stickerTouchListener = StickerTouchListener()
        stickerTouchListener.add(binding.mouth) {}

        // The grid reuses the list's adapter, so one setMouthEntities call refreshes both lists.
        bottomSheetInit(mouthAdapter)

        binding.seeAll.setOnClickListener {
            showHideBottomSheet()
        }

        binding.root.findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            showHideBottomSheet()
        }

        binding.ok.setOnClickListener {

            requireActivity().findNavController(R.id.fragmentContainerView).navigate(
                MouthStickersFragmentDirections.actionLipsStickersFragmentToSoundFragment(
                    params.leftMargin,
                    params.topMargin,
                    args.absolutePath,
                    positionClicked,
                    params.width,
                    params.height,
                    binding.mouth.rotation
                )
            )
        }

        binding.premiumImage.setOnClickListener {
            ecoViewModel.setOfferPlace("button")
            ecoViewModel.logEvent("premium")
        }

        return binding.root
    }

    private fun checkAvailableContent(
        productPurchased: Boolean,
        mutableList: MutableList<MouthEntity>
    ) {
        // Entries are mutated in place and the same list is handed back to the adapter.
        if (productPurchased) {
            mutableList.forEach {
                it.isBlocked = false
            }
            mouthAdapter.setMouthEntities(mutableList)
        }
    }

    private fun toggleAds(productPurchased: Boolean) {
        if (productPurchased) binding.premiumImage.visibility = View.GONE
        else binding.premiumImage.visibility = View.VISIBLE
    }

    private fun playAnim(mouth: MutableList<MouthEntity>) {

        // With two frames, the animation runs 300 ms at 150 ms per frame; being one-shot, it then
        // stays on the last frame.
        if (positionClicked != 0) {
            val animationDrawable = AnimationDrawable()
            animationDrawable.isOneShot = true


            mouth[positionClicked].mouth.forEach {
                val frameResource = getDrawable(it.path)!!

                animationDrawable.addFrame(frameResource, 150)
            }

            binding.mouth.background = animationDrawable

            animationDrawable.start()
        }
    }

    private fun bottomSheetInit(mouthAdapter: MouthAdapter) {
        // The sheet and its grid are looked up by id from the root view rather than through
        // binding fields.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.root.findViewById(R.id.bottomSheetMouth))

        binding.root.findViewById<RecyclerView>(R.id.recyclerViewMouthBottomSheet).apply {
            layoutManager = GridLayoutManager(this@MouthStickersFragment.context, 4)
            adapter = mouthAdapter
        }
    }

    private fun showHideBottomSheet() {
        // Any state other than expanded, such as collapsed or hidden, leads to expanding; the bs
        // view is visible only while the sheet is expanded.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED){
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            binding.bs.visibility = View.GONE
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            binding.bs.visibility = View.VISIBLE
        }
    }

    fun getDrawable(path: String?): Drawable? {
        return try {
            // Strip the "file:///android_asset/" prefix to get the asset-relative path
            val ims = requireContext().assets.open(path!!.substring(22))
            ims.use { Drawable.createFromStream(it, null) }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e("MouthStickersFragment", ex.toString())
            null
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so purchase state is requested again each time the fragment
        // becomes visible.
        ecoViewModel.initPurchase()
    }

    override fun onResume() {
        super.onResume()
        ecoViewModel.logEvent("go_to_screen")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy isn't held.
        _binding = null
    }

}
