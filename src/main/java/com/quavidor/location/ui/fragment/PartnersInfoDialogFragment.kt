/*
 * Shows a bottom sheet that lists the location partners currently enabled in the SDK, plus an
 * underlined link to the app's own privacy policy. Each partner row carries a privacy policy URL
 * and, for some partners, a trusted-partners URL. The activity captured in onAttach and onCreate
 * feeds the lazily built adapter and layout manager, so neither may be touched before the fragment
 * is attached. onCreateView routes taps from both the policy text and the adapter rows into
 * openPrivacyPolicy, which hands the URL to any app that can view it.
 */
package com.quavidor.location.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavidor.location.LocationSDK
import com.quavidor.location.R
import com.quavidor.location.databinding.FragmentPartnersInfoDialogBinding
import com.quavidor.location.ui.adapter.PartnerListAdapter
import com.quavidor.location.utils.LocationConstants
import com.quavidor.location.utils.PartnerSdk

class PartnersInfoDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and set again in onCreate when an activity is available; the adapter and the
     * layout manager both read it.
     */
    private var fragmentActivity: FragmentActivity? = null

    private val binding: FragmentPartnersInfoDialogBinding by lazy {
        FragmentPartnersInfoDialogBinding.inflate(layoutInflater)
    }

    /**
     * The lazy initializer dereferences fragmentActivity with !!, so reading this property before
     * onAttach throws a NullPointerException.
     */
    val partnerListAdapter: PartnerListAdapter by lazy {
        PartnerListAdapter(fragmentActivity!!)
    }

    /**
     * Built on the first read and kept for this fragment instance, so SDKs enabled or disabled
     * later only show up in a new dialog. Each Triple holds the display name, the privacy policy
     * URL and the trusted-partners URL, with an empty third value when a partner has none. The
     * order of the checks below sets the order of the rows.
     */
    private val partnersList: ArrayList<Triple<String, String, String>> by lazy {
        ArrayList<Triple<String, String, String>>().apply {

            if (LocationSDK.isEnabledSDK(PartnerSdk.OUTLOGIC)) add(
                Triple(
                    "Outlogic & Partners",
                    LocationConstants.OUTLOGIC_PRIVACY_POLICY_LINK,
                    LocationConstants.OUTLOGIC_TRUSTED_PARTNERS_LINK
                )
            )

            if (LocationSDK.isEnabledSDK(PartnerSdk.HUQ)) add(
                Triple(
                    "Huq",
                    LocationConstants.HUQ_PRIVACY_POLICY_LINK,
                    ""
                )
            )

            if (LocationSDK.isEnabledSDK(PartnerSdk.TERAGENCE)) add(
                Triple(
                    "Teragence",
                    LocationConstants.TERAGENCE_PRIVACY_POLICY_LINK,
                    ""
                )
            )

            if (LocationSDK.isEnabledSDK(PartnerSdk.CUEBIQ)) add(
                Triple(
                    "Cuebiq & Partners",
                    LocationConstants.CUEBIQ_PRIVACY_POLICY_LINK,
                    LocationConstants.CUEBIQ_TRUSTED_PARTNERS_LINK
                )
            )

            if (LocationSDK.isEnabledSDK(PartnerSdk.CELL_REBEL)) add(
                Triple(
                    "CellRebel",
                    LocationConstants.CELL_REBEL_PRIVACY_POLICY_LINK,
                    ""
                )
            )

            if (LocationSDK.isEnabledSDK(PartnerSdk.PELMELIX)) add(
                Triple(
                    "M2 Catalyst",
                    LocationConstants.PELMELIX_PRIVACY_POLICY_LINK,
                    ""
                )
            )

            if (LocationSDK.isEnabledSDK(PartnerSdk.LOW_LAG_LABS)) add(
                Triple(
                    "Low Lag Labs",
                    LocationConstants.LOW_LAGS_LABS_PRIVACY_POLICY_LINK,
                    ""
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context is not a FragmentActivity.
        fragmentActivity = context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            fragmentActivity = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The <u> tag underlines the label so that it reads as a tappable link.
        binding.tvPrivacyPolicy.apply {
            text = HtmlCompat.fromHtml(
                "<u>${getString(R.string.loc_sdk_privacy_policy)}</u>",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            setOnClickListener {
                openPrivacyPolicy(LocationConstants.APP_PRIVACY_LINK)
            }
        }

        binding.rvPartners.apply {
            layoutManager = LinearLayoutManager(fragmentActivity)
            partnerListAdapter.apply {
                // The adapter passes back the URL of the tapped row, and that URL goes through the
                // same opener as the app's own policy link.
                partnerPrivacyOpenCallback = {
                    openPrivacyPolicy(it)
                }
                adapter = this
                // The adapter is attached to the RecyclerView before the list is submitted, so the
                // rows appear once the differ delivers it.
                differ.submitList(partnersList)
            }
        }

        return binding.root
    }

    /**
     * Any exception from parsing the URL or starting the activity is caught and dropped, so a tap
     * that no app can handle does nothing.
     */
    private fun openPrivacyPolicy(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
