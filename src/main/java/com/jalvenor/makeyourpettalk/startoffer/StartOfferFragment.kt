/*
 * Shows a subscription offer screen: a muted looping video with a voice-over in the device
 * language, two plan tiles priced from Huawei IAP ProductInfo objects, terms and policy links, and
 * a subscribe button. Products reach the screen either from the PurchaseHelper.products cache or
 * later through the listener registered in onCreateView; both paths go through updateProd, which
 * fills oneMonthProduct and oneYearProduct and makes the yearly product the current choice.
 * Tapping a tile or Subscribe passes the chosen product id to PurchaseHelper.gotoPay. A true
 * productPurchased value on the activity-scoped view model, or a tap on the close text, navigates
 * to the start screen.
 */
package com.jalvenor.makeyourpettalk.startoffer

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.eco.gdpr.GDPRManager
import com.huawei.hms.iap.entity.ProductInfo
import com.jalvenor.makeyourpettalk.R
import com.jalvenor.makeyourpettalk.databinding.FragmentStartOfferBinding
import com.jalvenor.makeyourpettalk.ecosystem.EcosystemViewModel
import com.jalvenor.makeyourpettalk.ecosystem.EcosystemViewModelFactory
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper
import com.jalvenor.makeyourpettalk.gallery.PurchaseHelper
import com.jalvenor.makeyourpettalk.player.AudioDependencyFactory
import com.jalvenor.makeyourpettalk.utils.getFileFromAssets
import java.util.Locale

class StartOfferFragment : Fragment() {
    private var _binding: FragmentStartOfferBinding? = null
    /**
     * Throws if read before onCreateView inflates the layout or after onDestroyView clears
     * _binding, so callbacks that touch the views must run inside that window.
     */
    private val binding get() = _binding!!
    /**
     * One audio manager lives as long as the fragment; startAudio loads the voice-over into it,
     * and the lifecycle methods pause and restart it.
     */
    private val audioManager = AudioDependencyFactory().provideAudioManager()
    private var oneMonthProduct : ProductInfo? = null
    private var oneYearProduct : ProductInfo? = null
    /**
     * The product that Subscribe sends to checkout. It stays null until updateProd finds a
     * "12motrial" product or a tile with a loaded product is tapped.
     */
    private var currentProduct : ProductInfo? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share this view model. The
     * factory block needs a context, so it only runs on first access after the fragment is
     * attached.
     */
    private val ecoViewModel by activityViewModels<EcosystemViewModel>{
        EcosystemViewModelFactory(
            PreferencesHelper.newInstance(
                requireContext()
            )
        )
    }
    /**
     * Set by the trial callback. It decides whether the yearly terms text uses the trial wording.
     */
    private var isConditionsOpen = false
    private var isTrial = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStartOfferBinding.inflate(inflater, container, false)
        // "..." placeholders stay until updateProd writes real prices.
        binding.oneMonthCost.text = resources.getString(R.string.one_mouth_cost, "...")
        binding.oneYearCost.text = resources.getString(R.string.six_month_cost, "...")
        // Cached products are applied straight away, so the screen does not wait for the listener
        // when prices are already known.
        if (PurchaseHelper.products != null)
            updateProd(PurchaseHelper.products)
        PurchaseHelper.setOnProductsListener(object : PurchaseHelper.OnProductsReady{
            override fun updateProduct(products: MutableList<ProductInfo>) {
                updateProd(products)
            }

            override fun isTrialAvailable(isAvailable: Boolean) {
                isTrial = isAvailable
                if (isAvailable)
                    // INVISIBLE rather than GONE keeps the trial label's space in the layout, so
                    // nothing shifts when it appears.
                    binding.trial.visibility = View.VISIBLE
                else
                    binding.trial.visibility = View.INVISIBLE
            }
        })
        initVideoOffer()
        binding.textClose.setOnClickListener {
            val action = StartOfferFragmentDirections.actionStartOfferFragment2ToStartFragment2()
            requireActivity().findNavController(R.id.fragmentContainerView).navigate(action)
        }
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        ecoViewModel.productPurchased.observe(viewLifecycleOwner) {
            if (it){
                val action = StartOfferFragmentDirections.actionStartOfferFragment2ToStartFragment2()
                requireActivity().findNavController(R.id.fragmentContainerView).navigate(action)
            }
        }
        binding.conditionsUse.setOnClickListener {
            if (isConditionsOpen)
                binding.subscriptionTerms.visibility = View.GONE
            else
                binding.subscriptionTerms.visibility = View.VISIBLE
            // Terms text follows the current product. Example: after updateProd, the id is
            // "12motrial"; with isTrial true the trial string is shown with that price. If
            // currentProduct is null, neither branch runs and the earlier text stays.
            if (currentProduct?.productId == "1mo"){
                binding.termsOfUseText.text = resources.getString(R.string.subscription_terms_1_month, currentProduct!!.price)
            }
            else if (currentProduct?.productId == "12motrial") {
                if (isTrial)
                    binding.termsOfUseText.text = resources.getString(R.string.subscription_terms_6_month_trial, currentProduct!!.price)
                else
                    binding.termsOfUseText.text = resources.getString(R.string.subscription_terms_12_month, currentProduct!!.price)
            }
            isConditionsOpen = !isConditionsOpen
        }
        binding.privacyPolicyButton.setOnClickListener {
            val url = GDPRManager().getPrivacyUrl()
            // An empty URL opens nothing.
            if (url != "") {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        }
        binding.termsOfUse.setOnClickListener {
            val url = GDPRManager().getTosUrl()
            if (url != "") {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        }
        binding.sixMonthContainer.setOnClickListener {
            // The price shown falls back to "..." while the yearly product is not loaded.
            val productString = oneYearProduct?.price ?: "..."
            clickSixMonth(productString)
        }
        binding.oneMonthContainer.setOnClickListener {
            val productString = oneMonthProduct?.price ?: "..."
            clickOneMonth(productString)
        }
        binding.subscribeButton.setOnClickListener {
            // The purchase spinner is shown before checkout starts; onResume hides it again when
            // the screen returns.
            if (currentProduct != null) {
                binding.purchaseProgressBar.visibility = View.VISIBLE
                currentProduct?.let {
                    PurchaseHelper.gotoPay(requireActivity(), it.productId, 2)
                }
            }
        }

        return binding.root
    }


    /**
     * Reveals the price labels and hides the loading spinners even when products is null; existing
     * fields are then kept. Ids other than "12motrial" and "1mo" are ignored, and if an id
     * repeats, the last match wins.
     */
    private fun updateProd(products: MutableList<ProductInfo>?) {
        binding.oneYearCost.visibility = View.VISIBLE
        binding.oneMonthCost.visibility = View.VISIBLE
        binding.costProgressBar1.visibility = View.INVISIBLE
        binding.costProgressBar2.visibility = View.INVISIBLE

        if (products != null) {
            for (product in products) {
                when (product.productId) {
                    "12motrial" -> {
                        oneYearProduct = product
                    }

                    "1mo" -> {
                        oneMonthProduct = product
                    }
                }
            }
        }

        // Always writes the non-trial 12-month wording here, whatever isTrial holds.
        binding.termsOfUseText.text = resources.getString(R.string.subscription_terms_12_month, oneYearProduct?.price)
        binding.oneMonthCost.text = resources.getString(R.string.one_mouth_cost, oneMonthProduct?.price)
        binding.oneYearCost.text = resources.getString(R.string.six_month_cost, oneYearProduct?.price)

        // Each call resets the selection to the yearly product, even if the monthly tile was
        // chosen earlier.
        currentProduct = oneYearProduct
    }

    private fun initVideoOffer(){
        val videoFile = getFileFromAssets("VideoOffer/video main.mp4", requireContext(), "videoMain.mp4")
        binding.videoOffer.setVideoPath(videoFile.path)
        binding.videoOffer.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.setVolume(0f, 0f)
            mediaPlayer.isLooping = true
        }
        binding.videoOffer.start()

        // The video is muted; a voice-over in the device language plays alongside it
        val langCode = Locale.getDefault().language
        // Only the language part is compared, so every regional variant of a language, such as
        // zh-CN and zh-TW, gets the same file. Any other language falls through to the English
        // track.
        if (langCode == Locale("zh").language) {
            startAudio("VideoOffer/cn.m4a")
        } else if (langCode == Locale("es").language) {
            startAudio("VideoOffer/es.m4a")
        } else if (langCode == Locale("fr").language) {
            startAudio("VideoOffer/fr.m4a")
        } else if (langCode == Locale("de").language) {
            startAudio("VideoOffer/german.m4a")
        } else if (langCode == Locale("it").language) {
            startAudio("VideoOffer/it.m4a")
        } else if (langCode == Locale("ja").language) {
            startAudio("VideoOffer/jp.m4a")
        } else if (langCode == Locale("ko").language) {
            startAudio("VideoOffer/korean.m4a")
        } else if (langCode == Locale("pt").language) {
            startAudio("VideoOffer/port.m4a")
        } else if (langCode == Locale("ru").language) {
            startAudio("VideoOffer/rus.m4a")
        } else {
           startAudio("VideoOffer/eng.m4a")
        }
    }

    private fun startAudio(path: String){
        // The descriptor is closed as soon as createPlayer returns.
        val afd = requireContext().assets.openFd(path)
        audioManager.createPlayer(afd, path)
        afd.close()
        audioManager.start {  }
        audioManager.setLooping(true)
    }

    /**
     * Highlights the yearly tile and swaps the black and white text colours. Context.getColor
     * exists only from API 23, so older devices use Resources.getColor. It sets the trial terms
     * text whatever isTrial holds, then starts checkout at once: a tap both selects and buys. If
     * the product is not loaded, only the styling changes.
     */
    private fun clickSixMonth(priceString: String){
        binding.sixMonthContainer.setBackgroundResource(R.drawable.start_offer_switch_item)
        binding.oneMonthContainer.setBackgroundResource(R.drawable.empty_background)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.oneYearText.setTextColor(requireContext().getColor(R.color.black))
            binding.oneYearCost.setTextColor(requireContext().getColor(R.color.black))
            binding.oneMonthText.setTextColor(requireContext().getColor(R.color.white))
            binding.oneMonthCost.setTextColor(requireContext().getColor(R.color.white))
        }
        else{
            binding.oneYearText.setTextColor(resources.getColor(R.color.black))
            binding.oneYearCost.setTextColor(resources.getColor(R.color.black))
            binding.oneMonthText.setTextColor(resources.getColor(R.color.white))
            binding.oneMonthCost.setTextColor(resources.getColor(R.color.white))

        }
        binding.termsOfUseText.text = resources.getString(R.string.subscription_terms_6_month_trial, priceString)
        currentProduct = oneYearProduct
        currentProduct?.let {
            binding.purchaseProgressBar.visibility = View.VISIBLE
            PurchaseHelper.gotoPay(requireActivity(), it.productId, 2)
        }
    }

    /**
     * The monthly counterpart of clickSixMonth, with the colours reversed and the 1-month terms
     * text.
     */
    private fun clickOneMonth(priceString: String){
        binding.oneMonthContainer.setBackgroundResource(R.drawable.start_offer_switch_item)
        binding.sixMonthContainer.setBackgroundResource(R.drawable.empty_background)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.oneMonthText.setTextColor(requireContext().getColor(R.color.black))
            binding.oneMonthCost.setTextColor(requireContext().getColor(R.color.black))
            binding.oneYearText.setTextColor(requireContext().getColor(R.color.white))
            binding.oneYearCost.setTextColor(requireContext().getColor(R.color.white))
        }
        else{
            binding.oneMonthText.setTextColor(resources.getColor(R.color.black))
            binding.oneMonthCost.setTextColor(resources.getColor(R.color.black))
            binding.oneYearText.setTextColor(resources.getColor(R.color.white))
            binding.oneYearCost.setTextColor(resources.getColor(R.color.white))

        }
        binding.termsOfUseText.text = resources.getString(R.string.subscription_terms_1_month, priceString)
        currentProduct = oneMonthProduct
        currentProduct?.let {
            binding.purchaseProgressBar.visibility = View.VISIBLE
            PurchaseHelper.gotoPay(requireActivity(), it.productId, 2)
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the voice-over is paused here; the video is restarted in onResume.
        audioManager.pause()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the payment flow. That is also why the
        // purchase spinner is hidden below.
        ecoViewModel.initPurchase()
        binding.videoOffer.start()
        binding.purchaseProgressBar.visibility = View.GONE
        audioManager.start {  }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The product listener is restored before the binding is cleared.
        PurchaseHelper.restoreProductListener()
        _binding = null
    }


}
