/*
 * Handles a service query result. Only a Success whose first flag is false shows the no-service
 * dialog; errors and a true flag are just logged, and the second flag is ignored.
 */
package com.braradex.app.device.activity.play.multi

import com.blankj.utilcode.util.LogUtils
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.result.isSuccess

internal class QueryServiceResultHandler(
    private val activity: SharedChannelPlayActivity,
) : (LatteResult<Pair<Boolean, Boolean>>) -> Unit {
    override fun invoke(result: LatteResult<Pair<Boolean, Boolean>>) {
        LogUtils.e("queryService result ${result.isSuccess}")
        if (result is LatteResult.Success && !result.data.first) {
            activity.showNoServiceTipDialog()
        }
    }
}
