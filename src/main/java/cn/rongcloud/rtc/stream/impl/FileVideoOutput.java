/*
 * Streams a local media file as video and mixes or substitutes its audio into the microphone
 * stream. A MediaDecoderBase pushes video frames into writeVideoFrame, while an AudioDecoder
 * pushes PCM into onPcm, which both plays it locally and fills an AudioBufferStream. The
 * microphone path then pulls that buffered audio through onAudioBuffer. The shared syncTime, set
 * from the audio read position (or by a timer thread when there is no audio decoder), paces the
 * video frames. The state field gates the flow: startStream works only from state 1, and
 * stopInternal tears everything down once.
 */
package cn.rongcloud.rtc.stream.impl;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import cn.rongcloud.rtc.api.callback.IRCRTCOnStreamSendListener;
import cn.rongcloud.rtc.api.stream.RCRTCFileVideoOutputStream;
import cn.rongcloud.rtc.codec.AudioDecoder;
import cn.rongcloud.rtc.codec.AudioFrameSink;
import cn.rongcloud.rtc.codec.MediaDecoderBase;
import cn.rongcloud.rtc.codec.PcmListener;
import cn.rongcloud.rtc.core.OnAudioBufferAvailableListener;
import cn.rongcloud.rtc.config.RCRTCConfigImpl;
import cn.rongcloud.rtc.utils.AudioBufferStream;
import cn.rongcloud.rtc.utils.AudioUtil;
import cn.rongcloud.rtc.utils.TimeCorrector;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class FileVideoOutput extends VideoOutputStream implements RCRTCFileVideoOutputStream, AudioFrameSink, PcmListener, OnAudioBufferAvailableListener {

    /**
     * Owns the audio buffer listener list; this output registers itself there in initAudio and
     * removes itself in stopInternal.
     */
    private MicOutputStream manager;
    private MediaDecoderBase mediaDecoder;
    private AudioDecoder audioCapture;
    private AudioBufferStream audioBuffer;

    private AudioTrack audioTrack;  //音频播放器
    private boolean replaceAudio = false;
    private String filePath2;
    // 0 未准备, 1 已准备, 2 发送中, 3 已结束
    private int state = 0;
    private IRCRTCOnStreamSendListener sendListener;
    /**
     * Nanoseconds, the same unit as the timeNs passed to writeVideoFrame; written by the audio
     * reader callback or the timer thread and read by the video thread.
     */
    private long syncTime;//同步时间
    private boolean playAudio = true;

    public FileVideoOutput(Context context, String filePath, boolean hasAudio, boolean playMusic, String tag, String streamId, RCRTCConfigImpl config, MicOutputStream manager) {
        super(tag, streamId);
        this.filePath2 = filePath;
        this.replaceAudio = hasAudio;
        this.playAudio = playMusic;
        this.manager = manager;
        initialize(context, hasAudio, config);
    }

    /**
     * Runs the audio setup before the video decoder, then sets state to 1 even when the audio
     * decoder failed to open.
     */
    private void initialize(Context context, boolean hasPlayAudio, RCRTCConfigImpl config) {

        this.replaceAudio = hasPlayAudio;

        initAudio(context, config);
        initFileRecorder(context);
        state = 1;

    }

    private void initFileRecorder(Context context) {
        mediaDecoder = MediaDecoderBase.create();
        mediaDecoder.open(filePath2, context);
        mediaDecoder.setFrameSink(this);
    }

    private void initAudio(Context context, RCRTCConfigImpl configImpl) {
        AudioDecoder decoder = new AudioDecoder();
        if (!decoder.open(filePath2, context)) {
            notifyFailed();
            return;
        }

        // Built from the decoder's own rate, channel count and encoding, plus the config's sample
        // rate and a channel count of 2 when stereo, else 1.
        AudioBufferStream audioBufferStream = new AudioBufferStream(
                decoder.getSampleRate(), decoder.getChannelCount(), decoder.getPcmEncoding(),
                configImpl.getAudioSampleRate(),
                configImpl.isStereo() ? 2 : 1, 2);
        audioBufferStream.setOnAudioReadListener(new AudioBufferStream.OnAudioReadListener() {
            @Override
            public void onAudioRead(long presentationTimeUs) {
                // Microseconds times 1000 gives nanoseconds, so 40,000 µs becomes 40,000,000 ns.
                syncTime = presentationTimeUs * 1000;
            }
        });
        manager.addAudioBufferListener(this);
        decoder.setPcmListener(this);
        audioCapture = decoder;
        audioBuffer = audioBufferStream;

        audioTrack = AudioUtil.createAudioTrack(audioCapture.getFormat(), AudioManager.AUDIO_SESSION_ID_GENERATE);
    }

    @Override
    public void writeVideoFrame(byte[] y, int width, int height, int strides, long timeNs) {
        try {
            if(state == 3){
                return;
            }
            // Nanoseconds divided by 1,000,000 gives milliseconds; for timeNs 1,040,000,000 and
            // syncTime 1,000,000,000, diff is 40, so the frame waits 40 ms and is then written.
            long diff = (timeNs - syncTime) / 1000000;
            if (diff >= -25 && diff <= 25) {
                writeYuvData(y, width, height, strides);
            } else if (diff < -25) {
                // A frame more than 25 ms behind the audio clock is dropped rather than sent late.
                return;
            } else {
                Thread.sleep(diff);
                writeYuvData(y, width, height, strides);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag so the caller's thread can still see the interruption.
            Thread.currentThread().interrupt();
        }

    }

    @Override
    public void onPrepared() {
        // Without an audio decoder the stream is ended as soon as the media decoder is ready.
        if (audioCapture == null) {
            stopInternal();
        }
    }

    @Override
    public void onPcm(byte[] pcm, long timeUs) {
        if (audioBuffer != null) {
            audioBuffer.write(pcm);
        }
        if (audioTrack != null && playAudio) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The ByteBuffer write with a non-blocking mode exists only from API 21; older
                    // devices use the byte-array write.
                    audioTrack.write(ByteBuffer.wrap(pcm), pcm.length, AudioTrack.WRITE_NON_BLOCKING);
                } else {
                    audioTrack.write(pcm, 0, pcm.length);
                }
            } catch (IllegalStateException ignore) {
            }
        }
    }

    @Override
    public void onPcmEnd() {
        stopInternal();
    }

    @Override
    public void onAudioBuffer(ByteBuffer audioBuffer, int bufferSize, int sampleRate, int channelCount, int streamId) {
        if (this.audioBuffer == null) {
            return;
        }
        // The argument is bufferSize divided by channelCount times 2 bytes; for 1920 bytes of
        // stereo that is 480.
        byte[] fileAudio = this.audioBuffer.read(bufferSize / (channelCount * 2));

        // A null read leaves the microphone buffer untouched.
        if (fileAudio == null) {
            return;
        }

        // Replace mode clears the microphone buffer and writes the file audio in its place;
        // otherwise the two are mixed as 16-bit samples.
        if (replaceAudio) {
            ((Buffer) audioBuffer).clear();
            audioBuffer.put(fileAudio);
        } else {
            AudioUtil.mixAsShort(fileAudio, audioBuffer);
        }
    }


    @Override
    public void setOnSendListener(IRCRTCOnStreamSendListener listener) {
        this.sendListener = listener;
    }

    private void notifyFailed() {
        if (sendListener != null) {
            sendListener.onFailed();
        }
    }

    @Override
    synchronized public void startStream() {
        super.startStream();
        startInternal();
    }

    /**
     * Only state 1 may start; a second start or a start after stop reports failure through the
     * listener.
     */
    private void startInternal() {
        if (state != 1) {
            notifyFailed();
            return;
        }
        state = 2;
        if (mediaDecoder != null) {
            mediaDecoder.start();
        }

        if (audioCapture != null) {
            audioCapture.start();
        } else {
            // 没有音频时按固定间隔推进同步时间
            new Thread() {
                @Override
                public void run() {
                    TimeCorrector corrector = new TimeCorrector(10);
                    // Advances syncTime at each interval of the corrector until the state leaves
                    // 2, which stopInternal does by setting 3.
                    while (!interrupted() && state == 2) {
                        syncTime = corrector.waitToNextInterval();
                    }
                }
            }.start();
        }

        if (sendListener != null) {
            sendListener.onStart(this);
        }
    }

    @Override
    synchronized public void clearUri() {
        super.clearUri();
        stopInternal();
    }

    /**
     * Returns early in states 0 and 3, so teardown runs at most once after initialization.
     */
    synchronized private void stopInternal() {
        if (state == 3 || state == 0) {
            return;
        }
        state = 3;

        if (sendListener != null) {
            sendListener.onComplete(this);
            // Cleared so onComplete reaches the listener only once.
            sendListener = null;
        }

        manager.removeAudioBufferListener(this);

        if (mediaDecoder != null) {
            mediaDecoder.stop();
            mediaDecoder = null;
        }

        if (audioCapture != null) {
            audioCapture.stop();
            audioCapture = null;
        }

        if (audioTrack != null) {
            audioTrack.pause();
            audioTrack.flush();
            audioTrack.release();
        }

        if (audioBuffer!=null){
            audioBuffer.release();
            audioBuffer = null;
        }
    }

    @Override
    public void release() {
        stopInternal();
        // The stream is stopped before the parent releases its own resources.
        super.release();
    }

}
