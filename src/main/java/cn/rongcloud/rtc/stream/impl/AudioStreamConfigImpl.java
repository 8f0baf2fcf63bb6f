/*
 * Holds the audio-processing settings for a stream, each wrapped in a ConfigField seeded with the
 * same values buildDefaultMode writes. ConfigBuilder owns one instance and changes it in place:
 * the two preset methods rewrite all thirteen fields and return that instance, the chained setters
 * change single fields, and build hands back the same object. applyDefaults copies ServerConfig
 * values into eleven of the fields through setLocalValue, and describe renders every field into
 * one string.
 */
package cn.rongcloud.rtc.stream.impl;

import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.config.ConfigField;
import cn.rongcloud.rtc.config.ServerConfig;

public class AudioStreamConfigImpl implements RCRTCAudioStreamConfig {

    /**
     * Initial values equal the buildDefaultMode preset, so a config never passed through a preset
     * already reads as default mode.
     */
    private ConfigField<Integer> audioBitrate = ConfigField.of(32);
    private ConfigField<Integer> agcCompression = ConfigField.of(9);
    private ConfigField<Float> agcTargetDbov = ConfigField.of(-3f);
    private ConfigField<Boolean> highPassFilter = ConfigField.of(true);
    private ConfigField<RCRTCParamsType.NSMode> noiseSuppressionMode =
            ConfigField.of(RCRTCParamsType.NSMode.NS_MODE0);
    private ConfigField<RCRTCParamsType.NSLevel> noiseSuppressionLevel =
            ConfigField.of(RCRTCParamsType.NSLevel.NS_MODERATE);
    private ConfigField<RCRTCParamsType.AECMode> echoCancelMode =
            ConfigField.of(RCRTCParamsType.AECMode.AEC_MODE2);
    private ConfigField<Boolean> echoFilter = ConfigField.of(false);
    private ConfigField<Boolean> preAmplifier = ConfigField.of(false);
    private ConfigField<Float> preAmplifierLevel = ConfigField.of(1f);
    private ConfigField<Boolean> agcControl = ConfigField.of(true);
    private ConfigField<RCRTCParamsType.AudioScenario> audioScenario =
            ConfigField.of(RCRTCParamsType.AudioScenario.DEFAULT);
    private ConfigField<Boolean> agcLimiter = ConfigField.of(true);

    /**
     * Primitive getters unbox the stored value, so a field holding null throws here;
     * getAgcCompression returns the boxed Integer instead and passes null through.
     */
    public float getAgcTargetDbov() {
        return agcTargetDbov.getValue();
    }

    public boolean isHighPassFilter() {
        return highPassFilter.getValue();
    }

    public float getPreAmplifierLevel() {
        return preAmplifierLevel.getValue();
    }

    public RCRTCParamsType.AudioScenario getAudioScenario() {
        return audioScenario.getValue();
    }

    public boolean isPreAmplifier() {
        return preAmplifier.getValue();
    }

    public boolean isAgcControl() {
        return agcControl.getValue();
    }

    public boolean isEchoFilter() {
        return echoFilter.getValue();
    }

    public RCRTCParamsType.AECMode getEchoCancelMode() {
        return echoCancelMode.getValue();
    }

    public RCRTCParamsType.NSLevel getNoiseSuppressionLevel() {
        return noiseSuppressionLevel.getValue();
    }

    public RCRTCParamsType.NSMode getNoiseSuppressionMode() {
        return noiseSuppressionMode.getValue();
    }

    public Integer getAgcCompression() {
        return agcCompression.getValue();
    }

    /**
     * Appends fields in a fixed order as comma-separated key=value pairs inside braces; enum
     * fields print their getValue() code rather than their name, so every enum field must be
     * non-null. With the initial values it starts {isAGCLimiter=true, AGCTargetdbov=-3.0,
     * isHighPassFilters=true, ...
     */
    public String describe() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("isAGCLimiter=").append(agcLimiter.getValue()).append(", ");
        builder.append("AGCTargetdbov=").append(agcTargetDbov.getValue()).append(", ");
        builder.append("isHighPassFilters=").append(highPassFilter.getValue()).append(", ");
        builder.append("preAmplifierLevel=").append(preAmplifierLevel.getValue()).append(", ");
        builder.append("isPreAmplifier=").append(preAmplifier.getValue()).append(", ");
        builder.append("isAGCControl=").append(agcControl.getValue()).append(", ");
        builder.append("isEchoFilter=").append(echoFilter.getValue()).append(", ");
        builder.append("echoCancel=").append(echoCancelMode.getValue().getValue()).append(", ");
        builder.append("noiseSuppressionLevel=")
                .append(noiseSuppressionLevel.getValue().getValue())
                .append(", ");
        builder.append("noiseSuppression=")
                .append(noiseSuppressionMode.getValue().getValue())
                .append(", ");
        builder.append("agcCompression=").append(agcCompression.getValue()).append(", ");
        // audioScenario is printed under the audioEFCTMode key.
        builder.append("audioEFCTMode=").append(audioScenario.getValue().getValue()).append(", ");
        // audioBitrate and agcLimiter have no getter in this class, so this string is the only
        // place here that reads them.
        builder.append("audioBitrate=").append(audioBitrate.getValue());
        builder.append("}");
        return builder.toString();
    }

    /**
     * Overwrites local values from ServerConfig for every field except audioScenario and
     * agcLimiter, which keep whatever a preset or setter stored.
     */
    public void applyDefaults() {
        audioBitrate.setLocalValue(ServerConfig.getAudioBitRate());
        agcCompression.setLocalValue(ServerConfig.getAgcTargetDBOVAlt());
        // The server value is cast to float to match the field type.
        agcTargetDbov.setLocalValue((float) ServerConfig.getAgcTargetDBOV());
        highPassFilter.setLocalValue(ServerConfig.isHighPass());
        noiseSuppressionMode.setLocalValue(ServerConfig.getNoiseSuppressionMode());
        noiseSuppressionLevel.setLocalValue(ServerConfig.getNoiseSuppressionLevel());
        echoCancelMode.setLocalValue(ServerConfig.getEchoCancelMode());
        echoFilter.setLocalValue(ServerConfig.isEchoCancelFilterEnable());
        preAmplifier.setLocalValue(ServerConfig.isPreAmplifier());
        preAmplifierLevel.setLocalValue(ServerConfig.getPreAmplifierLevel());
        agcControl.setLocalValue(ServerConfig.isAgcControl());
    }

    /**
     * Every method works on the single config created with the builder, so build and both presets
     * return the same object, and later setter calls still change a config already handed out.
     */
    public static class ConfigBuilder extends Builder {

        private AudioStreamConfigImpl config = new AudioStreamConfigImpl();

        /**
         * Writes all thirteen fields, discarding earlier setter calls; since it returns the config
         * rather than the builder, a customised music config needs the preset first and setters
         * afterwards on a kept builder reference.
         */
        @Override
        public RCRTCAudioStreamConfig buildMusicMode() {
            // Differs from the default preset in bitrate 256 instead of 32, NS_LOW, AEC_MODE0,
            // pre-amplifier on, AGC control off and the MUSIC scenario.
            config.audioBitrate.setValue(256);
            config.agcCompression.setValue(9);
            config.agcTargetDbov.setValue(-3f);
            config.highPassFilter.setValue(true);
            config.noiseSuppressionMode.setValue(RCRTCParamsType.NSMode.NS_MODE0);
            config.noiseSuppressionLevel.setValue(RCRTCParamsType.NSLevel.NS_LOW);
            config.echoCancelMode.setValue(RCRTCParamsType.AECMode.AEC_MODE0);
            config.echoFilter.setValue(false);
            config.preAmplifier.setValue(true);
            config.preAmplifierLevel.setValue(1f);
            config.agcControl.setValue(false);
            config.audioScenario.setValue(RCRTCParamsType.AudioScenario.MUSIC);
            config.agcLimiter.setValue(true);
            return config;
        }

        /**
         * Restores the same values the field initialisers use, likewise overwriting all thirteen
         * fields.
         */
        @Override
        public RCRTCAudioStreamConfig buildDefaultMode() {
            config.audioBitrate.setValue(32);
            config.agcCompression.setValue(9);
            config.agcTargetDbov.setValue(-3f);
            config.highPassFilter.setValue(true);
            config.noiseSuppressionMode.setValue(RCRTCParamsType.NSMode.NS_MODE0);
            config.noiseSuppressionLevel.setValue(RCRTCParamsType.NSLevel.NS_MODERATE);
            config.echoCancelMode.setValue(RCRTCParamsType.AECMode.AEC_MODE2);
            config.echoFilter.setValue(false);
            config.preAmplifier.setValue(false);
            config.preAmplifierLevel.setValue(1f);
            config.agcControl.setValue(true);
            config.audioScenario.setValue(RCRTCParamsType.AudioScenario.DEFAULT);
            config.agcLimiter.setValue(true);
            return config;
        }

        /**
         * Returns the builder's config as is; fields never set keep their initial default-mode
         * values.
         */
        @Override
        public RCRTCAudioStreamConfig build() {
            return config;
        }

        @Override
        public Builder enableAGCLimiter(boolean isAgcLimiter) {
            config.agcLimiter.setValue(isAgcLimiter);
            return this;
        }

        /**
         * The int is widened to float, so -3 is stored as -3.0f; fractional targets cannot be
         * given through this method.
         */
        @Override
        public Builder setAGCTargetdbov(int targetdbov) {
            config.agcTargetDbov.setValue((float) targetdbov);
            return this;
        }

        @Override
        public Builder setPreAmplifierLevel(float preampLevel) {
            config.preAmplifierLevel.setValue(preampLevel);
            return this;
        }

        @Override
        public Builder setAGCCompression(int gain) {
            config.agcCompression.setValue(gain);
            return this;
        }

        @Override
        public Builder enableHighPassFilter(boolean isHighPass) {
            config.highPassFilter.setValue(isHighPass);
            return this;
        }

        @Override
        public Builder enablePreAmplifier(boolean isPreAmplifier) {
            config.preAmplifier.setValue(isPreAmplifier);
            return this;
        }

        /**
         * Sets agcControl, not agcLimiter; enableAGCLimiter sets that one.
         */
        @Override
        public Builder enableAGCControl(boolean agClimit) {
            config.agcControl.setValue(agClimit);
            return this;
        }

        @Override
        public Builder enableEchoFilter(boolean aecFilter) {
            config.echoFilter.setValue(aecFilter);
            return this;
        }

        @Override
        public Builder setEchoCancel(RCRTCParamsType.AECMode value) {
            config.echoCancelMode.setValue(value);
            return this;
        }

        @Override
        public Builder setNoiseSuppressionLevel(RCRTCParamsType.NSLevel value) {
            config.noiseSuppressionLevel.setValue(value);
            return this;
        }

        /**
         * No setters exist for audioBitrate or audioScenario; those change only through the
         * presets, and the bitrate also through applyDefaults.
         */
        @Override
        public Builder setNoiseSuppression(RCRTCParamsType.NSMode value) {
            config.noiseSuppressionMode.setValue(value);
            return this;
        }
    }
}
