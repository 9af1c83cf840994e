// Stand-in for ExoPlayer's SubtitleView: draws nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.e.b_2;

import java.util.List;

public final class SubtitleView extends View {
    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setUserDefaultStyle */
    public void a() {
    }

    /** setUserDefaultTextSize */
    public void b() {
    }

    /** setCues */
    public void a(List<b_2> cues) {
        // The cues are dropped and only a redraw is asked for, which draws nothing, whereas
        // ExoPlayer keeps and renders them.
        invalidate();
    }
}
