/*
 * Shows the after-call reply screen. onCreateView returns the root of a binding that is inflated
 * once, the first time it is used. onViewCreated then starts the number collection, sets up the
 * rows and wires the personal-message button, in that order. Both send paths read contactNumber
 * only when tapped, so they use the latest number collected. selectedOption is the only state the
 * row clicks share, and it keeps at most one row checked.
 */
package com.velrotec.callmoniter.presentation.fragments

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
import com.velrotec.databinding.FragmentMessageBinding
import com.velrotec.databinding.MessageOptionItemBinding
import com.velrotec.utils.FontType
import com.velrotec.utils.applySdkFont
import com.velrotec.utils.beGone
import com.velrotec.utils.beVisible
import com.velrotec.utils.hideKeyboard
import com.velrotec.utils.sendMessage
import com.velrotec.utils.showToast
import kotlinx.coroutines.launch

/**
 * Quick replies to the caller: three canned texts and a personal message. Tapping a row selects
 * it and shows its send icon; sending opens the SMS app to the caller's number with the text.
 */
class MessageFragment : Fragment() {

    /**
     * Being lazy, the binding is created once per fragment instance, so every call to onCreateView
     * returns this same root view.
     */
    private val binding by lazy { FragmentMessageBinding.inflate(layoutInflater) }
    /**
     * Stays empty until a details value with a contact arrives. A null details or contact resets
     * it to empty, and sending then opens "smsto:" with no number.
     */
    private var contactNumber = ""
    /**
     * The row that is currently checked; it is null until the first tap.
     */
    private var selectedOption: MessageOptionItemBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initOptions()
        initClick()
    }

    private fun initData() {
        lifecycleScope.launch {
            // repeatOnLifecycle stops the collection when the fragment drops below STARTED and
            // restarts it on return, so the number is read again each time the screen comes back.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                CallStatePrams.detailsFlow.collect {
                    contactNumber = it?.contact?.number ?: ""
                }
            }
        }
    }

    private fun initOptions() {
        setupOption(binding.callLaterLayout, R.string.can_call_you_later)
        setupOption(binding.notTalkLayout, R.string.can_not_talk_right_now)
        setupOption(binding.onWayLayout, R.string.i_am_on_my_way)
        binding.messageText.applySdkFont(FontType.LIGHT)
    }

    /**
     * Each row starts unchecked with its send icon hidden. The send icon sends the row's displayed
     * text, and it only shows after the row is selected.
     */
    private fun setupOption(option: MessageOptionItemBinding, textRes: Int) {
        option.optionText.setText(textRes)
        option.optionText.applySdkFont(FontType.MEDIUM)
        option.selectIcon.setImageResource(R.drawable.ic_cdo_unchecked)
        option.sendIcon.beGone()
        option.root.setOnClickListener { selectOption(option) }
        option.sendIcon.setOnClickListener {
            sendMessage(requireActivity(), message = option.optionText.text.toString(), contactNumber)
        }
    }

    private fun selectOption(option: MessageOptionItemBinding) {
        // Unchecks the previous row before checking the new one. Tapping the same row again
        // unchecks and then rechecks it, so it stays selected.
        selectedOption?.let {
            it.selectIcon.setImageResource(R.drawable.ic_cdo_unchecked)
            it.sendIcon.beGone()
        }
        option.selectIcon.setImageResource(R.drawable.ic_cdo_checked)
        option.sendIcon.beVisible()
        selectedOption = option
    }

    private fun initClick() {
        binding.sendMessage.setOnClickListener {
            // Trimming first makes a message of only spaces count as empty, so it shows the toast
            // instead of opening the SMS app.
            val message = binding.messageText.text.trim().toString()
            if (message.isEmpty()) {
                showToast(requireActivity(), getString(R.string.write_personal_message))
                return@setOnClickListener
            }
            hideKeyboard(binding.messageText)
            sendMessage(requireActivity(), message = message, contactNumber)
        }
    }
}
