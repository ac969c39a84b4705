/*
 * Gathers unrelated behaviour around one final value whose type depends on the constructor used.
 * The int constructor gives a list or a bounded queue, the null-checked constructors give an
 * annotations or type object, and the plain constructor takes any object, such as a Token. Each
 * method casts value to the type it needs, so calling a method that does not match how the
 * instance was built throws ClassCastException. Subclasses supply the key parsing, verification
 * and primitive hooks plus handleScopes. The static setActivityIntent, and the static fields read
 * by buildParams, work independently of value.
 */
package app.openapi;

import app.text.CharTable;

import app.reflect.ClassId;
import app.reflect.Visitor;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.tencent.connect.common.AssistActivity;

import app.pool.Item;

import app.query.LambdaFactory;
import app.query.Query;
import app.query.Representation;
import app.query.RepresentationImpl;
import app.query.Wrapped;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.i;
import kotlin.reflect.jvm.internal.impl.load.kotlin.u;
import kotlin.reflect.jvm.internal.impl.load.kotlin.v_2;
import kotlin.reflect.jvm.internal.impl.types.c0_2;

import log.SdkLog;

import app.sdk.SdkInfo;
import app.sdk.platform.Platform;
import common.SdkConfig;

import app.auth.Token;

public abstract class ApiValue
        implements Typed,
        LambdaFactory,
        kotlin.reflect.jvm.internal.impl.descriptors.annotations.a_2,
        v_2 {
    /**
     * Set once by a constructor; every accessor below reinterprets it with an unchecked cast.
     */
    public final Object value;

    public ApiValue(Object value) {
        this.value = value;
    }

    public ApiValue(int kind) {
        // kind 6 gives the ArrayList used by M and j; any other kind gives the ArrayDeque used by
        // enqueue, where 20 only sizes the initial storage.
        switch (kind) {
            case 6:
                this.value = new ArrayList<>();
                return;
            default:
                {
                    // reading the table initializes CharTable
                    char[] chars = CharTable.CHARS;
                    this.value = new ArrayDeque<>(20);
                    return;
                }
        }
    }

    public ApiValue(i annotations) {
        // A null argument throws IllegalArgumentException naming parameter 'annotations' before
        // value is set.
        if (annotations == null) $$$throwAnnotationsNullError(0);
        this.value = annotations;
    }

    public ApiValue(c0_2 type) {
        // A null argument throws IllegalArgumentException naming parameter 'receiverType'.
        if (type == null) $$$throwTypeNullError(0);
        this.value = type;
    }

    public abstract MessageLite parseFrom(ByteString input) throws InvalidProtocolBufferException;

    public abstract void verifyKey(MessageLite key) throws GeneralSecurityException;

    public abstract Object createPrimitive(MessageLite key);

    public static String appId;
    public static String sdkPackage;
    public static String userId;
    public static boolean isDesktop;

    /**
     * Builds a new Intent for AssistActivity that carries the caller's intent, the activity's
     * requested orientation and a PendingIntent for the caller's intent. The caller's intent is
     * changed in place: it gets an empty ClipData if it has none, and some flag bits are cleared
     * by the fixed mask.
     */
    public static Intent setActivityIntent(Activity activity, Intent intent) {
        Intent intentTmp = new Intent(activity.getApplicationContext(), AssistActivity.class);
        intentTmp.putExtra("is_login", true);
        // A failure while adjusting the caller's intent is only logged, and building the wrapper
        // continues.
        try {
            if (intent.getClipData() == null) {
                intent.setClipData(ClipData.newPlainText((CharSequence)null, (CharSequence)null));
            }

            intent.setFlags(intent.getFlags() & -196);
        } catch (Throwable e) {
            SdkLog.e("openSDK_LOG.BaseApi", "setActivityIntent security catch exception", e);
        }

        intentTmp.putExtra("key_request_orientation", activity.getRequestedOrientation());
        intentTmp.putExtra("openSDK_LOG.AssistActivity.ExtraIntent", intent);

        // If creating the PendingIntent fails, the error is logged and the wrapper is returned
        // without the key_extra_pending_intent extra.
        try {
            SdkLog.d("openSDK_LOG.BaseApi", "setActivityIntent requestCode: 11101");
            intentTmp.putExtra("key_extra_pending_intent", PendingIntent.getActivity(activity, 11101, intent, 1140850688));
        } catch (Throwable e) {
            SdkLog.e("openSDK_LOG.BaseApi", "setActivityIntent create pendingIntent exception", e);
        }

        return intentTmp;
    }

    // index 0: null constructor argument; 1 and 2: null return values
    public static void $$$throwTypeNullError(int index) {
        String message;
        // Return checks fill two format arguments and constructor checks three, matching the
        // placeholders in the chosen template; index 2, for example, yields an
        // IllegalStateException saying AbstractReceiverValue.getOriginal must not return null.
        boolean isReturnCheck = index == 1 || index == 2;
        Object[] args = new Object[isReturnCheck ? 2 : 3];
        switch (index) {
            case 1:
            case 2:
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
                break;
            default:
                args[0] = "receiverType";
        }

        switch (index) {
            case 1:
                args[1] = "getType";
                break;
            case 2:
                args[1] = "getOriginal";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        }

        if (!isReturnCheck) {
            args[2] = "<init>";
        }

        message = String.format(isReturnCheck ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        // Throws on every path: IllegalStateException for return checks, IllegalArgumentException
        // otherwise.
        throw isReturnCheck ? new IllegalStateException(message) : new IllegalArgumentException(message);
    }

    /**
     * Drops the item silently once the queue already holds 20 items.
     */
    public void enqueue(Item item) {
        ArrayDeque<Item> queue = (ArrayDeque<Item>) this.value;
        if (queue.size() < 20)
            queue.offer(item);
    }

    @Override
    public void M(Object component) {
        // Components that are not Strings are ignored.
        if (component instanceof String) {
            ArrayList<String> list = (ArrayList<String>) this.value;
            list.add((String) component);
        }
    }

    @Override
    public void j() {
        ArrayList<String> list = (ArrayList<String>) this.value;
        String[] scopes = new String[list.size()];

        // Passes a copy of the collected strings in insertion order; the list itself is not
        // cleared, so repeated calls resend earlier entries.
        handleScopes(list.toArray(scopes));
    }

    @Override
    public u T(ClassId classId) {
        // Returns null, and i0 and k0 below do nothing.
        return null;
    }

    @Override
    public void i0(ClassId classId, Visitor it) {
    }

    @Override
    public void k0(kotlin.reflect.jvm.internal.impl.resolve.constants.f name) {
    }

    @Override
    public Representation toRepresentation(Query queryTemplate) {
        return new RepresentationImpl((Wrapped) this.value, 2);
    }

    public abstract void handleScopes(String[] scopes);

    @Override
    public i getAnnotations() {
        i annotations = (i) this.value;
        // A null value, which only the plain Object constructor allows, throws
        // IllegalStateException through index 1.
        if (annotations == null) $$$throwAnnotationsNullError(1);
        return annotations;
    }

    // index 0: null constructor argument; 1: null return value
    public static void $$$throwAnnotationsNullError(int index) {
        String message;
        boolean isReturnCheck = index == 1;
        Object[] args = new Object[isReturnCheck ? 2 : 3];
        switch (index) {
            case 1:
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
                break;
            default:
                args[0] = "annotations";
        }

        switch (index) {
            case 1:
                args[1] = "getAnnotations";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }

        if (!isReturnCheck) {
            args[2] = "<init>";
        }

        message = String.format(isReturnCheck ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw isReturnCheck ? new IllegalStateException(message) : new IllegalArgumentException(message);
    }

    @Override
    public c0_2 getType() {
        c0_2 type = (c0_2) this.value;
        // Same null rule as getAnnotations, reported through index 1 as a getType failure.
        if (type == null) $$$throwTypeNullError(1);
        return type;
    }

    public Bundle buildParams() {
        Bundle params = new Bundle();

        params.putString("format", "json");
        String releaseVersion = Build.VERSION.RELEASE;
        params.putString("status_os", releaseVersion);
        String machine = SdkInfo.machineName(Platform.INSTANCE);
        params.putString("status_machine", machine);
        String sdkVersion = Build.VERSION.SDK;
        params.putString("status_version", sdkVersion);
        params.putString("sdkv", "3.5.17" + ".lite");
        params.putString("sdkp", "a");

        Token token = (Token) this.value;
        // Credentials are added only for a Token that has an access token and whose expiresAt is
        // still later than System.currentTimeMillis; a null value simply skips them.
        if (token != null && token.accessToken != null && System.currentTimeMillis() < token.expiresAt) {
            params.putString("access_token", token.accessToken);
            params.putString("oauth_consumer_key", token.consumerKey);
            params.putString("openid", token.openId);
        }

        Context context = SdkConfig.appContext;
        SharedPreferences sp = context == null ? null : context.getSharedPreferences("pfStore", Context.MODE_PRIVATE);
        // With appId "7", sdkPackage "pkg" and userId "42", pf ends in "-7-android-pkg-42"; string
        // concatenation turns an unset static into "null".
        if (isDesktop) {
            params.putString("pf","desktop_m_qq-"+appId+"-android-"+sdkPackage+"-"+userId);
        } else {
            // Falls back to "openmobile_android" when no pf value is stored or there is no context.
            params.putString("pf", sp == null ? "openmobile_android" : sp.getString("pf","openmobile_android"));
        }
        return params;
    }
}
