/*
 * Shows contact actions (add or edit contact, message, mail, calendar, web) for the contact in
 * CallStatePrams.detailsFlow. initData collects that flow while the fragment is started and stores
 * the contact id and number in fields. The click handlers read those fields at tap time, so they
 * act on the latest emission. onViewCreated sets the fonts, starts collection, tints the buttons
 * from preferences and then wires the clicks.
 */
package com.velrotec.callmoniter.presentation.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velrotec.R
import com.velrotec.callmoniter.domain.usecase.CallStatePrams
import com.velrotec.databinding.FragmentMoreOptionBinding
import com.velrotec.utils.Companion
import com.velrotec.utils.FontType
import com.velrotec.utils.addContact
import com.velrotec.utils.applySdkFont
import com.velrotec.utils.editContact
import com.velrotec.utils.openBrowser
import com.velrotec.utils.openCalendar
import com.velrotec.utils.sendMail
import com.velrotec.utils.sendMessage
import kotlinx.coroutines.launch

class MoreOptionFragment : Fragment() {
    /**
     * Inflated lazily once per fragment instance, so every onCreateView returns the same root
     * view.
     */
    private val binding by lazy { FragmentMoreOptionBinding.inflate(layoutInflater) }

    /**
     * Holds contactId.toString(); the text null marks a missing contact or id, because a null
     * value turns into that string.
     */
    var contactId = ""
    /**
     * Number of the current contact, or empty when the detail or its contact is null.
     */
    var contactNumber = ""
    private fun applyFontToAllViews() {
        binding.editContact.applySdkFont(FontType.MEDIUM)
        binding.messages.applySdkFont(FontType.MEDIUM)
        binding.sendMail.applySdkFont(FontType.MEDIUM)
        binding.calendar.applySdkFont(FontType.MEDIUM)
        binding.web.applySdkFont(FontType.MEDIUM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFontToAllViews()

        initData()
        initUI()
        initClick()
    }

    private fun initClick() {

        binding.editContact.setOnClickListener {
            // The null text means no saved contact, so the tap adds one for the number; otherwise
            // it edits the existing contact.
            if (contactId == "null") {
                addContact(requireActivity(),contactNumber)
            } else {
                editContact(requireActivity(), contactId,contactNumber)
            }
        }

        binding.messages.setOnClickListener {
            sendMessage(requireActivity(),message = "", contactNumber)
        }

        binding.sendMail.setOnClickListener {
            sendMail(requireActivity())
        }

        binding.calendar.setOnClickListener {
            openCalendar(requireActivity())
        }

        binding.web.setOnClickListener {
            openBrowser(requireActivity(), contactNumber)
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            // Collection restarts each time the fragment's lifecycle reaches STARTED and is
            // cancelled when it drops below, so the fields and label update only while started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                CallStatePrams.detailsFlow.collect {
                    // A null detail, contact or id each give the string null here; for example,
                    // when it is null, contactId becomes "null".
                    contactId = it?.contact?.contactId.toString()
                    contactNumber = it?.contact?.number ?: ""
                    // The button label follows the same null check that the click handler uses.
                    binding.editContact.text =
                        if (contactId == "null") getString(R.string.add_contact)
                        else getString(R.string.edit_contact)
                }
            }
        }
    }


    private fun initUI() {
        listOf(
            binding.editContact,
            binding.messages,
            binding.sendMail,
            binding.calendar,
            binding.web,
        ).forEach {
            // Colours are read from preferences once per call; the background and icon tints are
            // wrapped in ColorStateList, and the text takes the raw colour int.
            it.backgroundTintList = ColorStateList.valueOf(Companion.prefs.buttonColor.get())
            it.setTextColor(Companion.prefs.buttonTextColor.get())
            it.compoundDrawableTintList = ColorStateList.valueOf(Companion.prefs.buttonTextColor.get())
        }
    }
}
