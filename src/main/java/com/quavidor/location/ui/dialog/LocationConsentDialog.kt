/*
 * Builds and shows a non-cancelable consent dialog from an inflated binding, where the title, body
 * and button texts replace the layout's defaults only when they are non-empty. Without a
 * description, the body is an info string followed by a tappable privacy policy link that opens
 * LocationConstants.APP_PRIVACY_LINK through an ACTION_VIEW intent. Either button dismisses the
 * dialog and reports the choice through callback: true for the positive button, false for the
 * negative one.
 */
package com.quavidor.location.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quavidor.location.R
import com.quavidor.location.databinding.DialogLocationConsentBinding
import com.quavidor.location.utils.LocationConstants

class LocationConsentDialog(
    val context: Context,
    val title: String = "",
    val description: String = "",
    val positiveText: String = "",
    val negativeText: String = "",
    val callback: ((Boolean) -> Unit)
) {

    private val mBinding: DialogLocationConsentBinding by lazy {
        DialogLocationConsentBinding.inflate(LayoutInflater.from(context))
    }

    fun show() {
        val alertDialog = AlertDialog.Builder(context)
            .setView(mBinding.root)
            .setCancelable(false)
            .create()

        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val infoText = context.resources.getString(R.string.loc_sdk_outlogic_location_text)
        val linkText = context.resources.getString(R.string.loc_sdk_privacy_policy)
        val htmlText = "$infoText $linkText"
        val spannableString = SpannableString(htmlText)

        // With a 30-character infoText, the link starts at index 31, after the joining space, and
        // the span covers linkText.length characters from there.
        val startIndex = htmlText.indexOf(linkText)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(LocationConstants.APP_PRIVACY_LINK)
                    )
                )
            }

            // Underlines the link and paints it in the SDK primary color instead of the default
            // link color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(context, R.color.location_sdk_primary_color)
            }
        }, startIndex, startIndex + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Apply UI elements
        title.takeIf { it.isNotEmpty() }?.let { mBinding.tvTitle.text = it }
        mBinding.tvInfo.text = spannableString
        // A non-empty description replaces the linked text entirely, leaving no privacy link in
        // the body.
        mBinding.tvInfo.text = description.takeIf { it.isNotEmpty() } ?: spannableString
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan's onClick.
        mBinding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
        mBinding.btnSave.backgroundTintList =
            ColorStateList.valueOf(LocationConstants.APP_THEME_COLOR)
        positiveText.takeIf { it.isNotEmpty() }?.let { mBinding.btnSave.text = it }
        negativeText.takeIf { it.isNotEmpty() }?.let { mBinding.btnCancel.text = it }

        // Handle button clicks
        mBinding.btnSave.setOnClickListener {
            // Dismissing before invoking callback means the dialog is already gone when the caller
            // reacts.
            alertDialog.dismiss()
            callback.invoke(true)
        }

        mBinding.btnCancel.setOnClickListener {
            alertDialog.dismiss()
            callback.invoke(false)
        }

        // Show dialog
        alertDialog.show()
        // 90% of screen width, for example 1080 px gives 972 px. Set after show(), because showing
        // a floating window resets its layout to wrap content.
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        alertDialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
