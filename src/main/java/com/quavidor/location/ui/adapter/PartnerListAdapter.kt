/*
 * Lists partners as rows built from string triples of name, privacy policy URL and optional second
 * URL, held by an AsyncListDiffer that callers fill through differ. Binding sets the name, shows a
 * privacy policy link label and, when the second URL is not blank, a second link label. Tapping
 * either label passes its URL to partnerPrivacyOpenCallback, which the owner must set for taps to
 * do anything. The row count always follows differ.currentList.
 */
package com.quavidor.location.ui.adapter

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavidor.location.R
import com.quavidor.location.databinding.ItemPartnerListBinding

class PartnerListAdapter(val activityContext: Context) : RecyclerView.Adapter<PartnerListAdapter.AdPartnerViewHolder>() {

    /**
     * Callback for partner privacy policy open url.
     */
    var partnerPrivacyOpenCallback: ((String) -> Unit)? = null

    /**
     * Rows count as the same partner when the first element, the name, matches. Contents count as
     * unchanged only when all three strings are equal, so a changed URL rebinds the existing row
     * rather than removing it and inserting a new one.
     */
    private val differCallback = object : DiffUtil.ItemCallback<Triple<String, String, String>>() {
        override fun areItemsTheSame(
            oldItem: Triple<String, String, String>,
            newItem: Triple<String, String, String>
        ): Boolean {
            return oldItem.first == newItem.first
        }

        override fun areContentsTheSame(
            oldItem: Triple<String, String, String>,
            newItem: Triple<String, String, String>
        ): Boolean {
            return oldItem == newItem
        }
    }

    val differ = AsyncListDiffer(this, differCallback)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: AdPartnerViewHolder, position: Int) {
        try {
            // getOrNull leaves the row unbound instead of throwing when the position falls outside
            // the current list.
            differ.currentList.getOrNull(position)?.let { (adPartner, privacyPolicyUrl, optionalUrl) ->

                with(holder.binding) {

                    tvAdPartner.text = adPartner

                    // The callback is read at click time, so setting it after the rows are bound
                    // still takes effect.
                    tvPrivacyPolicyUrl.setOnClickListener {
                        partnerPrivacyOpenCallback?.invoke(privacyPolicyUrl)
                    }

                    tvSecondOptionalUrl.apply {
                        // Visibility is set on every bind because holders are reused, so a row
                        // that had a second URL must not keep showing that label when the next
                        // item's URL is blank.
                        visibility = if (optionalUrl.isNotBlank()) View.VISIBLE else View.GONE
                        setOnClickListener {
                            partnerPrivacyOpenCallback?.invoke(optionalUrl)
                        }
                        if (visibility == View.VISIBLE) {
                            movementMethod = LinkMovementMethod.getInstance()
                            text = HtmlCompat.fromHtml(
                                "<u><font color=\"#2596FF\">Trusted Partners</font></u>",
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                        }
                    }

                    tvPrivacyPolicyUrl.apply {
                        text = HtmlCompat.fromHtml(
                            "<u><font color=\"#2596FF\">${activityContext.getString(R.string.loc_sdk_privacy_policy)}</font></u>",
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                        movementMethod = LinkMovementMethod.getInstance()
                    }

                }

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdPartnerViewHolder {
        return AdPartnerViewHolder(
            ItemPartnerListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    class AdPartnerViewHolder(val binding: ItemPartnerListBinding) : RecyclerView.ViewHolder(binding.root)

}
