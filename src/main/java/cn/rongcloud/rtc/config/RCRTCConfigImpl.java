/*
 * Holds the RTC engine settings, each starting at a default. The nested builder writes the
 * caller's choices into a single instance, and applyServerConfig later supplies server values only
 * for fields the builder did not touch. Most settings are ConfigField wrappers, so an explicit
 * builder call wins over the server whichever runs first. autoReconnectAble and
 * customizedCameraParameter are plain fields that only the builder changes. The getters unbox the
 * current values, and describe() renders them all as one brace-delimited string.
 */
package cn.rongcloud.rtc.config;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.utils.FinLog;

import java.util.Map;

public class RCRTCConfigImpl implements RCRTCConfig {
  private static String TAG = "RCRTCConfig";

  private ConfigField<Boolean> microphoneEnable = ConfigField.of(true);
  private ConfigField<Integer> audioBitrate = ConfigField.of(32);
  private ConfigField<Integer> audioSampleRate = ConfigField.of(48000);
  private ConfigField<Integer> decoderColor = ConfigField.of(0);
  private ConfigField<RCRTCParamsType.VideoBitrateMode> encoderBitMode =
      ConfigField.of(RCRTCParamsType.VideoBitrateMode.CBR);
  private ConfigField<Integer> encoderColor = ConfigField.of(0);
  private ConfigField<Integer> encoderFrameRate = ConfigField.of(30);
  private ConfigField<Boolean> encoderHighProfile = ConfigField.of(false);
  private ConfigField<Boolean> encoderTexture = ConfigField.of(true);
  private ConfigField<Boolean> stereo = ConfigField.of(false);
  private ConfigField<Boolean> hardWareDecoder = ConfigField.of(true);
  private ConfigField<Boolean> hardWareEncoder = ConfigField.of(true);
  private ConfigField<Integer> audioSource = ConfigField.of(7);

  private boolean autoReconnectAble = true;
  /**
   * Stays null unless the builder supplies a map; the same reference is stored and returned by the
   * getter, so later changes the caller makes to that map show through here.
   */
  private Map<String, String> customizedCameraParameter = null;
  private ConfigField<Boolean> audioEncryption = ConfigField.of(false);
  private ConfigField<Boolean> videoEncryption = ConfigField.of(false);
  /**
   * Starts at 0; the builder only stores values of 100 or more, so 0 remains only if no accepted
   * interval was given.
   */
  private ConfigField<Integer> statusReportInterval = ConfigField.of(0);
  private ConfigField<Boolean> srtpEnable = ConfigField.of(false);

  /**
   * Every setter writes straight into the one config created with this builder, and build()
   * returns that same object rather than a copy. Calling a setter after build() therefore still
   * changes the returned config, and repeated build() calls return the same instance.
   */
  public static class ConfigBuilder extends RCRTCConfig.Builder {
    private RCRTCConfigImpl config = new RCRTCConfigImpl();

    @Override
    public RCRTCConfig build() {
      return config;
    }

    @Override
    public Builder enableMicrophone(boolean enable) {
      // setValue marks the field as chosen by the caller; after enableMicrophone(false),
      // applyServerConfig keeps false even if the server value is true.
      config.microphoneEnable.setValue(enable);
      return this;
    }

    @Override
    public Builder setAudioBitrate(int bitrate) {
      config.audioBitrate.setValue(bitrate);
      return this;
    }

    @Override
    public Builder setAudioSampleRate(int sampleRate) {
      config.audioSampleRate.setValue(sampleRate);
      return this;
    }

    @Override
    public Builder enableStereo(boolean enable) {
      config.stereo.setValue(enable);
      return this;
    }

    @Override
    public Builder setAudioSource(int audioSource) {
      config.audioSource.setValue(audioSource);
      return this;
    }

    @Override
    public Builder enableHardwareEncoderHighProfile(boolean enable) {
      config.encoderHighProfile.setValue(enable);
      return this;
    }

    @Override
    public Builder enableHardwareDecoder(boolean enable) {
      config.hardWareDecoder.setValue(enable);
      return this;
    }

    @Override
    public Builder setHardwareEncoderColor(int color) {
      config.encoderColor.setValue(color);
      return this;
    }

    @Override
    public Builder setHardwareEncoderFrameRate(int frameRate) {
      config.encoderFrameRate.setValue(frameRate);
      return this;
    }

    @Override
    public Builder enableEncoderTexture(boolean enable) {
      config.encoderTexture.setValue(enable);
      return this;
    }

    @Override
    public Builder setHardwareEncoderBitrateMode(RCRTCParamsType.VideoBitrateMode mode) {
      config.encoderBitMode.setValue(mode);
      return this;
    }

    @Override
    public Builder enableHardwareEncoder(boolean enable) {
      config.hardWareEncoder.setValue(enable);
      return this;
    }

    @Override
    public Builder setHardwareDecoderColor(int color) {
      config.decoderColor.setValue(color);
      return this;
    }

    @Override
    public Builder setCustomizedCameraParameter(Map<String, String> map) {
      config.customizedCameraParameter = map;
      return this;
    }

    @Override
    public Builder setStatusReportInterval(int interval) {
      // The boundary is inclusive: 100 is stored, while 99 is logged and dropped, leaving the
      // previous value (0 by default). The builder is returned either way, so a chain of calls
      // continues past a rejected interval.
      if (interval >= 100) {
        config.statusReportInterval.setValue(interval);
      } else {
        FinLog.e(TAG, "status report interval must be greater than 100. ");
      }
      return this;
    }

    @Override
    public Builder enableAutoReconnect(boolean enable) {
      config.autoReconnectAble = enable;
      return this;
    }

    @Override
    public Builder enableAudioEncryption(boolean enable) {
      config.audioEncryption.setValue(enable);
      return this;
    }

    @Override
    public Builder enableVideoEncryption(boolean enable) {
      config.videoEncryption.setValue(enable);
      return this;
    }

    @Override
    public Builder enableSRTP(boolean enable) {
      config.srtpEnable.setValue(enable);
      return this;
    }
  }

  /**
   * Package-private, so code outside this package cannot call it directly and must go through
   * ConfigBuilder to get an instance.
   */
  RCRTCConfigImpl() {}

  public int getAudioSource() {
    return this.audioSource.getValue();
  }

  public boolean isMicrophoneEnable() {
    return this.microphoneEnable.getValue();
  }

  public int getAudioBitrate() {
    return this.audioBitrate.getValue();
  }

  public int getAudioSampleRate() {
    return this.audioSampleRate.getValue();
  }

  public boolean isStereo() {
    return this.stereo.getValue();
  }

  public boolean isEncoderHighProfile() {
    return this.encoderHighProfile.getValue();
  }

  public boolean isHardWareDecoder() {
    return this.hardWareDecoder.getValue();
  }

  public int getEncoderColor() {
    return this.encoderColor.getValue();
  }

  public boolean isEncoderTexture() {
    return this.encoderTexture.getValue();
  }

  public RCRTCParamsType.VideoBitrateMode getEncoderBitMode() {
    return this.encoderBitMode.getValue();
  }

  public int getDecoderColor() {
    return this.decoderColor.getValue();
  }

  public boolean isHardWareEncoder() {
    return this.hardWareEncoder.getValue();
  }

  public boolean isAutoReconnectAble() {
    return autoReconnectAble;
  }

  public boolean isAudioEncryption() {
    return audioEncryption.getValue();
  }

  public boolean isVideoEncryption() {
    return videoEncryption.getValue();
  }

  public Map<String, String> getCustomizedCameraParameter() {
    return customizedCameraParameter;
  }

  /**
   * Returns the boxed Integer from the field, unlike the other numeric getters, which unbox to
   * int.
   */
  public Integer getStatusReportInterval() {
    return statusReportInterval.getValue();
  }

  public boolean isSRTPEnable() {
    return srtpEnable.getValue();
  }

  /**
   * Offers each server value through setLocalValue, which only replaces fields that no builder
   * setter touched. For example, after setAudioBitrate(64) the server bitrate is ignored with a
   * warning, while an untouched audioSampleRate moves from 48000 to the server's value.
   * audioSource, the two encryption flags, statusReportInterval and srtpEnable are not read from
   * the server here. Calling this again overwrites the earlier server values, because
   * setLocalValue never marks a field as set.
   */
  public void applyServerConfig() {
    microphoneEnable.setLocalValue(ServerConfig.isUseAudioRecorder());
    audioBitrate.setLocalValue(ServerConfig.getAudioBitRate());
    audioSampleRate.setLocalValue(ServerConfig.getAudioSampleRate());
    stereo.setLocalValue(ServerConfig.isStereoEnable());
    encoderHighProfile.setLocalValue(ServerConfig.isHighProfile());
    hardWareEncoder.setLocalValue(ServerConfig.isHwEncode());
    encoderColor.setLocalValue(ServerConfig.getEncodeColor());
    encoderFrameRate.setLocalValue(ServerConfig.getHwEncoderFrameRate());
    encoderTexture.setLocalValue(ServerConfig.isTextureEnable());
    encoderBitMode.setLocalValue(ServerConfig.getEncodeBitRateMode());
    hardWareDecoder.setLocalValue(ServerConfig.isHwDecode());
    decoderColor.setLocalValue(ServerConfig.getDecodeColor());
  }

  /**
   * Reads the values as they stand at call time, so calling it after applyServerConfig shows the
   * server-filled fields. The bitrate mode is printed through the mode's own getValue() rather
   * than as the enum constant.
   */
  public Object describe() {
    return "{"
        + "autoReconnectAble="
        + autoReconnectAble
        + ", microphoneEnable="
        + microphoneEnable.getValue()
        + ", audioBitrate="
        + audioBitrate.getValue()
        + ", audioSampleRate="
        + audioSampleRate.getValue()
        + ", audioSource="
        + audioSource.getValue()
        + ", stereo="
        + stereo.getValue()
        + ", encoderHighProfile="
        + encoderHighProfile.getValue()
        + ", encoderColor="
        + encoderColor.getValue()
        + ", hardWareEncoder="
        + hardWareEncoder.getValue()
        + ", hardWareDecoder="
        + hardWareDecoder.getValue()
        + ", encoderFrameRate="
        + encoderFrameRate.getValue()
        + ", encoderTexture="
        + encoderTexture.getValue()
        + ", encoderBitMode="
        + encoderBitMode.getValue().getValue()
        + ", decoderColor="
        + decoderColor.getValue()
        + ", audioEncryption="
        + audioEncryption.getValue()
        + ", videoEncryption="
        + videoEncryption.getValue()
        + ", statusReportInterval="
        + statusReportInterval.getValue()
        + '}';
  }
}
