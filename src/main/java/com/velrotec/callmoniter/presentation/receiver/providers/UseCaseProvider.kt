package com.velrotec.callmoniter.presentation.receiver.providers

import com.velrotec.callmoniter.domain.usecase.HandleCallStateUseCase
import com.velrotec.callmoniter.platform.AdsManagerImpl
import com.velrotec.callmoniter.platform.NotificationHelperImpl

internal object UseCaseProvider {
    /**
     * One shared use case, built on first access with its ads and notification helpers.
     */
    val handleCallStateUseCase: HandleCallStateUseCase by lazy {
        HandleCallStateUseCase(AdsManagerImpl(), NotificationHelperImpl())
    }
}
