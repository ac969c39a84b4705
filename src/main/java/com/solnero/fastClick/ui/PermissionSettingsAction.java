/*
 * Click handler for two permission dialogs: action 0 opens the overlay permission settings, and
 * any other value opens accessibility settings. Both paths hide the dialog through its
 * MutableState first, then try a specific intent, and fall back to a broader one if starting the
 * first throws.
 */
package com.solnero.fastClick.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.IntentStarter;

public final class PermissionSettingsAction implements Function0 {
    public final int action;
    public final Context context;
    public final MutableState dialogVisible;

    public PermissionSettingsAction(Context context, MutableState dialogVisible, int action) {
        this.action = action;
        this.context = context;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch (this.action) {
            case 0:
                // Overlay permission page for this package, general overlay page as fallback
                DialogStateHelper.writeStateFlag(this.dialogVisible, false);
                // The package: URI limits the page to this app's own entry, built from
                // context.getPackageName().
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
                try {
                    IntentStarter.start(context, intent);
                } catch (Exception e) {
                    // Any exception from the first start is caught here. The fallback start sits
                    // outside any try, so an exception it throws reaches the caller.
                    IntentStarter.start(context, new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
                }
                return Unit.INSTANCE;
            default:
                // Accessibility settings, general settings as fallback
                DialogStateHelper.writeStateFlag(this.dialogVisible, false);
                // The dialog is already hidden at this point, so it stays closed even if both
                // starts throw.
                Intent settingsIntent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                try {
                    IntentStarter.start(context, settingsIntent);
                } catch (Exception e) {
                    IntentStarter.start(context, new Intent("android.settings.SETTINGS"));
                }
                return Unit.INSTANCE;
        }
    }
}
