package com.bravotra.loginandpaylib.listener;

import com.bravotra.loginandpaylib.entity.response.ChannelResponse;

/**
 * Receives the reply of the channel request.
 */
public interface OnGetChannelListener {
    void success(ChannelResponse response);
}
