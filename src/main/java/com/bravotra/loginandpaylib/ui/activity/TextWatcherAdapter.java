/*
 * Gives empty bodies for all three TextWatcher callbacks, so a subclass overrides only the one it
 * needs. The RestrictTo annotation limits its use to the library group.
 */
package com.bravotra.loginandpaylib.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TextWatcherAdapter implements TextWatcher {

    @Override
    public void afterTextChanged(@NonNull Editable s) {
    }

    @Override
    public void beforeTextChanged(@NonNull CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(@NonNull CharSequence s, int start, int before,
                              int count) {
    }
}
