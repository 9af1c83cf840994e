// Stand-in for ExoPlayer's SubtitleView: keeps the cues it is given, draws nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.e.b_2;

import java.util.Collections;
import java.util.List;

public final class SubtitleView extends View {
    private List<b_2> cues = Collections.emptyList();

    public SubtitleView(Context context) {
        super(context);
    }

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
        this.cues = cues == null ? Collections.emptyList() : cues;
        invalidate();
    }
}
