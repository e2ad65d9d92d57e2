package com.jalvenor.makeyourpettalk

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eco.sadpurchase.MockPurchaseManager
import com.jalvenor.makeyourpettalk.databinding.ActivitySingleBinding
import com.jalvenor.makeyourpettalk.gallery.AdsHelper

/**
 * The launcher activity; its NavHostFragment shows every screen, starting with the splash.
 */
class SingleActivity : AppCompatActivity() {

    /**
     * Set once in onCreate; nothing reads it before setContentView.
     */
    private lateinit var binding: ActivitySingleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills AdsHelper.preferences, so a completed purchase is stored.
        AdsHelper.initSadManagerListener(this)
        // The listener is set up before the layout is inflated and its navigation host starts.
        binding = ActivitySingleBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    // The store's purchase screen answers here; the purchase manager hands it on to PurchaseHelper.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes on, whatever its request or result code, after AppCompatActivity has
        // handled it.
        MockPurchaseManager.getInstance().onActivityResult(requestCode, resultCode, data)
    }
}
