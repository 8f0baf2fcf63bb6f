/*
 * Publishes microphone audio by wrapping an AudioDeviceManager and an AudioEffectManager and
 * forwarding volume, config, mute, scenario and audio buffer listener calls to them. Each
 * forwarder checks the manager for null, since release sets both managers to null; after release,
 * getters return 0 or false and setters log or do nothing. Captured frames reach the application
 * through a listener installed in the constructor. release resets state before releasing the
 * managers.
 */
package cn.rongcloud.rtc.stream.impl;

import cn.rongcloud.rtc.api.IAudioEffectManager;
import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.base.RCRTCAudioFrame;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCSyncCallBack;
import cn.rongcloud.rtc.core.AudioTrack;
import cn.rongcloud.rtc.core.OnAudioBufferAvailableListener;
import cn.rongcloud.rtc.core.audio.AudioEffectManager;
import cn.rongcloud.rtc.device.AudioDeviceManager;
import cn.rongcloud.rtc.engine.RTCEngine;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.ReportUtil;

public class MicOutputStream extends AudioOutputStreamImpl implements RCRTCMicOutputStream {

    private static final String TAG = MicOutputStream.class.getSimpleName();

    private AudioDeviceManager audioDeviceManager;
    private AudioEffectManager audioEffectManager;

    public MicOutputStream(String msid, AudioDeviceManager audioDeviceManager, AudioEffectManager mAudioEffectManager) {
        super("RongCloudRTC", msid);
        this.audioEffectManager = mAudioEffectManager;
        this.audioDeviceManager = audioDeviceManager;
        this.audioDeviceManager.setAudioEffectManager(audioEffectManager);
        // The inner listener reads the inherited audioDataListener on each frame, so later changes
        // or clearing in reset take effect without reinstalling it; with none set it returns null.
        this.audioDeviceManager.setAudioDataListener(new IRCRTCAudioDataListener() {
            @Override
            public byte[] onAudioFrame(RCRTCAudioFrame rcrtcAudioFrame) {
                // 回调给业务层处理自定义音频
                if (audioDataListener != null) {
                    return audioDataListener.onAudioFrame(rcrtcAudioFrame);
                }
                return null;
            }
        });
    }

    @Override
    public void adjustRecordingVolume(int volume) {
        if (audioDeviceManager != null) {
            this.audioDeviceManager.adjustRecordingVolume(volume);
        } else {
            FinLog.e(TAG, "adjustRecordingVolume Failed: AudioDeviceManager is Null");
        }
    }

    @Override
    public int getRecordingVolume() {
        if (audioDeviceManager != null) {
            return this.audioDeviceManager.getRecordingVolume();
        }
        // Also the value after release, once the device manager is null.
        return 0;
    }

    @Override
    public void release() {
        super.release();
        // reset must run before the managers are nulled, because it uses both of them to restore
        // the microphone and stop effects.
        reset();
        if (audioDeviceManager != null) {
            // Detaches the frame listener before releasing, so the manager no longer holds this
            // stream's callback.
            this.audioDeviceManager.setAudioDataListener((IRCRTCAudioDataListener) null);
            this.audioDeviceManager.release();
            this.audioDeviceManager = null;
        }
        if (audioEffectManager != null) {
            this.audioEffectManager.release();
            this.audioEffectManager = null;
        }
    }

    public void reset() {
        RTCEngine.getInstance().resetAudio();
        if (audioDeviceManager != null) {
            // A disabled microphone is re-enabled on the device so the next user starts unmuted.
            if (isMicrophoneDisable()) {
                // 恢复状态
                this.audioDeviceManager.setMicrophoneDisable(false);
            }
        }
        // Passing null clears the remote audio listener on the device manager.
        setRemoteAudioListener(null);
        this.streamListener = null;
        this.audioDataListener = null;
        if (audioEffectManager != null) {
            this.audioEffectManager.stopAllEffects();
        }
    }

    @Override
    public void setAudioConfig(RCRTCAudioStreamConfig config) {
        if (config == null) {
            FinLog.e(TAG, "setAudioConfig: RCRTCAudioStreamConfig is Null");
            return;
        }
        // Any config not of type AudioStreamConfigImpl fails here with a ClassCastException.
        AudioStreamConfigImpl rcAudioStreamConfig = (AudioStreamConfigImpl) config;
        // Defaults are filled in before the config is reported and applied, so both see the
        // completed values.
        rcAudioStreamConfig.applyDefaults();
        ReportUtil.libStatus(ReportUtil.TAG.RTCAUDIOCONFIG, "config", rcAudioStreamConfig.describe());
        if (audioDeviceManager != null) {
            audioDeviceManager.setAudioConfig(config, (AudioTrack) getMediaTrack());
        } else {
            FinLog.e(TAG, "setAudioConfig Failed: AudioDeviceManager is Null");
        }
    }

    @Override
    public void setMicrophoneDisable(boolean disable) {
        ReportUtil.appStatus(ReportUtil.TAG.SETMICROPHONEDISABLE, "disable", disable);

        // Skips the device and engine update when the state is unchanged; once the manager is null
        // this reads false, so enabling returns here without logging.
        if (isMicrophoneDisable() == disable) {
            return;
        }
        if (audioDeviceManager != null) {
            audioDeviceManager.setMicrophoneDisable(disable);
            // The engine is told only after the device has changed state.
            RTCEngine.getInstance().updateMicrophoneState(MicOutputStream.this, disable);
        } else {
            FinLog.e(TAG, "setMicrophoneDisable Failed: AudioDeviceManager is Null");
        }
    }

    @Override
    public boolean isMicrophoneDisable() {
        if (audioDeviceManager != null) {
            return audioDeviceManager.isMicrophoneDisable();
        }
        return false;
    }

    @Override
    public void changeAudioScenario(RCRTCParamsType.AudioScenario scenario, RCRTCSyncCallBack callBack) {
        ReportUtil.appStatus(ReportUtil.TAG.CHANGEAUDIOSCENARIO, "mode", scenario.getValue());
        if (audioDeviceManager != null) {
            // The current media track is cast to the SDK's own AudioTrack type for the device
            // manager.
            audioDeviceManager.changeAudioScenario((AudioTrack) getMediaTrack(), scenario, callBack);
        } else {
            FinLog.e(TAG, "changeAudioScenario Failed: AudioDeviceManager is Null");
        }
    }

    /**
     * 添加混音音频的监听
     */
    public void setRemoteAudioListener(IRCRTCAudioDataListener audioDataListener) {
        FinLog.i(TAG, "setRemoteAudioPCMBufferListener listener = " + audioDataListener);
        if (this.audioDeviceManager != null) {
            audioDeviceManager.setRemoteAudioDataListener(audioDataListener);
        }
    }

    public void setAudioEnabled(boolean audioEnabled) {
        if (this.audioDeviceManager != null) {
            this.audioDeviceManager.setAudioEnabled(audioEnabled);
        }
    }

    /**
     * FileVideoOutput registers here to receive microphone buffers for mixing; the call is ignored
     * after release.
     */
    public void addAudioBufferListener(OnAudioBufferAvailableListener listener) {
        if (this.audioDeviceManager != null) {
            this.audioDeviceManager.addAudioBufferListener(listener);
        }
    }

    public void removeAudioBufferListener(OnAudioBufferAvailableListener listener) {
        if (this.audioDeviceManager != null) {
            this.audioDeviceManager.removeAudioBufferListener(listener);
        }
    }

    public boolean isAudioEnabled() {
        if (audioDeviceManager != null) {
            return audioDeviceManager.isAudioEnabled();
        }
        return false;
    }

    public IAudioEffectManager getAudioEffectManager() {
        // Null after release.
        return audioEffectManager;
    }
}
