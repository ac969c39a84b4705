package com.bravotra.loginandpaylib.listener;

import com.bravotra.loginandpaylib.entity.response.PersonalInfo;

/**
 * Receives the reply of LoginEntry.getPersonalInfo, or null when the request failed.
 */
public interface OnPersonalInfoListener {
    void onPersonalInfo(PersonalInfo personalInfo);
}
