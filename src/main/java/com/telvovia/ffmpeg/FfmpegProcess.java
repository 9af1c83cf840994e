/*
 * Runs a bundled ffmpeg binary as a child process and turns its console output into track data and
 * listener events. Builder assembles the argument array, and prepare() puts an executable binary
 * at binaryPath. execute() does not call prepare(), so a missing binary shows up as an IOException
 * from exec. The emitter lambda in execute() starts the process, parses stdout and stderr on two
 * reader threads through FfmpegOutputParser, which calls back into addStream, addTrack and
 * getCallback, and wires commandSubject to stdin so that quit() can send commands.
 */
package com.telvovia.ffmpeg;

import android.content.Context;

import b.b.k;
import b.b.l;

import com.telvovia.upnp.device.IndexedDevice;
import com.telvovia.upnp.device.TextId;
import com.telvovia.model.value.BasicIntValue;
import com.telvovia.model.value.IntValue;
import com.telvovia.model.value.SimpleIntValue;
import com.telvovia.model.value.PlainIntValue;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;

public final class FfmpegProcess {
    private final String arguments;
    private final String[] argumentList;
    private final String binaryPath;
    private final Context context;
    private final StreamMap tracks;
    /**
     * Link to stdin: execute passes it a Utf8Writer over the process's stdin, quit hands it the
     * TextId "q", and execute calls E_ on it once the process has been waited for.
     */
    private final b.b.g.a_2<TextId> commandSubject;
    private FfmpegListener callback;

    public static final class Builder {

        private String input;
        private final StringBuilder options;
        private String output;
        private FfmpegListener callback;
        private final String binaryPath;
        private final Context context;

        public Builder(Context context) {
            this.options = new StringBuilder();
            this.callback = null;
            this.context = context;
            // The binary always sits at ffmpeg inside the app's files directory, which is the path
            // prepare() fills from assets.
            this.binaryPath = context.getFilesDir().getPath() + "/ffmpeg";
        }

        public final Builder setCallback(FfmpegListener callback) {
            this.callback = callback;
            return this;
        }

        private Builder addOption(String key, String value) {
            // A value that contains spaces becomes several arguments in build(), because the split
            // does no quoting.
            this.options.append(" ").append(key).append(" ").append(value);
            return this;
        }

        public final Builder setLogLevel(String logLevel) {
            return addOption("-loglevel", logLevel);
        }

        public final Builder setVideoCodec(String videoCodec) {
            return addOption("-vcodec", videoCodec);
        }

        public final Builder setAudioCodec(String audioCodec) {
            return addOption("-acodec", audioCodec);
        }

        public final Builder setInput(String input) {
            this.input = input;
            return this;
        }

        public final Builder setOutput(String output) {
            this.output = output;
            return this;
        }

        public final Builder overwrite() {
            this.options.append(" ").append("-y");
            return this;
        }

        /**
         * The argument order is -i, input, the options in call order, then output; a null input or
         * output becomes the text null. Example: input a.mp4, setLogLevel("error"), overwrite()
         * and output b.mkv give -i a.mp4 -loglevel error -y b.mkv.
         */
        public final FfmpegProcess build() {
            List<String> argumentList = new ArrayList<>();
            argumentList.add("-i");
            argumentList.add(String.valueOf(this.input));
            Collections.addAll(argumentList, splitArguments(this.options.toString()));
            argumentList.add(String.valueOf(this.output));
            FfmpegProcess process = new FfmpegProcess(this.binaryPath, this.context, String.format("-i %s %s %s", this.input, this.options.toString(), this.output), argumentList.toArray(new String[0]));
            process.setCallback(this.callback);
            return process;
        }
    }


    public FfmpegProcess(String binaryPath, Context context, String arguments) {
        this(binaryPath, context, arguments, splitArguments(String.valueOf(arguments)));
    }

    private FfmpegProcess(String binaryPath, Context context, String arguments, String[] argumentList) {
        this.commandSubject = b.b.g.a_2.b();
        this.arguments = arguments;
        this.argumentList = argumentList;
        this.context = context;
        this.tracks = new StreamMap();
        this.binaryPath = binaryPath;
        this.callback = null;
    }

    /**
     * Returns true at once if the binary exists and is executable. Otherwise bin/ffmpeg is copied
     * from assets over the path and marked executable, and the result is true only if both steps
     * succeed; makeExecutable runs even after a failed copy.
     */
    public final boolean prepare() {
        File file = new File(this.binaryPath);
        boolean ready = false;
        if (file.exists()) {
            if (file.canExecute()) {
                ready = true;
            }
        }
        if (ready) {
            ready = true;
        } else {
            ready = FileUtils.copyAsset(this.context, "bin/ffmpeg", this.binaryPath);
            boolean executable = FileUtils.makeExecutable(this.binaryPath);
            if (!(ready && executable)) {
                ready = false;
            } else {
                ready = true;
            }
        }
        return ready;
    }

    public final k<IndexedDevice> execute() {
        return k.a((b.b.m<IndexedDevice>) emitter -> {
            Process process = null;
            List<Thread> readers = new ArrayList<>();
            try {
                String[] args = this.argumentList;
                // The command line is binaryPath followed by argumentList, for example
                // {binaryPath, -i, a.mp4, b.mkv}.
                String[] commandLine = new String[(args.length + 1)];
                commandLine[0] = this.binaryPath;
                System.arraycopy(args, 0, commandLine, 1, args.length);
                process = Runtime.getRuntime().exec(commandLine);
                // onStart fires once exec has succeeded, before any output is read.
                com.a.a.c_2.b(this.callback).a(FfmpegListener::onStart);
                // Each stream is drained on its own thread, so a full stderr pipe cannot stall the
                // process while stdout is being read, and the reverse.
                readers.add(consumeStream(process.getInputStream(), emitter));
                readers.add(consumeStream(process.getErrorStream(), emitter));
                OutputStream outputStream = process.getOutputStream();
                b.b.g.a_2<TextId> subject = this.commandSubject;
                DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
                subject.a(new Utf8Writer(dataOutputStream), (com.a.a.a.b_2<Throwable>) h.a.a_2::b, () -> org.apache.commons.b.d_2.a(dataOutputStream));
                try {
                    process.waitFor();
                } catch (InterruptedException e) {
                }
            } catch (IOException e) {
                // An IOException from exec or the stream setup is handed to emitter.a, and the
                // code below still runs.
                emitter.a(e);
            }
            this.commandSubject.E_();
            // The run ends only after all output is parsed: an error line sets the result first.
            for (Thread reader : readers) {
                try {
                    reader.join();
                } catch (InterruptedException e) {
                }
            }
            emitter.H_();
            if (process != null) {
                try {
                    process.waitFor();
                } catch (InterruptedException e) {
                }
            }
            if (process != null) {
                process.exitValue();
            }
            // onFinish fires after an IOException as well as after a normal exit.
            com.a.a.c_2.b(this.callback).a(FfmpegListener::onFinish);
        });
    }

    /**
     * ffmpeg's interactive console stops the run when it reads q on stdin.
     */
    public final void quit() {
        this.commandSubject.b_(new TextId("q"));
    }

    /**
     * Splits on spaces, tabs, newlines, carriage returns and form feeds, with no quote handling;
     * blank input gives an empty array. Example: " -loglevel error -y" gives three elements.
     */
    private static String[] splitArguments(String arguments) {
        StringTokenizer tokenizer = new StringTokenizer(arguments);
        String[] result = new String[tokenizer.countTokens()];
        for (int i = 0; tokenizer.hasMoreTokens(); i++) {
            result[i] = tokenizer.nextToken();
        }
        return result;
    }

    private Thread consumeStream(InputStream inputStream, l<IndexedDevice> emitter) {
        Thread reader = new Thread(new StreamReaderTask(this, inputStream, emitter));
        reader.start();
        return reader;
    }

    /**
     * Maps the input index in group 1 to a new empty TrackGroup; a second Input line with the same
     * index replaces the earlier group and its tracks.
     */
    final void addStream(Matcher matcher) {
        // Group 1 is digits only, so parseInt fails only when the number is beyond int range.
        int index = Integer.parseInt(matcher.group(1));
        String formats = matcher.group(2);
        String source = matcher.group(3);
        String[] formatNames = formats != null ? formats.split(",") : null;
        TrackGroup trackGroup = new TrackGroup();
        this.tracks.getTracksByIndex().put(index, trackGroup);
    }

    /**
     * Group 5 picks the value class, and each value is built from the input index in group 1:
     * Audio gives BasicIntValue, Video gives PlainIntValue and Subtitle gives SimpleIntValue. Any
     * other type, such as Data, is logged and dropped.
     */
    final void addTrack(Matcher matcher) {
        int index = Integer.parseInt(matcher.group(1));
        int streamIndex = Integer.parseInt(matcher.group(2));
        String streamId = matcher.group(3);
        String language = matcher.group(4);
        String type = matcher.group(5);
        String details = matcher.group(6);
        IntValue mediaTrack;
        if ("Audio".equals(type)) {
            mediaTrack = new BasicIntValue(index);
        } else if ("Video".equals(type)) {
            mediaTrack = new PlainIntValue(index);
        } else if ("Subtitle".equals(type)) {
            mediaTrack = new SimpleIntValue(index);
        } else {
            mediaTrack = null;
        }
        if (mediaTrack != null) {
            int trackIndex = mediaTrack.getValue();
            // IndexPredicate compares entry keys with trackIndex, Map.Entry::getValue yields the
            // TrackGroups, and TrackAdder appends mediaTrack; EmptyRunnable, passed beside it,
            // does nothing.
            com.a.a.d_2.a(new StreamMap[]{this.tracks})
                    .a((com.a.a.a.c_2<StreamMap, Map>) StreamMap::getTracksByIndex)
                    .b((com.a.a.a.c_2) (com.a.a.a.c_2<Map, com.a.a.d_2>) com.a.a.d_2::a)
                    .a(new IndexPredicate(trackIndex))
                    .a((com.a.a.a.c_2<Map.Entry<?, Object>, Object>) Map.Entry::getValue)
                    .d()
                    .a(new TrackAdder(mediaTrack), EmptyRunnable.INSTANCE);
        } else {
            h.a.a_2.a("Incorrect tracks data: %s", matcher);
        }
    }

    /**
     * Reads the field on each call, so parser handlers see the listener that is current when a
     * line is parsed.
     */
    protected final com.a.a.c_2<FfmpegListener> getCallback() {
        return com.a.a.c_2.b(this.callback);
    }

    public final void setCallback(FfmpegListener callback) {
        this.callback = callback;
    }
}
