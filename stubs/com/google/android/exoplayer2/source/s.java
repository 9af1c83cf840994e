// Stand-in for ExoPlayer's UnrecognizedInputFormatException.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class s extends IOException {
}
