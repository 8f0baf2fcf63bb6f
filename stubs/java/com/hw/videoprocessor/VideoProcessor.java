// Stand-in for yellowcath's VideoProcessor (com.hw.videoprocessor, not served here): there are no media codecs
// to re-encode with here, so process() writes the input video to the output as it is (size and bitrate kept).
package com.hw.videoprocessor;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String input;
        private String output;
        private Integer outWidth;
        private Integer outHeight;
        private Integer bitrate;

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor outWidth(int outWidth) {
            this.outWidth = outWidth;
            return this;
        }

        public Processor outHeight(int outHeight) {
            this.outHeight = outHeight;
            return this;
        }

        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        /**
         * Copies the file unchanged and ignores size and bitrate, which the library re-encodes to.
         */
        public void process() throws IOException {
            Files.copy(new File(input).toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
