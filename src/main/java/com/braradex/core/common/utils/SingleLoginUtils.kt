/*
 * Shows the top activity a confirm-only dialog saying the account signed in elsewhere; with no
 * activity open, nothing is shown.
 */
package com.braradex.core.common.utils

import com.blankj.utilcode.util.ActivityUtils
import com.braradex.core.common.R
import com.lxj.xpopup.XPopup

/**
 * Tells the user that the account was signed in elsewhere.
 */
object SingleLoginUtils {
    fun showOtherLoginTips() {
        val activity = ActivityUtils.getTopActivity() ?: return
        // The final true hides the cancel button, and the empty confirm listener means confirming
        // just closes the dialog.
        XPopup.Builder(activity)
            .asConfirm(
                activity.getString(R.string.other_login_title),
                activity.getString(R.string.other_login_message),
                null, null, {}, null, true
            )
            .show()
    }
}
