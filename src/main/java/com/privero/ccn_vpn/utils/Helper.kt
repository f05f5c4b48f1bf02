/*
 * Shows the app's popup dialogs and answers session and subscription questions from the stored
 * auth token. Each popup inflates its view binding into a new Dialog, gives the window a
 * transparent background, wires its buttons to dismiss, and then shows it. The review popup leads
 * either to the store link or to the feedback popup, depending on the rating. The token checks all
 * go through getJwt, which parses the token from MySharePreference again on every call. The
 * connection report uses isPremiumUser to decide whether to load a native ad.
 */
package com.privero.ccn_vpn.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import coil.load
import com.auth0.android.jwt.JWT
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.model.request.Premium
import com.privero.ccn_vpn.data.model.request.Refer
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.PopupConnectionReportBinding
import com.privero.ccn_vpn.databinding.PopupFeedbackBinding
import com.privero.ccn_vpn.databinding.PopupMessageBinding
import com.privero.ccn_vpn.databinding.PopupPromotionalBinding
import com.privero.ccn_vpn.databinding.PopupReviewBinding
import com.privero.ccn_vpn.utils.ads.MultiAdsValue
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import androidx.lifecycle.LifecycleOwner

object Helper {
    private const val TAG = "Helper"

    fun showMessage(
        context: Context,
        layoutInflater: LayoutInflater,
        message: String?,
        isCancelable: Boolean = true,
        isSuccess: Boolean = false,
        icon: Int? = null,
        onClick: () -> Unit
    ) {

        val binding = PopupMessageBinding.inflate(layoutInflater)
        val mDialog = Dialog(context)
        // A transparent window background means only the inflated layout's own background is
        // visible, not the default dialog frame.
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(binding.root)
        mDialog.setCancelable(isCancelable)
        mDialog.setCanceledOnTouchOutside(isCancelable)

        // An explicit icon always wins over isSuccess; isSuccess only chooses between the success
        // and error drawables when icon is null.
        icon?.let { binding.icon.load(it) } ?: binding.icon.load(if (isSuccess) R.drawable.ic_success else R.drawable.ic_error)

        binding.text.text = message
        binding.btnClose.setOnClickListener { mDialog.dismiss() }
        // The dialog is dismissed before onClick runs, so the callback can safely open another
        // dialog. btnClose only dismisses and never calls onClick.
        binding.btnOk.setOnClickListener {
            mDialog.dismiss()
            onClick()
        }

        mDialog.show()
    }

    fun showPromotional(
        context: Context,
        description: String?,
        link: String?
    ) {

        val binding = PopupPromotionalBinding.inflate(LayoutInflater.from(context))
        val mDialog = Dialog(context)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(binding.root)

        binding.description.text = description ?: ""
        binding.btnClose.setOnClickListener { mDialog.dismiss() }
        binding.layoutPromotional.setOnClickListener {
            mDialog.dismiss()
            // A null or empty link only shows a toast, so openAnyWebsite is never called with a
            // blank address.
            if (link.isNullOrEmpty()) toast(context, "Promotional link is invalid")
            else openAnyWebsite(context, link)
        }

        mDialog.show()
    }

    fun showReview(context: Context) {

        val binding = PopupReviewBinding.inflate(LayoutInflater.from(context))
        val mDialog = Dialog(context)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(binding.root)

        binding.btnCancel.setOnClickListener { mDialog.cancel() }
        binding.btnSubmit.setOnClickListener {
            Log.d(TAG, "showReview: ${binding.ratingBar.rating}")
            // The comparison is strict, so a rating of exactly 4 goes to the feedback popup and
            // only higher ratings open the store link.
            if (binding.ratingBar.rating > 4) {
                // If the "play_store" preference is missing, an empty string is passed on rather
                // than null.
                openAnyWebsite(context, MySharePreference.read("play_store", "") ?: "")
            } else showFeedback(context)

            mDialog.dismiss()
        }

        mDialog.show()
    }

    private fun showFeedback(context: Context) {

        val binding = PopupFeedbackBinding.inflate(LayoutInflater.from(context))
        val mDialog = Dialog(context)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(binding.root)
        // The dialog cannot be cancelled by back press or an outside tap, so only the two buttons
        // close it.
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)

        binding.btnCancel.setOnClickListener { mDialog.cancel() }
        binding.btnSubmit.setOnClickListener {
            // An empty field keeps the dialog open and shows a prompt; only non-empty text
            // dismisses it.
            if (binding.feedbackEt.text.isNotEmpty()) {
                mDialog.dismiss()
                toast(context, "Thanks for your feedback")
            } else toast(context, "Please explain the issue")
        }

        mDialog.show()
    }

    fun showConnectionReport(
        context: Context,
        country: String?,
        flag: String?,
        protocol: String?,
        ping: String,
        viewModel: ExploreViewModel,
        viewLifecycleOwner: LifecycleOwner
    ) {
        val binding = PopupConnectionReportBinding.inflate(LayoutInflater.from(context))
        val mDialog = Dialog(context)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(binding.root)

        // 1. Ads - Native Ad
        if (!isPremiumUser() && MultiAdsValue.adType() == "google") {
            // A native ad is requested only for non-premium users when the configured ad type is
            // "google". If nativeId() returns null, a fixed unit id is used instead. Otherwise the
            // banner container is hidden.
            AdLoader.Builder(
                context,
                MultiAdsValue.nativeId() ?: "ca-app-pub-3940256099942544/2247696110"
            )
                .forNativeAd { ad ->
                    val style = NativeTemplateStyle.Builder().build()
                    binding.nativeTemplate.run {
                        setStyles(style)
                        setNativeAd(ad)
                    }
                }.build().loadAd(AdRequest.Builder().build())
        } else binding.bannerAdsView.visibility = View.GONE

        // 2. Observer to Get IP Address
        viewModel.ipAddress.observe(viewLifecycleOwner) { binding.textIp.text = it }

        binding.imageFlag.load(flag)
        binding.textCountryName.text = country
        // Only the exact value "wire_guard" shows "WireGuard"; any other protocol, null included,
        // shows "Open VPN".
        binding.textProtocol.text = if (protocol == "wire_guard") "WireGuard" else "Open VPN"
        binding.textPing.text = ping

        binding.btnClose.setOnClickListener { mDialog.dismiss() }
        mDialog.show()
    }


    // *** Subscription Things ***
    private var _jwt: JWT? = null


    fun getJwt(): JWT? {
        // The stored value is split on spaces, and the part after the first space is parsed as the
        // JWT. A null token skips parsing, so getJwt returns null.
        val token = MySharePreference.getToken()?.split(" ")
        Log.d("TAG", "getJwt: ${token != null}")
        var jwt: JWT? = null
        token?.let {
            // _jwt is overwritten with the most recently parsed token each time getJwt succeeds.
            jwt = JWT(it[1])
            _jwt = jwt
        }
        return jwt
    }


    fun isSessionExpired(): Boolean {
        val jwt = getJwt()
        Log.d("TAG", "isSessionExpired: ${jwt?.expiresAt} ")
        // A zero leeway means the token counts as expired right at its expiry time. No stored
        // token also counts as expired.
        return jwt?.isExpired(0) ?: true
    }


    fun getUserId(): String {
        val jwt = getJwt()
        val userId = jwt?.getClaim("id")?.asInt()
        // If the token or the "id" claim is missing, userId is null and the result is the string
        // "null".
        return userId.toString()
    }

    /**
     * A user is premium if the "refer" claim's validity date is in the future. Only when it is not
     * is the "premium" claim checked in the same way.
     */
    fun isPremiumUser(): Boolean {
        val jwt = getJwt() ?: return false
        val refer = jwt.getClaim("refer").asObject(Refer::class.java)
        // Refer
        val isReferPremium =
            if (refer?.is_referred != null && refer.validate_till != null) {
                // If validate_till cannot be parsed, the date becomes the current time. Because
                // the later currentTimeMillis call is never earlier, date > now is then false, so
                // the user counts as not premium.
                val date = refer.validate_till.toDateTimeToLongFormat() ?: System.currentTimeMillis()
                date > System.currentTimeMillis()
            } else false

        // Premium
        if (!isReferPremium)
        {
            // This branch is reached only when the referral is not active, so an active referral
            // always decides the result on its own.
            val premium = jwt.getClaim("premium").asObject(Premium::class.java)
            val isPremium =
                if (premium?.is_premium != null && premium.validate_till != null) {
                    val date = premium.validate_till.toDateTimeToLongFormat() ?: System.currentTimeMillis()
                    date > System.currentTimeMillis()
                } else false
            Log.d(TAG, "isPremiumUser: $refer myTime: $isPremium");return isPremium
        }

        Log.d(TAG, "isPremiumUser: $refer myTime: $isReferPremium");return isReferPremium
    }
    /**
     * Applies the same future-date rule as isPremiumUser, but only to the "premium" claim and
     * ignoring referrals.
     */
    fun isSubscriptionUser(): Boolean {
        val jwt = getJwt() ?: return false
        // Premium
        val premium = jwt.getClaim("premium").asObject(Premium::class.java)
        val isPremium =
            if (premium?.is_premium != null && premium.validate_till != null) {
                val date = premium.validate_till.toDateTimeToLongFormat() ?: System.currentTimeMillis()
                date > System.currentTimeMillis()
            } else false

        return isPremium
    }

    /**
     * Applies the same future-date rule to the "refer" claim alone. A missing token or claim
     * returns false.
     */
    fun isReferUser(): Boolean {
        val jwt = getJwt() ?: return false
        // Refer
        val refer = jwt.getClaim("refer").asObject(Refer::class.java)
        val isReferPremium =
            if (refer?.is_referred != null && refer.validate_till != null) {
                val date = refer.validate_till.toDateTimeToLongFormat() ?: System.currentTimeMillis()
                date > System.currentTimeMillis()
            } else false


        return isReferPremium
    }
    /**
     * Returns the raw "refer" claim without checking its dates, or null when there is no token or
     * no such claim.
     */
    fun referDetails(): Refer? {
        val jwt = getJwt()
        val refer = jwt?.getClaim("refer")?.asObject(Refer::class.java)
        return refer
    }
}
