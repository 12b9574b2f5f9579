/*
 * Routes a verification outcome to TapComplianceInternal with the stored activity, the same way
 * VerifyFromServerCallback does.
 */
package com.taptap.sdk.compliance.internal

import android.app.Activity
import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

class VerifyWithTapTokenCallback(private val activity: Activity) :
    TapTapCallback<IdentityVerifyState> {
    override fun onSuccess(result: IdentityVerifyState) {
        TapComplianceInternal.handleVerifyResult(activity, result)
    }

    /**
     * The failure details are dropped here and only the activity is forwarded.
     */
    override fun onFail(exception: TapTapException) {
        TapComplianceInternal.handleVerifyError(activity)
    }

    /**
     * Cancellation falls back to the inherited default, so neither handleVerifyResult nor
     * handleVerifyError runs.
     */
    override fun onCancel() {
        super.onCancel()
    }
}
