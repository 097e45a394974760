/*
 * Gathers static wrappers around Android calls that exist only from API 31: letting a
 * package-installer session skip the user prompt, clearing render effects on a RenderNode or View,
 * and building and reading view translation requests and responses under one fixed text key. None
 * of them check the SDK level, so callers must do so first; on older devices the call fails at run
 * time.
 */
package com.selsavel.store;

import android.content.pm.PackageInstaller;
import android.graphics.RenderNode;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class Api31Helper {
    public static void noop() {
    }

    /**
     * This method exists only from API 31.
     */
    public static void setUserActionNotRequired(PackageInstaller.SessionParams params) {
        // USER_ACTION_NOT_REQUIRED asks to commit without a confirmation prompt; the platform
        // still shows one when its own conditions for skipping it are not met.
        params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
    }

    /**
     * Passing null removes any render effect. Both setRenderEffect calls need API 31.
     */
    public static void clearRenderNodeEffect(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }

    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }

    /**
     * The view translation classes exist only from API 31.
     */
    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long requestId) {
        return new ViewTranslationRequest.Builder(autofillId, requestId);
    }

    /**
     * The key must match the one read in getTranslatedText.
     */
    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        builder.setValue("android:text", value);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }
}
