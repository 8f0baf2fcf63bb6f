/*
 * Builds video stream settings. The builder collects optional max and min bitrates, a frame rate
 * and a resolution, and build() copies them into a new VideoStreamConfigImpl through its private
 * apply methods. A builder value that was never set leaves the instance default: -1 for both
 * rates, Fps_15 and RESOLUTION_480_640. When a resolution is given, any rate left unset is taken
 * from that resolution's bitrate range.
 */
package cn.rongcloud.rtc.config;

import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCParamsType;

public class VideoStreamConfigImpl implements RCRTCVideoStreamConfig {
  public static class VideoStreamConfigBuilder extends Builder {
    /**
     * -1 means "not set". build() treats only exactly -1 as unset, so any other value, negative
     * ones included, is applied as given.
     */
    private int maxRate = -1;
    private int minRate = -1;
    private RCRTCParamsType.RCRTCVideoFps videoFps;
    private RCRTCParamsType.RCRTCVideoResolution videoResolution;

    /**
     * Creates a fresh instance on every call, so configs built earlier are not changed by later
     * setter calls on this builder.
     */
    @Override
    public RCRTCVideoStreamConfig build() {
      final VideoStreamConfigImpl videoStreamConfig = new VideoStreamConfigImpl();
      if (maxRate != -1) {
        videoStreamConfig.applyMaxRate(maxRate);
      }
      if (minRate != -1) {
        videoStreamConfig.applyMinRate(minRate);
      }
      if (videoFps != null) {
        videoStreamConfig.applyVideoFps(videoFps);
      }
      // For example, setMaxRate(1000) with a resolution keeps 1000 as the max and takes only the
      // min from the resolution. Without a resolution, both rates stay -1 unless they were set.
      if (videoResolution != null) {
        videoStreamConfig.applyVideoResolution(videoResolution);

        // Unset rates fall back to the resolution's bitrate range.
        if (maxRate == -1) {
          videoStreamConfig.applyMaxRate(videoResolution.getMaxBitRate());
        }

        if (minRate == -1) {
          videoStreamConfig.applyMinRate(videoResolution.getMinBitRate());
        }
      }

      return videoStreamConfig;
    }

    @Override
    public Builder setMaxRate(int maxRate) {
      this.maxRate = maxRate;
      return this;
    }

    @Override
    public Builder setMinRate(int minRate) {
      this.minRate = minRate;
      return this;
    }

    @Override
    public Builder setVideoFps(RCRTCParamsType.RCRTCVideoFps videoFps) {
      this.videoFps = videoFps;
      return this;
    }

    @Override
    public Builder setVideoResolution(RCRTCParamsType.RCRTCVideoResolution videoResolution) {
      this.videoResolution = videoResolution;
      return this;
    }
  }

  /**
   * These remain -1 when neither the builder nor a resolution supplied a rate, and the getters
   * return -1 unchanged.
   */
  private int maxRate = -1;
  private int minRate = -1;
  private RCRTCParamsType.RCRTCVideoFps videoFps = RCRTCParamsType.RCRTCVideoFps.Fps_15;
  private RCRTCParamsType.RCRTCVideoResolution videoResolution =
      RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640;

  public VideoStreamConfigImpl() {}

  @Override
  public int getMaxRate() {
    return maxRate;
  }

  @Override
  public int getMinRate() {
    return minRate;
  }

  @Override
  public RCRTCParamsType.RCRTCVideoFps getVideoFps() {
    return videoFps;
  }

  @Override
  public RCRTCParamsType.RCRTCVideoResolution getVideoResolution() {
    return videoResolution;
  }

  private void applyMaxRate(int maxRate) {
    this.maxRate = maxRate;
  }

  private void applyMinRate(int minRate) {
    this.minRate = minRate;
  }

  private void applyVideoFps(RCRTCParamsType.RCRTCVideoFps videoFps) {
    this.videoFps = videoFps;
  }

  private void applyVideoResolution(RCRTCParamsType.RCRTCVideoResolution videoResolution) {
    this.videoResolution = videoResolution;
  }

  /**
   * Prints the fps number and the resolution label rather than the enum constants themselves.
   */
  public String describe() {
    return "{"
        + "maxRate="
        + maxRate
        + ", minRate="
        + minRate
        + ", videoFps="
        + videoFps.getFps()
        + ", videoResolution="
        + videoResolution.getLabel()
        + '}';
  }
}
