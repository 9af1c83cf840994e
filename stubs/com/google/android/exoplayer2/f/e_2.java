// Stand-in for ExoPlayer's MappingTrackSelector: maps track groups to renderers and selects, per
// renderer, the override if one is set (null = disabled), else the first track of the first group
// (none for text).
package com.google.android.exoplayer2.f;

import com.google.android.exoplayer2.source.r;

import java.util.HashMap;
import java.util.Map;

public abstract class e_2 {
    private final Map<Integer, b_2> overrides = new HashMap<>();
    private a_2 mapped;
    /** Set by the player: re-selects after an override changes. */
    public Runnable invalidationListener;

    /** getCurrentMappedTrackInfo */
    public final a_2 a() {
        return mapped;
    }

    /** setSelectionOverride; a null override disables the renderer. */
    public final void a(int rendererIndex, r groups, b_2 override) {
        overrides.put(rendererIndex, override);
        if (invalidationListener != null) invalidationListener.run();
    }

    /** Called by the player with each renderer's type and groups. */
    public final g_2 select(int[] rendererTypes, r[] groups) {
        mapped = new a_2(groups);
        f_2[] selections = new f_2[groups.length];
        for (int i = 0; i < groups.length; i++) {
            if (overrides.containsKey(i)) {
                b_2 o = overrides.get(i);
                if (o != null && o.group < groups[i].b) {
                    selections[i] = new f_2(groups[i].a(o.group), o.tracks);
                }
            } else if (rendererTypes[i] != 3 && groups[i].b > 0) {
                selections[i] = new f_2(groups[i].a(0), 0);
            }
        }
        return new g_2(selections);
    }

    /** MappedTrackInfo */
    public static final class a_2 {
        public final int a;
        private final r[] groups;

        a_2(r[] groups) {
            this.groups = groups;
            a = groups.length;
        }

        public r a(int rendererIndex) {
            return groups[rendererIndex];
        }

        /** Format support: 4 = handled. */
        public int a(int rendererIndex, int groupIndex, int trackIndex) {
            return 4;
        }
    }

    /** SelectionOverride */
    public static final class b_2 {
        final int group;
        final int[] tracks;

        public b_2(f_2.a_2 factory, int groupIndex, int... tracks) {
            this.group = groupIndex;
            this.tracks = tracks;
        }
    }
}
