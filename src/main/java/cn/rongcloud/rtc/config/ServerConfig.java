/*
 * Keeps audio and video engine settings in the shared RongRTCSessionManager key-value store. Each
 * static getter reads one key from the singleton instance and falls back to a built-in default
 * when nothing is stored. applyJson copies fields from a JSON object into whichever manager it is
 * given. Enum settings arrive in the JSON as integers, are stored as constant names, and the
 * getters turn those names back with Enum.valueOf. The getters see applied values only when
 * applyJson is handed the same store the singleton reads.
 */
package cn.rongcloud.rtc.config;

import android.util.Log;

import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.utils.RongRTCSessionManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerConfig {
  /**
   * Every getter has this shape, one key and one default; with an empty store this returns 48000.
   */
  public static int getAudioSampleRate() {
    return RongRTCSessionManager.getInstance().getInt("audioSampleRate", 48000);
  }

  public static boolean isAgcControl() {
    return RongRTCSessionManager.getInstance().getBool("agcControl", true);
  }

  public static int getAgcTargetDBOV() {
    return RongRTCSessionManager.getInstance().getInt("agcTargetDBOV", -3);
  }

  public static boolean isHighPass() {
    return RongRTCSessionManager.getInstance().getBool("highPass", true);
  }

  /**
   * Reads the agcCompression key, which applyJson fills from the JSON field of the same name; the
   * default is 9.
   */
  public static int getAgcTargetDBOVAlt() {
    return RongRTCSessionManager.getInstance().getInt("agcCompression", 9);
  }

  public static boolean isPreAmplifier() {
    return RongRTCSessionManager.getInstance().getBool("preAmplifier", true);
  }

  public static float getPreAmplifierLevel() {
    return RongRTCSessionManager.getInstance().getFloat("preAmplifierLevel", 1.0f);
  }

  /**
   * Enum.valueOf needs the stored string to equal a constant name exactly, as applyJson writes it
   * through name(); any other string makes it throw IllegalArgumentException. With nothing stored,
   * the default NS_MODE0 name round-trips to NS_MODE0.
   */
  public static RCRTCParamsType.NSMode getNoiseSuppressionMode() {
    return RCRTCParamsType.NSMode.valueOf(
        RongRTCSessionManager.getInstance()
            .getString("noiseSuppression", RCRTCParamsType.NSMode.NS_MODE0.name()));
  }

  public static RCRTCParamsType.NSLevel getNoiseSuppressionLevel() {
    return RCRTCParamsType.NSLevel.valueOf(
        RongRTCSessionManager.getInstance()
            .getString("noiseSuppressionLevel", RCRTCParamsType.NSLevel.NS_MODERATE.name()));
  }

  /**
   * Same name round-trip as the noise settings; an empty store yields AEC_MODE2.
   */
  public static RCRTCParamsType.AECMode getEchoCancelMode() {
    return RCRTCParamsType.AECMode.valueOf(
        RongRTCSessionManager.getInstance()
            .getString("echoCancel", RCRTCParamsType.AECMode.AEC_MODE2.name()));
  }

  public static boolean isEchoCancelFilterEnable() {
    return RongRTCSessionManager.getInstance().getBool("echoCancelFilterEnable", false);
  }

  public static boolean isStereoEnable() {
    return RongRTCSessionManager.getInstance().getBool("stereoEnable", false);
  }

  public static int getAudioBitRate() {
    return RongRTCSessionManager.getInstance().getInt("audioBitRate", 32);
  }

  public static boolean isHighProfile() {
    return RongRTCSessionManager.getInstance().getBool("highProfile", false);
  }

  public static boolean isHwEncode() {
    return RongRTCSessionManager.getInstance().getBool("hwEncode", true);
  }

  public static boolean isHwDecode() {
    return RongRTCSessionManager.getInstance().getBool("hwDecode", true);
  }

  public static int getEncodeColor() {
    return RongRTCSessionManager.getInstance()
        .getInt("encodeColor", 0);
  }

  public static int getDecodeColor() {
    return RongRTCSessionManager.getInstance()
        .getInt("decodeColor", 0);
  }

  /**
   * The value is read back by name with the String form of valueOf; the default is CBR.
   */
  public static RCRTCParamsType.VideoBitrateMode getEncodeBitRateMode() {
    return RCRTCParamsType.VideoBitrateMode.valueOf(
        RongRTCSessionManager.getInstance()
            .getString("encodeBitRateMode", RCRTCParamsType.VideoBitrateMode.CBR.name()));
  }

  public static boolean isUseAudioRecorder() {
    return RongRTCSessionManager.getInstance().getBool("useAudioRecorder", true);
  }

  public static boolean isTextureEnable() {
    return RongRTCSessionManager.getInstance().getBool("textureEnable", true);
  }

  public static int getHwEncoderFrameRate() {
    return RongRTCSessionManager.getInstance().getInt("hwEncoderFrameRate", 30);
  }

  /**
   * A field is copied only when isNull is false, which in org.json covers both a missing key and
   * an explicit JSON null, so either case keeps the earlier stored value; for example
   * {"hwEncode":false} changes hwEncode alone. Writes reach the store one by one in this order, so
   * a JSONException partway through leaves earlier fields written and later ones unchanged.
   */
  public static void applyJson(RongRTCSessionManager sessionManager, String json) {
    try {
      // Malformed text throws here, before anything is written.
      JSONObject object = new JSONObject(json);
      // stream
      if (!object.isNull("minRate")) {
        // getInt also accepts a numeric string such as "640", but a non-numeric value throws
        // JSONException and ends the whole apply.
        sessionManager.putInt("minRate", object.getInt("minRate"));
      }
      if (!object.isNull("maxRate")) {
        sessionManager.putInt("maxRate", object.getInt("maxRate"));
      }
      if (!object.isNull("videoWidth")) {
        sessionManager.putInt("videoWidth", object.getInt("videoWidth"));
      }
      if (!object.isNull("videoHeight")) {
        sessionManager.putInt("videoHeight", object.getInt("videoHeight"));
      }
      if (!object.isNull("videoFps")) {
        sessionManager.putInt("videoFps", object.getInt("videoFps"));
      }

      // audio
      if (!object.isNull("audioSampleRate")) {
        sessionManager.putInt("audioSampleRate", object.getInt("audioSampleRate"));
      }
      if (!object.isNull("audioBitRate")) {
        sessionManager.putInt("audioBitRate", object.getInt("audioBitRate"));
      }
      // engine
      if (!object.isNull("agcControl")) {
        // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case;
        // anything else throws JSONException.
        sessionManager.putBool("agcControl", object.getBoolean("agcControl"));
      }
      if (!object.isNull("agcTargetDBOV")) {
        sessionManager.putInt("agcTargetDBOV", object.getInt("agcTargetDBOV"));
      }
      if (!object.isNull("agcCompression")) {
        sessionManager.putInt("agcCompression", object.getInt("agcCompression"));
      }

      if (!object.isNull("preAmplifier")) {
        sessionManager.putBool("preAmplifier", object.getBoolean("preAmplifier"));
      }
      if (!object.isNull("preAmplifierLevel")) {
        // The double is narrowed to float, so 1.5 is stored as 1.5f, while 0.1 keeps only float
        // precision.
        sessionManager.putFloat(
            "preAmplifierLevel", (float) object.getDouble("preAmplifierLevel"));
      }

      if (!object.isNull("echoCancel")) {
        // parseValue maps the integer to an AECMode, and its name is stored so that
        // getEchoCancelMode can parse it back.
        sessionManager.putString(
            "echoCancel",
            RCRTCParamsType.AECMode.parseValue(object.getInt("echoCancel")).name());
      }
      if (!object.isNull("highPass")) {
        sessionManager.putBool("highPass", object.getBoolean("highPass"));
      }

      if (!object.isNull("echoCancelFilterEnable")) {
        sessionManager.putBool(
            "echoCancelFilterEnable", object.getBoolean("echoCancelFilterEnable"));
      }

      if (!object.isNull("noiseSuppression")) {
        // Same int-to-name mapping as echoCancel, so getNoiseSuppressionMode reads a valid
        // constant name.
        sessionManager.putString(
            "noiseSuppression",
            RCRTCParamsType.NSMode.parseValue(object.getInt("noiseSuppression")).name());
      }
      if (!object.isNull("noiseSuppressionLevel")) {
        sessionManager.putString(
            "noiseSuppressionLevel",
            RCRTCParamsType.NSLevel.parseValue(object.getInt("noiseSuppressionLevel")).name());
      }

      if (!object.isNull("stereoEnable")) {
        sessionManager.putBool("stereoEnable", object.getBoolean("stereoEnable"));
      }
      if (!object.isNull("textureEnable")) {
        sessionManager.putBool("textureEnable", object.getBoolean("textureEnable"));
      }
      if (!object.isNull("highProfile")) {
        sessionManager.putBool("highProfile", object.getBoolean("highProfile"));
      }
      if (!object.isNull("hwEncode")) {
        sessionManager.putBool("hwEncode", object.getBoolean("hwEncode"));
      }

      if (!object.isNull("hwDecode")) {
        sessionManager.putBool("hwDecode", object.getBoolean("hwDecode"));
      }
      if (!object.isNull("encodeColor")) {
        sessionManager.putInt("encodeColor", object.getInt("encodeColor"));
      }
      if (!object.isNull("decodeColor")) {
        sessionManager.putInt("decodeColor", object.getInt("decodeColor"));
      }
      if (!object.isNull("hwEncoderFrameRate")) {
        sessionManager.putInt("hwEncoderFrameRate", object.getInt("hwEncoderFrameRate"));
      }
      if (!object.isNull("hwEncoderKeyFrameInterval")) {
        sessionManager.putInt(
            "hwEncoderKeyFrameInterval", object.getInt("hwEncoderKeyFrameInterval"));
      }
      if (!object.isNull("encodeBitRateMode")) {
        // The int is converted through a VideoBitrateMode.valueOf overload that takes an int,
        // while getEncodeBitRateMode reads the stored name back with the String form.
        sessionManager.putString(
            "encodeBitRateMode",
            RCRTCParamsType.VideoBitrateMode.valueOf(object.getInt("encodeBitRateMode")).name());
      }
      if (!object.isNull("useAudioRecorder")) {
        sessionManager.putBool("useAudioRecorder", object.getBoolean("useAudioRecorder"));
      }
      if (!object.isNull("audioSource")) {
        sessionManager.putInt("audioSource", object.getInt("audioSource"));
      }
    } catch (JSONException e) {
      // Only JSONException is caught here; an exception thrown by the enum conversions above
      // propagates to the caller.
      e.printStackTrace();
      // The failure is logged under the tag RCServerConfig, and nothing is rolled back.
      Log.e("RCServerConfig", "valueFromJson: " + e.toString());
    }
  }
}
