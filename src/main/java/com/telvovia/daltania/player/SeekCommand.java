package com.telvovia.daltania.player;

import com.google.android.exoplayer2.v;

/**
 * Seek deferred until a player is present.
 */
final class SeekCommand implements com.a.a.a.b_2 {

	private final ExoPlayerAdapter owner;
	private final long positionMs;

	SeekCommand(ExoPlayerAdapter owner, long positionMs) {
		this.owner = owner;
		this.positionMs = positionMs;
	}

	@Override
    public void a(Object target) {
            v p = (v) target;
            // Clamps the target to 0 to the duration; target 90000 at position 30000 seeks to
            // 90000 when the duration allows it.
            p.a(p.d() != -9223372036854775807L
					? Math.min(Math.max(0L, positionMs), owner.getDuration())
					: 0L);
	}
}
