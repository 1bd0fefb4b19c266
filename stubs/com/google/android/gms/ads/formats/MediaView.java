package com.google.android.gms.ads.formats;

// Stand-in for Google Mobile Ads (pre-20 API): MediaView, the native ad's media slot (stays empty).

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
