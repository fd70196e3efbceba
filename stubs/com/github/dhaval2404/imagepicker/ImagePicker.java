// Stand-in for ImagePicker (not served): builds the system's pick-an-image intent; it neither crops nor compresses.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePicker {
    /** The result code of a failed pick; the message is in the result's EXTRA_ERROR. */
    public static final int RESULT_ERROR = 64;
    private static final String EXTRA_ERROR = "extra.error";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /** The error message of a failed pick's result, or a general one. */
    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Could not pick an image";
    }

    public static final class Builder {
        private Builder() {
        }

        /** The system gallery is the only source this stand-in offers. */
        public Builder galleryOnly() {
            return this;
        }

        /** Hands the intent to onResult, for the caller to start for a result. */
        public void createIntent(Function1<? super Intent, Unit> onResult) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            onResult.invoke(intent);
        }
    }
}
