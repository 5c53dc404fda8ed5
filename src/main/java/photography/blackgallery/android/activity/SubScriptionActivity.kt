/*
 * The subscription screen: it shows the store prices of two subscription products, lets the user
 * pick one and buy it, restores an earlier purchase, or opens subscription management. onCreate
 * binds the layout and then connects the billing client. Once setup succeeds,
 * querySubscriptionDetails fills the price labels and sets IsSubscribe for each returned product.
 * Purchase results arrive in onPurchasesUpdated and pass through handlePurchase. Restores pass
 * through restoreSubscription. Both paths end in purchasedDone on the UI thread, which records the
 * purchase and reopens SlidingDrawer. billingClient and params are lateinit, so every billing call
 * needs billingInit to have run first.
 */
package photography.blackgallery.android.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.velrotec.utils.Companion

import photography.blackgallery.android.R
import photography.blackgallery.android.SlidingDrawer
import photography.blackgallery.android.Utill.ConnectionDetector
import photography.blackgallery.android.Utill.LoginPreferenceManager
import photography.blackgallery.android.Utill.Utills
import photography.blackgallery.android.databinding.ActivitySubscriptionBinding
import photography.blackgallery.android.db.DatabaseHelper

class SubScriptionActivity : AppCompatActivity(), PurchasesUpdatedListener {
    /**
     * Written asynchronously by checkForActiveSubscription and read only by the cancel-anytime
     * button, so a tap before the purchase query answers sees false and shows the toast.
     */
    var IsSubscribe = false

    /**
     * When true, the continue button buys Year_ProductId, otherwise Month_ProductId. init sets it
     * to true through changeSelectedPriceBG("Trial").
     */
    var IsYearlySelected: Boolean = false

    /**
     * These ids go into params and are compared against the sku of each returned SkuDetails, so a
     * mismatch leaves the labels unfilled and the continue button inert.
     */
    var Month_ProductId = "photography.blackgallery.androidt2"
    var Year_ProductId = "photography.blackgallery.androidt1"

    val skuList: MutableList<String> = ArrayList()
    /**
     * Assigned in billingInit. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    lateinit var params: SkuDetailsParams
    lateinit var binding: ActivitySubscriptionBinding


    /**
     * Registers this activity as the PurchasesUpdatedListener, so every launchBillingFlow result
     * comes back through onPurchasesUpdated.
     */
    fun billingInit() {
        skuList.add(Month_ProductId)
        skuList.add(Year_ProductId)
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
            .setListener(this).build()
        params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Details are queried only after a successful setup. On any other code the labels
                // keep their layout text and IsSubscribe stays false.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySubscriptionDetails()
                }
            }

            // Nothing is done on disconnect, and no reconnect is attempted here.
            override fun onBillingServiceDisconnected() {

            }
        })
    }

    /**
     * Only the exact string "Trial" selects the yearly section. Any other value, such as the
     * "yearly" passed by the monthly click, selects the monthly one.
     */
    fun changeSelectedPriceBG(product: String) {

        if (product == "Trial") {
            IsYearlySelected = true;
            binding.YearlySubSection.setBackgroundResource(R.drawable.premuim_price_selected);
            binding.MonthlySub.setBackgroundResource(R.drawable.premuim_price_section_bg);
        } else {
            IsYearlySelected = false; // its monthly selected
            binding.MonthlySub.setBackgroundResource(R.drawable.premuim_price_selected);
            binding.YearlySubSection.setBackgroundResource(R.drawable.premuim_price_section_bg);
        }
    }

    fun checkForActiveSubscription(productId: String) {
        // A purchase counts as active when it is PURCHASED or PENDING. A non-OK response leaves
        // IsSubscribe unchanged.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchasesList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchasesList) {
                    if (purchase.skus.contains(productId) &&
                        (purchase.purchaseState == Purchase.PurchaseState.PURCHASED ||
                                purchase.purchaseState == Purchase.PurchaseState.PENDING)
                    ) {
                        IsSubscribe = true
                        // Leaving the lambda here skips the false assignment below, so one
                        // matching purchase is enough.
                        return@queryPurchasesAsync
                    }
                }
                IsSubscribe = false
            }
        }
    }

    fun checkForRestorableSubscription() {
        // Only PURCHASED entries are restored. A non-empty list with none in that state ends
        // silently, and only an empty list shows the toast.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchasesList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchasesList.size > 0) {
                    for (purchase in purchasesList) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            restoreSubscription(purchase)
                        }
                    }
                } else {
                    // Switches to the UI thread before showing the Toast, since this runs inside
                    // the billing callback.
                    runOnUiThread {
                        Toast.makeText(
                            this,
                            "No valid subscription found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }


    fun clickHandles() {

        binding.BtnClose.setOnClickListener {
            if (intent != null) {
                // Compared case-sensitively, because ignoreCase is false. A missing "From" extra
                // yields false and simply finishes. The "InnerPhotoAlbumActivityBack" value opens
                // SlidingDrawer first so the user has a screen to return to.
                if (intent.getStringExtra("From").equals("InnerPhotoAlbumActivityBack", false)) {
                    startActivity(Intent(this, SlidingDrawer::class.java))
                    finish()
                } else finish()
            } else finish()
        }

        binding.YearlySubSection.setOnClickListener {
            changeSelectedPriceBG("Trial");
        }
        binding.MonthlySub.setOnClickListener {
            changeSelectedPriceBG("yearly");
        }
        binding.actionRestore.setOnClickListener {
            checkForRestorableSubscription()
        }

        binding.continueBtn.setOnClickListener {
            // No check of IsSubscribe happens here, so the purchase flow is launched whatever the
            // current state.
            if (IsYearlySelected)
                launchPurchaseFlow(Year_ProductId)
            else launchPurchaseFlow(Month_ProductId)
        }
        binding.cancleAnyTime.setOnClickListener {
            if (IsSubscribe) {
                // open the Google Play subscription management page
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
                intent.setPackage("com.android.vending")
                startActivity(intent)
            } else {
                Toast.makeText(this, "No active subscription found", Toast.LENGTH_SHORT).show()
            }
        }
        binding.terms.setOnClickListener {
            openPrivacy()
        }
        binding.privacyPolicy.setOnClickListener {
            openPrivacy()
        }
    }


    /**
     * Runs on the UI thread because it is called from the SkuDetails callback. For example, a
     * yearly price "$9.99" becomes "Then $9.99/Year".
     */
    fun displaySubscriptionOption(skuDetails: SkuDetails) {
        runOnUiThread {
            if (skuDetails.sku == Year_ProductId) {
                // "P1W" is an ISO 8601 one-week period. Any other trial period, or none, gives the
                // plain title.
                if (skuDetails.freeTrialPeriod == "P1W") {
                    binding.tvTitleYearly.text = "Yearly Plan (7 - Day Free Trial)"
                } else {
                    binding.tvTitleYearly.text = "Yearly Plan"
                }
                binding.tvYearlySub.text = "Then " + skuDetails.price + "/Year"
            } else if (skuDetails.sku == Month_ProductId) {
                binding.tvMonthlySub.text = skuDetails.price + "/Month"
            }
        }
    }


    fun grantSubscriptionAccess() {
        // Callers are billing listeners, so the UI work in purchasedDone is posted to the main
        // thread.
        runOnUiThread {
            purchasedDone()
        }
    }

    fun handlePurchase(purchase: Purchase) {
        // Pending purchases are skipped here and only handled if a later update reports them
        // PURCHASED. If acknowledgement fails, the only trace is the log, and access is not
        // granted.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                    .build()
            val listener = AcknowledgePurchaseResponseListener { billingResult ->
                Log.e(
                    "@@@@@",
                    "===acknowledgePurchase=======> " + billingResult.debugMessage
                )
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    grantSubscriptionAccess()
                }
            }
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener)
        }
    }

    fun init() {
        // The gradient runs from the origin to (text width, text size). With null positions the
        // five colors are spread evenly, and CLAMP repeats the edge colors beyond that span.
        val textWidth: Float = binding.appLable.paint.measureText("Best Gallery App")
        val textShader: Shader = LinearGradient(
            0f, 0f, textWidth, binding.appLable.textSize, intArrayOf(
                Color.parseColor("#FDB54E"),
                Color.parseColor("#FDB54E"),
                Color.parseColor("#F97C3C"),
                Color.parseColor("#F97C3C"),
                Color.parseColor("#bb2288")
            ), null, Shader.TileMode.CLAMP
        )
        binding.appLable.paint.setShader(textShader)
        // Makes the yearly option the default selection on open.
        changeSelectedPriceBG("Trial");

        underLineText(binding.terms)
        underLineText(binding.privacyPolicy)
    }

    fun launchPurchaseFlow(productId: String) {
        // Both products are fetched again on every tap. If the chosen id is not among the results,
        // nothing happens.
        val listeners = SkuDetailsResponseListener { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && null != skuDetailsList) {
                for (skuDetails in skuDetailsList) {
                    if (skuDetails.sku == productId) {
                        val flowParams =
                            BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                        // The outcome of this flow is delivered to onPurchasesUpdated, not to this
                        // listener.
                        billingClient.launchBillingFlow(this, flowParams)
                    }
                }
            }
        }
        billingClient.querySkuDetailsAsync(params, listeners)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw behind the status and navigation bars and hides navigation until
        // the user swipes.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.statusBarColor = Color.TRANSPARENT
        // binding must exist before init and clickHandles. billingInit runs before clickHandles,
        // so the buttons never reach an unassigned billingClient.
        binding = ActivitySubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        billingInit()
        clickHandles()
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Cancellations and error codes are ignored without feedback to the user.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    /**
     * Both the terms and privacy links open this same page, and only when ConnectionDetector
     * reports a connection.
     */
    private fun openPrivacy() {
        if (ConnectionDetector(applicationContext).isConnectingToInternet()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse("https://gallery-privacy.example/")
            startActivity(intent)
        } else {
            Toast.makeText(applicationContext, getString(R.string.no_network), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Records the purchase in three places: the database row for the user returned by getUser(1),
     * the ISAPPURCHASED preference, and Companion.prefs. It then restarts SlidingDrawer as a fresh
     * task. Any exception, including the NullPointerException from prefs!! when prefs is null, is
     * only printed, and the user stays on this screen with no toast.
     */
    fun purchasedDone() {
        try {
            val userHelper = DatabaseHelper(this)
            userHelper.updateUser(userHelper.getUser(1).id, 100, "true");
            LoginPreferenceManager.SavebooleanData(this, Utills.ISAPPURCHASED, true);
            Companion.prefs!!.isSubscribed.set(true)
            Toast.makeText(
                this,
                getString(R.string.remove_ad_successfully),
                Toast.LENGTH_SHORT
            ).show()
            val intent = Intent(this@SubScriptionActivity, SlidingDrawer::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun querySubscriptionDetails() {
        val listener = SkuDetailsResponseListener { billingResult, skuDetailsList ->
            if (billingResult.responseCode == 0) {
                if (null != skuDetailsList) {
                    for (skuDetails in skuDetailsList) {
                        Log.e("SKU_DETAILS", "querySubscriptionDetails: $skuDetails")
                        displaySubscriptionOption(skuDetails)
                        // This is called once per returned product, and each call starts its own
                        // purchase query.
                        checkForActiveSubscription(skuDetails.sku)
                    }
                }
            }
        }
        billingClient.querySkuDetailsAsync(params, listener)


    }

    /**
     * PURCHASED is checked again because this is public and may be called with any purchase. An
     * already acknowledged purchase is granted at once, while an unacknowledged one is granted
     * only after a successful acknowledgement.
     */
    fun restoreSubscription(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        if (!purchase.isAcknowledged) {
            // If the purchase is not acknowledged, acknowledge it
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                    .build()
            val listener = AcknowledgePurchaseResponseListener { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // If acknowledgment is successful, grant access to the purchased subscription
                    grantSubscriptionAccess()
                }
            }
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener)
        } else {
            // If the purchase is already acknowledged, grant access to the subscription
            grantSubscriptionAccess()
        }
    }


    fun underLineText(textView: TextView) {
        val content = SpannableString(textView.text)
        // The underline covers the whole current text, from index 0 to its length. The spannable
        // then replaces the plain text.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        textView.text = content
    }

}
