// Stand-in for XXPermissions (not served): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted part of the request; allGranted is false when some were denied. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The denied part of the request. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
