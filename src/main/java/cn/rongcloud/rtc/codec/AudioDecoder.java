/*
 * Decodes the first audio track of a file region to PCM with MediaCodec and hands each decoded
 * chunk to a PcmListener. prepare opens the extractor, picks the track, records the first sample
 * time as a base and configures a decoder. startFrom then posts work to a handler thread that
 * seeks, starts the codec and launches a separate loop thread, which alternates feedInput and
 * drainOutput while state is STARTED. seekTo and end-of-track looping only set fields that this
 * loop thread acts on. stop changes the state so the loop exits, and release then frees the codec,
 * the extractor and the handler looper on that thread.
 */
package cn.rongcloud.rtc.codec;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import cn.rongcloud.rtc.utils.FinLog;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

public class AudioDecoder extends DecoderBase {
    private MediaExtractor extractor = null;
    private MediaCodec codec = null;
    private MediaFormat format = null;
    private PcmListener pcmListener;
    private Handler handler;
    /**
     * Started in prepare and used only to run the setup posted by startFrom; its looper is quit in
     * release, or in prepare when initialisation fails.
     */
    private HandlerThread handlerThread = new HandlerThread("AudioDecoder");

    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_STOPPED = 4;

    /**
     * Lifecycle is INITIALIZED, then PREPARED once prepare succeeds, STARTED after startFrom and
     * STOPPED after stop; only STARTED keeps the processing loop running.
     */
    private int state = STATE_INITIALIZED;

    /**
     * Written only by the loop thread and reassigned on every feed or drain call.
     */
    private ByteBuffer inputBuffer, outputBuffer;

    /**
     * Counts plays rather than repeats, as worked through in feedSampleToCodec: 1 plays once, 2
     * rewinds once, -1 loops forever.
     */
    private int retryCount = 1;

    @Override
    public boolean prepare(FileDescriptor fd, long offset, long length) {
        // The thread is started before anything can fail, so the failure path can quit it.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(fd, offset, length);

            int index = selectAudioTrack(extractor);
            if (index < 0) {
                FinLog.d("MediaAudioDecoder", "Audio track not found, index=" + index);
                extractor.release();
                return false;
            }

            // Rewinds to the first sync sample and keeps its timestamp as baseTimeUs; every queued
            // presentation time and seek target is relative to it, so output times start near zero
            // even when the file's first sample does not.
            extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            baseTimeUs = extractor.getSampleTime();

            // The codec is created from the track's own mime and configured without a surface or
            // crypto, so decoded audio arrives in ByteBuffers.
            format = extractor.getTrackFormat(index);
            String mime = format.getString(MediaFormat.KEY_MIME);
            codec = MediaCodec.createDecoderByType(mime);
            codec.configure(format, null, null, 0);
        } catch (IOException e) {
            FinLog.d("MediaAudioDecoder", "Init failed: " + e.getMessage());

            if (extractor != null) {
                extractor.release();
            }
            if (codec != null) {
                codec.release();
            }
            handlerThread.quit();
            return false;
        }

        state = STATE_PREPARED;
        return true;
    }

    /**
     * Returns -1 before prepare sets a format; after the decoder's first output format change it
     * reads that format instead of the track's.
     */
    public int getChannelCount() {
        if (format == null) {
            return -1;
        }
        return format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    }

    public int getSampleRate() {
        if (format == null) {
            return -1;
        }
        return format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
    }

    public MediaFormat getFormat() {
        return format;
    }

    public int getPcmEncoding() {
        if (format == null) {
            return -1;
        }
        // Falls back to 16-bit PCM when the format carries no encoding key.
        return format.containsKey(MediaFormat.KEY_PCM_ENCODING) ?
                format.getInteger(MediaFormat.KEY_PCM_ENCODING) :
                AudioFormat.ENCODING_PCM_16BIT;
    }

    /**
     * @return microseconds
     */
    public long getDurationUs() {
        if (format == null) {
            return -1;
        }
        // -1 means there is no format yet, and 0 means the container gave no duration.
        return format.containsKey(MediaFormat.KEY_DURATION) ?
                format.getLong(MediaFormat.KEY_DURATION) :
                0;
    }

    /**
     * seekTimeUs is absolute extractor time; seeking is set by the caller's thread and cleared by
     * the loop thread once the flush and seek are done.
     */
    private long seekTimeUs = 0;
    private boolean seeking = false;
    private long baseTimeUs = 0;

    /**
     * MediaCodec#flush
     *
     * @param timeUs microseconds
     */
    public void seekTo(long timeUs) {
        if (state != STATE_STARTED) {
            throw new IllegalStateException("seekTo() called on state " + state);
        }

        // Converts a position relative to the first sample into extractor time, e.g. base 20000 µs
        // and timeUs 1000000 give 1020000; the flush and seek run later on the loop thread when
        // the next input buffer is fed.
        seekTimeUs = baseTimeUs + timeUs;
        seeking = true;
    }

    /**
     * -1：不限次；0：播放完成；1：一次；<br/>
     * 默认1次，可在{@link DecoderBase#start()}调用前修改
     *
     * @param count
     */
    public void setRetryCount(int count) {
        this.retryCount = count;
    }

    @Override
    public void start() {
        startFrom(0);
    }

    /**
     * 从指定时间开始解码
     *
     * @param timeUs microseconds
     */
    public void startFrom(final long timeUs) {
        if (state != STATE_PREPARED) {
            throw new IllegalStateException("start() called on uninitialized MediaAudioDecoder.");
        }

        // Setup runs on the handler thread, so the seek and codec.start() do not block the caller,
        // who sees STARTED as soon as the task is posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // seek to the start position
                extractor.seekTo(timeUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);

                codec.start();

                startProcessing();
            }
        });

        state = STATE_STARTED;
    }

    @Override
    public void stop() {
        // Only logs misuse and still sets STOPPED; the loop thread sees the new state at its next
        // check and releases everything.
        if (state != STATE_STARTED) {
            FinLog.e("MediaAudioDecoder", "stop() called on state " + state);
        }

        state = STATE_STOPPED;
    }

    private ByteBuffer getInputBuffer(MediaCodec codec, int index) {
        ByteBuffer buffer;
        // From API 21 buffers are fetched per index; older releases only offer the whole array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            buffer = codec.getInputBuffer(index);
        } else {
            buffer = codec.getInputBuffers()[index];
        }
        return buffer;
    }

    private ByteBuffer getOutputBuffer(MediaCodec codec, int index) {
        ByteBuffer buffer;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            buffer = codec.getOutputBuffer(index);
        } else {
            buffer = codec.getOutputBuffers()[index];
        }
        return buffer;
    }

    public void setPcmListener(PcmListener pcmListener) {
        this.pcmListener = pcmListener;
    }

    private void startProcessing() {
        new Thread("ProcessInputOutput") {
            @Override
            public void run() {
                // Each pass waits up to 10 ms for an input buffer and up to 10 ms for an output
                // buffer, which bounds how soon a stop is noticed; release runs on this thread
                // after the loop ends.
                while (state == STATE_STARTED) {
                    feedInput();
                    drainOutput();
                }
                release();
            }
        }.start();
    }

    private void flushAndSeek() {
        // Flushing discards queued input and pending output and returns all buffer indices to the
        // codec; the extractor then moves to the sync sample closest to seekTimeUs.
        codec.flush();
        extractor.seekTo(seekTimeUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
    }

    private void feedSampleToCodec(MediaCodec codec, int index) {
        // A pending seek is applied here, before this input index is used.
        if (seeking) {
            flushAndSeek();
            seeking = false;
        }

        try {
            inputBuffer = getInputBuffer(codec, index);
        } catch (IllegalStateException e) {
            Log.e("MediaAudioDecoder", "MediaCodec.flush() may be called.");
            return;
        }

        inputBuffer.clear();
        int sampleSize = extractor.readSampleData(inputBuffer, 0);
        // readSampleData returns a negative size at the end of the track. With retryCount 2, the
        // first end lowers it to 1 and rewinds to baseTimeUs; the second end lowers it to 0 and an
        // end-of-stream buffer is queued. -1 is never decremented, so playback loops, and 0 goes
        // straight to end-of-stream.
        if (sampleSize < 0) {
            if (retryCount > 0) {
                retryCount -= 1;
            }
            // 在播放完成后重置，即代表-1一直循环
            if (retryCount == -1 || retryCount > 0) {
                seekTimeUs = baseTimeUs;
                flushAndSeek();
                return;
            }
        }
        if (sampleSize >= 0) {
            // Timestamps are shifted by baseTimeUs to match seekTo's relative timeline, e.g. a
            // sample at 43220 µs with base 20000 µs is queued at 23220.
            codec.queueInputBuffer(
                    index,
                    0,
                    // offset：在指定的有效字节之前创建不可见的填充字节，指定offset = 0
                    sampleSize,
                    extractor.getSampleTime() - baseTimeUs,
                    extractor.getSampleFlags());
            extractor.advance();
        } else {
            // An empty input with the end-of-stream flag makes the decoder emit its remaining
            // output and then an output buffer flagged end-of-stream.
            codec.queueInputBuffer(
                    index,
                    0,
                    0,
                    0,
                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }

    }

    private void handleOutputBuffer(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        // While a seek is pending, output still belongs to the old position and is not passed on.
        if (seeking) {
            return;
        }

        try {
            outputBuffer = getOutputBuffer(codec, index);
        } catch (IllegalStateException e) {
            Log.e("MediaAudioDecoder", "MediaCodec.flush() may be called.");
            return;
        }

        // Copies exactly the valid range from offset to offset plus size into a fresh array, so
        // the listener can keep it after the buffer goes back to the codec.
        byte[] buffer = new byte[info.size];
        // set the buffer position to the beginning. Remember, the decoder tells us
        // the limits in the buffer which we should read.
        outputBuffer.position(info.offset);
        // set the buffer limit to the size of the data we have
        outputBuffer.limit(info.offset + info.size);
        // Pull the data out of the buffer.
        outputBuffer.get(buffer);
        // The end-of-stream buffer triggers onPcmEnd instead of onPcm and returns before
        // releaseOutputBuffer.
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            if (pcmListener != null) {
                FinLog.e("MediaAudioDecoder", "T-onOutputBufferAvailable: onPcmEnd");
                pcmListener.onPcmEnd();
            }
            return;
        } else {
            if (pcmListener != null) {
                // presentationTimeUs，单位微秒
                pcmListener.onPcm(buffer, info.presentationTimeUs);
            }
        }

        codec.releaseOutputBuffer(index, false);
    }

    private void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        // Replaces the track format, so the getters report what the decoder actually outputs.
        this.format = format;
    }

    private boolean feedInput() {
        // The timeout is 10000 µs; a negative id means no input buffer became free in that time.
        int inputBufferId = codec.dequeueInputBuffer(10000);
        if (inputBufferId < 0) {
            return false;
        }
        feedSampleToCodec(codec, inputBufferId);
        return true;
    }

    private boolean drainOutput() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int outputBufferId = codec.dequeueOutputBuffer(info, 10000);
        // A format change is not a buffer and is handled before handleOutputBuffer; other negative
        // ids, such as try-again, are ignored.
        if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            onOutputFormatChanged(codec, codec.getOutputFormat());
            return true;
        } else if (outputBufferId < 0) {
            return false;
        }

        handleOutputBuffer(codec, outputBufferId, info);
        return true;
    }

    private void release() {
        // Runs on the loop thread after stop; quitting the looper ends the handler thread started
        // in prepare.
        codec.stop();
        codec.release();
        extractor.release();
        extractor = null;
        pcmListener = null;
        handler.getLooper().quit();
        handler = null;
    }

    /**
     * Selects the audio track in the extractor.
     *
     * @param extractor the target extractor
     * @return the track index, or -1 if no suitable track is found.
     */
    private int selectAudioTrack(MediaExtractor extractor) {
        // Chooses the first track whose mime contains "audio/" and selects it, so readSampleData
        // returns only that track's samples; returns -1 when no track matches.
        int numTracks = extractor.getTrackCount();
        Log.i("MediaAudioDecoder", "selectAudioTrack: " + numTracks);
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.contains("audio/")) {
                extractor.selectTrack(i);
                return i;
            }
        }
        return -1;
    }
}
