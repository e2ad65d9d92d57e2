/*
 * Connects Huawei in-app purchases with MockPurchaseManager: initPurchase loads the two
 * subscription products, passes them to the manager and to an optional listener, and checks owned
 * purchase records to store a trial flag. When the manager asks for a subscription purchase, the
 * observer stores the product id and starts gotoPay. The payment screen's result comes back
 * through onOfferActivityResult, which maps the order status to successPurchase or errorPurchase.
 * Those methods hand a result map keyed by product id back to the manager.
 * subscriptionPurchaseDidComplete reads maps of that shape and turns ads on or off.
 */
package com.jalvenor.makeyourpettalk.gallery

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.util.Log
import android.widget.Toast
import com.eco.preferences.PreferenceStorage
import com.eco.sadpurchase.MockPurchaseManager
import com.eco.sadpurchase.MockPurchaseManagerObserver
import com.huawei.hmf.tasks.Task
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.ProductInfoResult
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import org.json.JSONException

private const val TAG = "AdsHelper"
private const val REQUEST_CODE = 4002

/**
 * A single shared instance whose lateinit fields are set only by initPurchase, so initPurchase
 * must run before gotoPay's callbacks, toggleTrial, successPurchase, errorPurchase or any observer
 * callback that reads activity, preferencesHelper, onPurchaseCompleteListener or
 * mMockPurchaseManager; reading them earlier throws UninitializedPropertyAccessException.
 */
object PurchaseHelper {

    /**
     * Notified after a successful subscription result in subscriptionPurchaseDidComplete, and also
     * from errorPurchase on cancelled or failed orders.
     */
    interface OnPurchaseCompleteListener {
        fun onPurchaseComplete()
    }

    /**
     * updateProduct gets the list only after a non-empty product load; isTrialAvailable gets the
     * result of the owned-record check in checkTrial.
     */
    interface OnProductsReady {
        fun updateProduct(productInfoList: MutableList<ProductInfo>)
        fun isTrialAvailable(isTrial: Boolean)
    }

    /**
     * Replaced on each initPurchase call; the IAP clients in checkTrial and the observer callbacks
     * are built from it.
     */
    private lateinit var activity: Activity
    private lateinit var onPurchaseCompleteListener : OnPurchaseCompleteListener
    /**
     * Nullable, so results that arrive while no listener is set are dropped; they are not replayed
     * later, but products keeps the last loaded list.
     */
    private var productListener : OnProductsReady? = null
    lateinit var preferencesHelper: PreferencesHelper

    fun restoreProductListener() {
        if (productListener != null) productListener = null
    }

    /**
     * The fields are assigned before loadProducts and checkTrial because both async chains, and
     * the observer, read them. Each call passes the same observer object to addObserver again.
     */
    fun initPurchase(activity: Activity, onPurchaseCompleteListener: OnPurchaseCompleteListener) {
        this.activity = activity
        this.onPurchaseCompleteListener = onPurchaseCompleteListener
        preferencesHelper = PreferencesHelper.newInstance(activity)

        // Must be assigned before the product load succeeds, since setSubscriptions writes to this
        // manager.
        mMockPurchaseManager = MockPurchaseManager.getInstance()
        mMockPurchaseManager.addObserver(mockPurchaseManagerObserver)
        loadProducts(activity)
        checkTrial()
    }

    /**
     * Null until the first load returns a non-empty list, and afterwards holds the most recent
     * such list.
     */
    var products : MutableList<ProductInfo>? = null
    fun setOnProductsListener(productsListener : OnProductsReady) {
        this.productListener = productsListener
    }

    private fun loadProducts(activity: Activity) {
        // The request is asynchronous, so products and the listener are filled in later on the
        // task's success callback.
        val obtainProductInfoTask : Task<ProductInfoResult> = Iap.getIapClient(activity).obtainProductInfo(createProductInfoReq())
        obtainProductInfoTask
            .addOnSuccessListener { result ->
                Log.e("AdsHelper", "RESULT: $result")
                Log.e("AdsHelper", "RESULTS LIST: ${result.productInfoList.size}")
                result?.let {
                    // An empty list leaves products, the manager and the listener untouched.
                    if (result.productInfoList.isNotEmpty()) {
                        // The manager receives the subscription list before the listener and
                        // before products is updated.
                        setSubscriptions(result)
                        productListener?.updateProduct(result.productInfoList)
                        products = result.productInfoList
                        for (product in result.productInfoList) {
                            Log.e("AdsHelper", "Product: ${product.productName}")
                            Log.e("AdsHelper", "Product: ${product.productId}")
                            Log.e("AdsHelper", "Product sale price: ${product.subSpecialPrice}")
                            Log.e("AdsHelper", "Product original local price: ${product.price}")
                        }
                    }
                }
            }
            .addOnFailureListener { e ->
                Log.e("AdsHelper", "${e.message}")
                // Every failure is only logged; nothing is retried, and products stays null if no
                // earlier load succeeded.
                if (e is IapApiException) {
                    if (e.statusCode == 60050) {
                        Log.e("AdsHelper", "Please sign in to the app with a HUAWEI ID.")
                    } else {
                        Log.e("AdsHelper", "Err else: ${e.message}")
                    }
                } else {
                    Log.e("AdsHelper", "Err: ${e.message}")
                }
            }
    }

    // Constructs a ProductInfoReq object.
    private fun createProductInfoReq(): ProductInfoReq {
        val productInfoReq = ProductInfoReq()
        val productIds: MutableList<String> = ArrayList()
        // Only subscription prices are requested, and the two ids here are the keys that
        // subscriptionPurchaseDidComplete later looks up.
        productInfoReq.priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION
        productIds.add("1mo")
        productIds.add("12motrial")
        productInfoReq.setProductIds(productIds)
        return productInfoReq
    }

    /**
     * Builds one map per product with "name" as the product id and "price" as the price string.
     * For example, two products give [{name=1mo, price=…}, {name=12motrial, price=…}]. The growing
     * list is passed to the manager after each entry, so the last call carries every entry.
     */
    private fun setSubscriptions(products : ProductInfoResult) {
        val allSubscription = mutableListOf<HashMap<String, Any>>()
        for (result in products.productInfoList) {
            val hashMap = hashMapOf<String, Any>()
            hashMap["name"] = result.productId
            hashMap["price"] = result.price
            allSubscription.add(hashMap)
            mMockPurchaseManager.setSubscriptions(allSubscription)
        }
    }

    /**
     * type is an IapClient.PriceType value; the observer passes IN_APP_SUBSCRIPTION. On success
     * the payment screen is started with REQ_CODE_BUY, and onOfferActivityResult only reacts to
     * results carrying that code.
     */
    fun gotoPay(activity: Activity, productId: String, type: Int) {
        val inAppPurchaseTask: Task<PurchaseIntentResult> = Iap.getIapClient(activity).createPurchaseIntent(createPurchaseIntentReq(type, productId))
        inAppPurchaseTask.addOnSuccessListener { result ->
            Log.i("AdsHelper", "createPurchaseIntent, onSuccess")
            // A null result or null status stops here without opening any screen or notifying the
            // manager.
            if (result == null) {
                Log.e("AdsHelper", "result is null")
                return@addOnSuccessListener
            }
            val status = result.status
            if (status == null) {
                Log.e("AdsHelper", "status is null")
                return@addOnSuccessListener
            }
            if (status.hasResolution()) {
                try {
                    status.startResolutionForResult(activity, REQ_CODE_BUY)
                } catch (exp: IntentSender.SendIntentException) {
                    Log.e("AdsHelper", exp.message.toString())
                }
            } else {
                Log.e("AdsHelper", "intent is null")
            }
        }.addOnFailureListener { e ->
            Log.e("AdsHelper", "${e.message}")
            // A failed intent request only shows a toast; errorPurchase is not called, so the
            // manager gets no completion map for this attempt.
            Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
            if (e is IapApiException) {
                Log.e("AdsHelper", "createPurchaseIntent, returnCode: ${e.statusCode}")
            }
        }
    }
    /**
     * onOfferActivityResult compares against this constant, which has the same value as
     * REQUEST_CODE.
     */
    private const val REQ_CODE_BUY = 4002

    // Constructs a PurchaseIntentReq object.
    private fun createPurchaseIntentReq(type: Int, productId: String): PurchaseIntentReq {
        val req = PurchaseIntentReq()
        req.productId = productId
        req.priceType = type
        // Every request carries the same fixed payload string.
        req.developerPayload = "test"
        return req
    }

    /**
     * currentInnap is the product id saved by shouldPurchaseSubscription. For "1mo" the manager
     * receives {"1mo": {"success": true}}, and isTrialUse(true) is then written to preferences.
     */
    fun successPurchase(currentInnap: String) {
        val successData = hashMapOf<String, Any>("success" to true)
        val data = hashMapOf<String, Any>(currentInnap to successData)
        mMockPurchaseManager.handleSubscriptionPurchaseCompletion(data)
        preferencesHelper.isTrialUse(true)
    }

    /**
     * The listener is notified before the manager receives the map. A cancelled "12motrial" order,
     * for example, produces {"12motrial": {"success": false, "error_id": 1, "error_message":
     * errMsg}}.
     */
    fun errorPurchase(errorId: Int, errorMessage: String, currentInapp: String) {
        val errorData = hashMapOf<String, Any>(
            "success" to false,
            "error_id" to errorId,
            "error_message" to errorMessage
        )
        onPurchaseCompleteListener.onPurchaseComplete()
        val data = hashMapOf<String, Any>(currentInapp to errorData)
        mMockPurchaseManager.handleSubscriptionPurchaseCompletion(data)
    }

    private lateinit var mMockPurchaseManager: MockPurchaseManager

    /**
     * Stores a JSON string such as {"hasTrial": true } under the "trial" key. It needs activity,
     * so it only works after initPurchase.
     */
    fun toggleTrial(isTrial : Boolean = true) {
        Log.e("AdsHelper", "hasTrial: $isTrial")
        val json = "{\"hasTrial\": $isTrial }"
        Log.e("AdsHelper", "JSON: $json")
        PreferenceStorage.putString(activity.applicationContext, PreferenceStorage.CROSSPROMO_FS_ENVIRONMENT, "trial", json)
    }

    /**
     * A trial counts as available only when the owned subscription record list is empty. There is
     * no failure listener, so on failure neither the stored flag nor the listener changes.
     */
    private fun checkTrial() {
        val req = OwnedPurchasesReq()
        req.priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION
        val task = Iap.getIapClient(activity).obtainOwnedPurchaseRecord(req)
        task.addOnSuccessListener { result ->
            toggleTrial(result.inAppPurchaseDataList.size == 0)
            productListener?.isTrialAvailable(result.inAppPurchaseDataList.size == 0)
        }
    }

    /**
     * Registered with the manager in initPurchase. Most callbacks only log; the subscription
     * update, purchase completion, purchase request and activity result callbacks carry the logic.
     */
    private val mockPurchaseManagerObserver = object : MockPurchaseManagerObserver() {

        override fun restoreDidFailWithError(params: MutableMap<String, Any>?) {
            Log.e("AdsHelper", "restoreDidFailWithError()")
        }

        override fun inAppRestoreDidComplete(params: MutableMap<String, Any>?) {
            Log.e("AdsHelper", "inAppRestoreDidComplete()")
        }

        override fun inAppPurchaseDidComplete(params: MutableMap<String, Any>?) {
            Log.e("AdsHelper", "inAppPurchaseDidComplete()")
        }

        override fun didFailToUpdateInAppsAndSubscriptionsWithError(params: MutableMap<String, Any>?) {
            Log.e("AdsHelper", "didFailToUpdateInAppsAndSubscriptionsWithError()")
        }

        override fun didUpdateInApps() {
            Log.e("AdsHelper", "didUpdateInApps()")
        }

        // Its own preferences instance is built from the application context. isPurchase() must
        // not return null here, or the !! throws.
        override fun didUpdateSubscriptions() {
            Log.e("AdsHelper", "didUpdateSubscriptions()")
            val prefs = PreferencesHelper.newInstance(activity.applicationContext)
            if (prefs.isPurchase()!!) {
                val ownedPurchasesReq = OwnedPurchasesReq()
                ownedPurchasesReq.priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION
                // An empty owned list re-enables ads. A non-empty list only logs each entry's
                // state and validity; this path never disables ads.
                val task = Iap.getIapClient(activity).obtainOwnedPurchases(ownedPurchasesReq)
                task.addOnSuccessListener { result ->
                    Log.e("AdsHelper", "Did update result: $result")
                    if (result?.inAppPurchaseDataList != null) {
                        Log.e("AdsHelper", "inAppPurchaseDataList.size = ${result.inAppPurchaseDataList.size}")
                        val inAppPurchaseDataList: MutableList<String?> = result.inAppPurchaseDataList
                        if (inAppPurchaseDataList.size == 0) {
                            AdsHelper.enableAds()
                        } else {
                            for (i in inAppPurchaseDataList.indices) {
                                // A JSONException from one malformed entry is swallowed, so the
                                // remaining entries are still parsed.
                                try {
                                    val inAppPurchaseData: InAppPurchaseData = InAppPurchaseData(inAppPurchaseDataList[i])
                                    val state: Int = inAppPurchaseData.purchaseState
                                    val isValide: Boolean = inAppPurchaseData.isSubValid
                                    Log.e("AdsHelper", "PURCHASE STATE: $state")
                                    Log.e("AdsHelper", "IS SUB VALID: $isValide")
                                } catch (e: JSONException) {}
                            }
                        }

                    }
                }.addOnFailureListener { e ->
                    if (e is IapApiException) {
                        Log.e("AdsHelper", "API Exception: ${e.localizedMessage}")
                    } else {
                        Log.e("AdsHelper", "Else: ${e.localizedMessage}")
                    }
                }
            }
        }

        override fun subscriptionRestoreDidComplete(params: MutableMap<String, Any>?) {
            Log.e("AdsHelper", "subscriptionRestoreDidComplete()")
        }

        // Success means the inner map under "1mo" or "12motrial" has success == true, and "1mo" is
        // checked first. For example, {"12motrial": {"success": true}} notifies the listener and
        // disables ads, while {"1mo": {"success": false}} with no trial entry enables ads. A
        // failed cast or any other exception is caught, leaving ads unchanged.
        override fun subscriptionPurchaseDidComplete(params: MutableMap<String, Any>?) {
            Log.e("AdsHelper", "subscriptionPurchaseDidComplete(${params ?: "map is null"})")
            try {
                val firstSub = params?.get("1mo")
                val trial = params?.get("12motrial")
                Log.e("AdsHelper", "MAP: $params")
                if (firstSub != null && (firstSub as HashMap<*, *>)["success"] == true) {
                    Log.e("AdsHelper", "subscriptionPurchase() : Success")
                    onPurchaseCompleteListener.onPurchaseComplete()
                    AdsHelper.disableAds()
                } else if (trial != null && (trial  as HashMap<*, *>)["success"] == true) {
                        Log.e("AdsHelper", "subscriptionPurchase() : Success")
                        onPurchaseCompleteListener.onPurchaseComplete()
                        AdsHelper.disableAds()
                } else {
                    Log.e("AdsHelper", "subscriptionPurchase() : Failure")
                    AdsHelper.enableAds()
                }
            } catch (e: java.lang.Exception) {
            }
        }

        override fun shouldRestorePurchases() {
            Log.e("AdsHelper", "shouldRestorePurchase()")
        }

        override fun shouldPurchaseSubscription(params: MutableMap<String, Any>?) {
            Log.e("AdsHelper", "shouldPurchaseSubscription()")
        }

        // The product id comes from params["name"]; if that key is missing, the stored and
        // purchased id is the string "null". It is saved before gotoPay because the activity
        // result only carries the order status. activity, getOffer() and getPlace() must be
        // non-null, or the !! throws.
        override fun shouldPurchaseSubscription(params: MutableMap<String, Any>?, activity: Activity?) {
            Log.e("AdsHelper", "shouldPurchaseSubscription() with a")
            val currentInnap = params?.get("name")
            preferencesHelper.setCurrentPurchase(currentInnap.toString())

            val map = hashMapOf<String, Any>()
            map["source"] = preferencesHelper.getOffer()!!
            map["place"] = preferencesHelper.getPlace()!!
            AdsHelper.postEventWithParameters("IAP.buy", map)

            Log.e("AdsHelper", "Current purchase: $currentInnap")
            gotoPay(activity!!, currentInnap.toString(), IapClient.PriceType.IN_APP_SUBSCRIPTION)
        }

        override fun shouldPurchaseInApp(params: MutableMap<String, Any>?) {
            Log.e("AdsHelper", "shouldPurchaseInApp()")
        }

        override fun shouldPurchaseInApp(params: MutableMap<String, Any>?, activity: Activity?) {
            Log.e("AdsHelper", "shouldPurchaseInApp() with a")
        }

        // Results with other request codes, and results without data, return without an event or a
        // manager update.
        override fun onOfferActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode == REQ_CODE_BUY) {
                Log.e("AdsHelper", "onActivityResult()")
                if (data == null) {
                    Log.e("AdsHelper", "data is null")
                    return
                }
                val purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data)
                Log.e("AdsHelper", "INFO: ${purchaseResultInfo.inAppPurchaseData}")
                // A successful order logs an analytics event, reports success to the manager and
                // disables ads directly. Cancel maps to error id 1, and failed or already-owned
                // orders map to error id 6. All of these read the product id stored before
                // payment.
                when(purchaseResultInfo.returnCode) {
                    OrderStatusCode.ORDER_STATE_SUCCESS -> {
                        val map = hashMapOf<String, Any>()
                        map["source"] = preferencesHelper.getOffer()!!
                        map["place"] = preferencesHelper.getPlace()!!
                        AdsHelper.postEventWithParameters("IAP.buy.success", map)
                        successPurchase(preferencesHelper.getCurrentPurchase()!!)
                        AdsHelper.disableAds()
                    }
                    OrderStatusCode.ORDER_STATE_CANCEL -> {
                        Log.e("AdsHelper", "Cancel purchase")
                        Log.e("AdsHelper", "Cancel status: ${purchaseResultInfo.returnCode}")
                        val map = hashMapOf<String, Any>()
                        map["source"] = preferencesHelper.getOffer()!!
                        map["place"] = preferencesHelper.getPlace()!!
                        AdsHelper.postEventWithParameters("IAP.buy.cancel", map)
                        errorPurchase(1, purchaseResultInfo.errMsg, preferencesHelper.getCurrentPurchase()!!)
                    }
                    // A failed order and an already-owned product are reported the same way, with
                    // error id 6 and the "IAP.buy.error" event.
                    OrderStatusCode.ORDER_STATE_FAILED, OrderStatusCode.ORDER_PRODUCT_OWNED -> {
                        Log.e("AdsHelper", "FAILED or OWNER")
                        val map = hashMapOf<String, Any>()
                        map["source"] = preferencesHelper.getOffer()!!
                        map["place"] = preferencesHelper.getPlace()!!
                        AdsHelper.postEventWithParameters("IAP.buy.error", map)
                        errorPurchase(6, purchaseResultInfo.errMsg, preferencesHelper.getCurrentPurchase()!!)
                    }
                    else -> {
                        // Any other return code produces no event and no manager update.
                        return
                    }
                }
            }
        }
    }
}
