package com.bravotra.loginandpaylib.listener;

import com.bravotra.loginandpaylib.entity.response.PersonalInfo;

/**
 * Receives the reply of LoginEntry.getPersonalInfo.
 */
public interface OnPersonalInfoListener {
    void onPersonalInfo(PersonalInfo personalInfo);
}
