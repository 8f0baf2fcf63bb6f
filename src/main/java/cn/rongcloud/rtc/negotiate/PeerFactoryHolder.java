/*
 * Owns one PeerConnectionFactory, built once in the constructor from the RTC config and an audio
 * device module, and uses it to make local audio and video tracks, local streams and peer
 * connections. Callers hand a MediaResource to attachTrack, which creates a track only when the
 * resource has none; createTrack picks the video or audio path by whether the resource is a
 * VideoResource. Video tracks from cached resources are kept in a list so disposeTracks can
 * release them, and dispose releases those before the factory and then clears it. Each public
 * method that uses the factory checks for null, which it stays if construction failed or after
 * dispose.
 */
package cn.rongcloud.rtc.negotiate;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.config.RCRTCConfigImpl;
import cn.rongcloud.rtc.core.AudioSource;
import cn.rongcloud.rtc.core.DefaultVideoDecoderFactory;
import cn.rongcloud.rtc.core.DefaultVideoEncoderFactory;
import cn.rongcloud.rtc.core.EglBase;
import cn.rongcloud.rtc.core.MediaConstraints;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.PeerConnection;
import cn.rongcloud.rtc.core.PeerConnectionFactory;
import cn.rongcloud.rtc.core.SoftwareVideoDecoderFactory;
import cn.rongcloud.rtc.core.SoftwareVideoEncoderFactory;
import cn.rongcloud.rtc.core.VideoDecoderFactory;
import cn.rongcloud.rtc.core.VideoEncoderFactory;
import cn.rongcloud.rtc.core.VideoSource;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.audio.AudioDeviceModule;
import cn.rongcloud.rtc.engine.RTCEngine;
import cn.rongcloud.rtc.signal.StringListener;
import cn.rongcloud.rtc.utils.FinLog;

import io.rong.common.RLog;

import java.util.ArrayList;
import java.util.List;

public class PeerFactoryHolder implements StringListener {
    /**
     * Null until initFactory succeeds, and again after dispose; createTrack and createLocalStream
     * then throw, while createPeerConnection returns null.
     */
    private PeerConnectionFactory factory;
    /**
     * Constraints applied to every audio source made by createAudioTrack.
     */
    private MediaConstraints audioConstraints;
    /**
     * Video tracks from resources whose isCached is true; only these are released by
     * disposeTracks.
     */
    private List<VideoTrack> videoTracks = new ArrayList<>();

    /**
     * Building the factory here means a holder is usable right after construction unless
     * initFactory caught an exception.
     */
    public PeerFactoryHolder(Context context, RCRTCConfigImpl rtcConfig, AudioDeviceModule module, MediaConstraints constraints) {
        this.audioConstraints = constraints;
        initFactory(context, rtcConfig, module);
    }

    private void initFactory(Context context, RCRTCConfigImpl rtcConfig, AudioDeviceModule module) {
        try {
            FinLog.v("PCFactoryHolder", "createRongRTCConnectionFactory");
            // Guard keeps a second call from replacing a live factory; the constructor is the only
            // caller.
            if (factory != null) {
                FinLog.v("PCFactoryHolder", "factory is not null!  " + factory);
                return;
            }
            FinLog.d("PCFactoryHolder", "rtcConfig - " + rtcConfig.toString());
            PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
            options.disableNetworkMonitor = true;
            options.disableEncryption = true; //DISABLE SRTP
            // Encryption defaults to off and is turned on only when the config enables SRTP.
            if (rtcConfig.isSRTPEnable()) {
                options.disableEncryption = false;
            }
            String fieldTrials = "WebRTC-TimestampOffsetAdvertised/Enabled/WebRTC-AbsSendAdvertised/Enabled/WebRTC-AudioLevelAdvertised/Enabled/";
            // The global initialize step runs before the builder, setting the fixed field-trial
            // string and enabling the internal tracer.
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).setFieldTrials(fieldTrials).setEnableInternalTracer(true).createInitializationOptions());
            VideoEncoderFactory encoderFactory;
            VideoDecoderFactory decoderFactory;

            // An EGL context is shared only when the config asks for texture encoding; otherwise
            // the hardware factories below get null.
            EglBase.Context eglBaseContext = rtcConfig.isEncoderTexture() ? RTCEngine.getInstance().getEglBaseContext() : null;
            FinLog.d("PCFactoryHolder", "videoConfig: isHardWareEncode " + rtcConfig.isHardWareEncoder());
            // Encoder and decoder are chosen independently, so for example hardware encoding with
            // software decoding is possible.
            if (!rtcConfig.isHardWareEncoder()) {
                FinLog.e("PCFactoryHolder", "No use HW encoder !");
                encoderFactory = new SoftwareVideoEncoderFactory();
            } else {
                encoderFactory = new DefaultVideoEncoderFactory(eglBaseContext, true, rtcConfig.isEncoderHighProfile());
            }
            FinLog.v("PCFactoryHolder", "videoConfig: isHardWareDecode " + rtcConfig.isHardWareDecoder());
            if (!rtcConfig.isHardWareDecoder()) {
                FinLog.e("PCFactoryHolder", "No use HW decoder !");
                decoderFactory = new SoftwareVideoDecoderFactory();
            } else {
                decoderFactory = new DefaultVideoDecoderFactory(eglBaseContext);
            }

            FinLog.v("PCFactoryHolder", "audioConfig: audioSource " + rtcConfig.getAudioSource() + " sampleRate " + rtcConfig.getAudioSampleRate() + " is stereo = " + rtcConfig.isStereo());
            factory = PeerConnectionFactory.builder()
                    .setOptions(options)
                    .setVideoDecoderFactory(decoderFactory)
                    .setVideoEncoderFactory(encoderFactory)
                    .setAudioDeviceModule(module)
                    .createPeerConnectionFactory();
            Log.d("PCFactoryHolder", "createRongRTCConnectionFactory: end");
        } catch (Exception e) {
            FinLog.e("PCFactoryHolder", e.getMessage());
        }
    }

    /**
     * Returns false without touching the resource when it is null or has an empty tag or stream
     * ID; otherwise true, even if a track already existed. The null check and set run under the
     * holder's lock so two callers can't both create a track for one resource. A null factory
     * makes createTrack throw out of this method.
     */
    public boolean attachTrack(MediaResource resource) {
        if (resource == null || TextUtils.isEmpty(resource.getTag()) || TextUtils.isEmpty(resource.getStreamId())) {
            return false;
        }
        synchronized (this) {
            if (resource.getTrack() == null) {
                resource.setTrack(createTrack(resource));
            }
        }
        return true;
    }

    // 创建本地音视频轨道
    public MediaStreamTrack createTrack(MediaResource resource) throws NullPointerException {
        if (factory == null)
            throw new NullPointerException("PeerConnectionFactory is Null");
        // Any resource that is not a VideoResource is treated as audio.
        if (resource instanceof VideoResource) {
            return createVideoTrack((VideoResource) resource);
        } else {
            return createAudioTrack(resource);
        }
    }

    private MediaStreamTrack createAudioTrack(MediaResource resource) {
        RLog.d("PCFactoryHolder", "getAudioTrack: ");
        // Each audio track gets its own new source; the track ID is the stream ID, an underscore
        // and the AUDIO type's description.
        AudioSource audioSource = factory.createAudioSource(audioConstraints);
        MediaStreamTrack audioTrack = factory.createAudioTrack(resource.getStreamId() + "_" + RCRTCMediaType.AUDIO.getDescription(), audioSource);
        audioTrack.setEnabled(true);
        return audioTrack;
    }

    private VideoTrack createVideoTrack(VideoResource resource) {
        VideoSource newSource = factory.createVideoSource(resource.isScreen());
        // Source output is scaled to the resource's width, height and frame rate.
        newSource.adaptOutputFormat(resource.getWidth(), resource.getHeight(), resource.getVideoFps().getFps());
        VideoTrack videoTrack = factory.createVideoTrack(resource.getStreamId() + "_" + RCRTCMediaType.VIDEO.getDescription(), newSource);
        videoTrack.setVideoSource(newSource);
        // Only cached video tracks are kept here; others are released by whoever holds them.
        if (resource.isCached()) {
            videoTracks.add(videoTrack);
        }
        return videoTrack;
    }


    public void disposeTracks() {
        // A failing dispose is printed and skipped so the remaining tracks are still released; the
        // list is cleared afterward either way.
        for (VideoTrack videoTrack : videoTracks) {
            try {
                videoTrack.dispose();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        videoTracks.clear();
    }

    // 释放PeerConnectionFactory
    public void dispose() {
        // Tracks go first, while the factory that made them still exists; factory is set to null
        // even when it already was.
        disposeTracks();
        if (factory != null) {
            factory.dispose();
        }
        factory = null;
    }

    public MediaStream createLocalStream(String streamId) {
        if (factory == null) {
            throw new NullPointerException("PeerConnectionFactory is Null");
        }
        return factory.createLocalMediaStream(streamId);
    }

    /**
     * Returns null rather than throwing when there is no factory, unlike createTrack and
     * createLocalStream.
     */
    public PeerConnection createPeerConnection(final PeerConnection.RTCConfiguration configuration, MediaConstraints constraints, final ConnectionHolder.ConnectionObserver observer) {
        if (factory == null) return null;
        return factory.createPeerConnection(configuration, constraints, observer);
    }

    @Override
    public void onData(String key) {
        PeerConnectionFactory.initializeFieldTrials("RongcloudUdpEncryptKey/" + key + "/");
    }
}
