/*
 * Sends the outcome of an identity verification request to TapComplianceInternal, along with the
 * activity given at construction: a result goes to handleVerifyResult and a failure goes to
 * handleVerifyError.
 */
package com.taptap.sdk.compliance.internal

import android.app.Activity
import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

class VerifyFromServerCallback(private val activity: Activity) : TapTapCallback<IdentityVerifyState> {
    override fun onSuccess(result: IdentityVerifyState) {
        TapComplianceInternal.handleVerifyResult(activity, result)
    }

    /**
     * The exception is not passed on, so the error handler gets only the activity.
     */
    override fun onFail(exception: TapTapException) {
        TapComplianceInternal.handleVerifyError(activity)
    }

    /**
     * A cancel runs only the TapTapCallback default and reaches no compliance handler.
     */
    override fun onCancel() {
        super.onCancel()
    }
}
