/*
 * Runs a Camera1-based camera capturer. It picks a device by id, or by preference (front first,
 * then any other), initializes it on one shared SurfaceTextureHelper, and starts it with the
 * stored format and frame rate. Each start request's callback gets a single result through
 * notifyStartSuccess or notifyStartFailed, and both clear it; success comes from the capturer's
 * onCameraStarted event. The capturing flag is set by that event and cleared by stop, release, and
 * error, close or disconnect events. After release the enumerator is null, so every later start
 * fails with CAMERA_IS_RELEASED.
 */
package cn.rongcloud.rtc.camera;

import android.content.Context;
import android.text.TextUtils;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.Camera1Capturer;
import cn.rongcloud.rtc.core.Camera1Enumerator;
import cn.rongcloud.rtc.core.CameraEnumerator;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.core.CapturerObserver;
import cn.rongcloud.rtc.core.EglBase;
import cn.rongcloud.rtc.core.SurfaceTextureHelper;
import cn.rongcloud.rtc.core.VideoFrame;
import cn.rongcloud.rtc.utils.FinLog;

public class CameraManagerImpl implements CameraManager {

  private CapturerObserver capturerObserver;
  private CameraEnumerator cameraEnumerator;
  private int videoFormat = 0;
  private final String tag = "CameraManagerImpl";
  /**
   * Updated only inside createCapturer, so it stays 0 until a capturer has been created, and
   * switchCameraById refuses to switch until then.
   */
  private int deviceCount;
  private CameraVideoCapturer cameraCapturer;
  private SurfaceTextureHelper surfaceTextureHelper;
  /**
   * Written by camera events and stopCapture; startCameraCapture treats true as already started
   * and does not restart.
   */
  private boolean capturing;
  private Context context;
  /**
   * Pending callback of the current start request; it is cleared after one result, so a camera
   * error after a successful start only logs and clears the flag.
   */
  private IRCRTCResultDataCallback<Boolean> startCallback;
  /**
   * Stays -1 until setFrameRate is called; it is passed unchanged to the capturer on every start,
   * next to videoFormat.
   */
  private int frameRate = -1;

  public CameraManagerImpl(boolean captureToTextureMode, EglBase.Context context,
      Context applicationObject) {
    FinLog.d(tag, "videoConfig: isCaptureToTextureAvailable :" + captureToTextureMode);
    cameraEnumerator = new Camera1Enumerator(captureToTextureMode);
    // One helper on a thread named CaptureThread serves every capturer this instance creates;
    // release disposes it.
    this.surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", context);
    this.context = applicationObject;
  }

  /**
   * Returns null after reporting a failure. Example: id -1 with devices [back, front] skips the
   * back camera and picks front; id 5 with no name yields CAMERA_ID_NOT_AVAILABLE. deviceCount is
   * refreshed before the id check, even when that check fails.
   */
  private CameraVideoCapturer createCapturer(int cameraId) {
    if (cameraEnumerator == null) {
      notifyStartFailed(RTCErrorCode.CAMERA_IS_RELEASED);
      return null;
    }
    final String[] deviceNames = cameraEnumerator.getDeviceNames();
    deviceCount = deviceNames.length;
    FinLog.v(tag, "Looking for front facing cameras. numberOfCameras = " + deviceCount);
    String devName = null;
    // -1 表示使用默认摄像头
    if (cameraId != -1) {
      // The name comes from the static lookup by id, not from the deviceNames array read above.
      devName = Camera1Enumerator.getDeviceName(cameraId);
      if (TextUtils.isEmpty(devName)) {
        FinLog.d(tag, "createCameraCapture: cameraId not available, cameraId is " + cameraId);
        notifyStartFailed(RTCErrorCode.CAMERA_ID_NOT_AVAILABLE);
        return null;
      }
    }
    if (!TextUtils.isEmpty(devName)) {
      return createCapturerByName(devName);
    }
    // 默认寻找顺序 前置 > 后置
    // First, try to find front facing camera
    for (String deviceName : deviceNames) {
      if (cameraEnumerator.isFrontFacing(deviceName)) {
        FinLog.v(tag, "Creating front facing camera capturer. deviceName : " + deviceName);
        return createCapturerByName(deviceName);
      }
    }

    // Front facing camera not found, try something else
    FinLog.v(tag, "Looking for other cameras.");
    // Reached only when no front camera exists; it takes the first other device, and an empty
    // device list falls through to NO_CAMERA_DEVICE.
    for (String deviceName : deviceNames) {
      if (!cameraEnumerator.isFrontFacing(deviceName)) {
        FinLog.v(tag, "Creating other camera capturer.");
        return createCapturerByName(deviceName);
      }
    }
    FinLog.e(tag, "No camera found for this device!");
    notifyStartFailed(RTCErrorCode.NO_CAMERA_DEVICE);
    return null;
  }

  /**
   * Clears the callback even when none is set, so at most one result is reported per start
   * request.
   */
  private void notifyStartFailed(RTCErrorCode errorCode) {
    FinLog.e(tag, "onStartCameraFailed: " + errorCode);
    if (startCallback != null) {
      startCallback.onFailed(errorCode);
    }
    startCallback = null;
  }

  private CameraVideoCapturer createCapturerByName(String deviceName) {
    // The events handler writes this instance's capturing flag and callback, so events from any
    // capturer it created affect the current state.
    CameraVideoCapturer cameraCapturer =
        cameraEnumerator.createCapturer(deviceName, new CameraVideoCapturer.CameraEventsHandler() {
          @Override
          public void onCameraError(String errorDescription) {
            FinLog.v(tag, "onCameraError: " + errorDescription);
            capturing = false;
            notifyStartFailed(RTCErrorCode.OPEN_CAMERA_FAILED);
          }

          @Override
          public void onCameraDisconnected() {
            FinLog.v(tag, "onCameraDisconnected");
            capturing = false;
          }

          @Override
          public void onCameraFreezed(String errorDescription) {
            FinLog.v(tag, "onCameraFreezed: " + errorDescription);
          }

          @Override
          public void onCameraOpening(String cameraName) {
            FinLog.v(tag, "onCameraOpening: " + cameraName);
          }

          @Override
          public void onFirstFrameAvailable() {
            FinLog.v(tag, "onFirstFrameAvailable");
          }

          @Override
          public void onCameraClosed() {
            FinLog.v(tag, "onCameraClosed");
            capturing = false;
          }

          @Override
          public void onCameraStarted() {
            FinLog.v(tag, "onCameraStarted");
            capturing = true;
            notifyStartSuccess();
          }
        });
    // The forwarding observer reads capturerObserver on every call, so a later setCapturerObserver
    // takes effect on a running capturer, and a null observer drops frames.
    cameraCapturer.initialize(surfaceTextureHelper, context, new CapturerObserver() {
      @Override
      public void onCapturerStarted(boolean success) {
        if (capturerObserver != null) {
          capturerObserver.onCapturerStarted(success);
        }
      }

      @Override
      public void onCapturerStopped() {
        if (capturerObserver != null) {
          capturerObserver.onCapturerStopped();
        }
      }

      @Override
      public void onFrameCaptured(VideoFrame frame) {
        if (capturerObserver != null) {
          capturerObserver.onFrameCaptured(frame);
        }
      }
    });
    return cameraCapturer;
  }

  private void notifyStartSuccess() {
    if (startCallback != null) {
      // The reported value is whether the current capturer's camera faces front, computed when the
      // start succeeds.
      startCallback.onSuccess(isFrontFacing());
    }
    startCallback = null;
  }

  /**
   * 开启摄像头采集，若当前已在采集则直接回调成功
   *
   * @param cameraId 需要开启的摄像头
   * @param width 需要采集的视频宽
   * @param height 需要采集的视频高
   * @param fps 需要采集的帧率
   */
  @SuppressWarnings("SuspiciousNameCombination")
  private void startCameraCapture(int cameraId, int width, int height, int fps) {
    if (cameraEnumerator == null) {
      notifyStartFailed(RTCErrorCode.CAMERA_IS_RELEASED);
      return;
    }

    // Reports success without restarting, even when the requested id, size or rate differ from the
    // running capture.
    if (isCapturing()) {
      notifyStartSuccess();
      return;
    }
    CameraVideoCapturer cameraCapturer = this.cameraCapturer;
    if (cameraCapturer != null) {
      String newName = null;
      boolean differentCamera = false;
      // Only an explicit id can change cameras. Example: capturer on camera 0 and id 1 gives
      // different names, so a new capturer is made; id -1 reuses the current one.
      if (cameraId != -1) {
        newName = Camera1Enumerator.getDeviceName(cameraId);
        if (!TextUtils.isEmpty(newName)) {
          // The cast assumes every capturer came from the Camera1 enumerator.
          differentCamera = !TextUtils.equals(((Camera1Capturer) cameraCapturer).getCameraName(),
              newName);
        } else {
          FinLog.d(tag, "startCameraCapture: cameraId not available, cameraId is " + cameraId);
          notifyStartFailed(RTCErrorCode.CAMERA_ID_NOT_AVAILABLE);
          return;
        }
      }
      if (differentCamera) {
        cameraCapturer = createCapturer(cameraId);
      }
    } else {
      cameraCapturer = createCapturer(cameraId);
    }
    // Assigned even when creation failed, so the field is then null and focus, exposure and switch
    // calls become no-ops.
    this.cameraCapturer = cameraCapturer;
    if (cameraCapturer == null) {
      return;
    }
    // Success is not reported here; it arrives later through onCameraStarted.
    cameraCapturer.startCapture(width, height, fps, videoFormat, frameRate);
  }

  @Override
  public boolean isFocusAreaSupported() {
    return cameraCapturer != null && cameraCapturer.isAreaFocusSupported();
  }

  @Override
  public boolean isExposureAreaSupported() {
    return cameraCapturer != null && cameraCapturer.isAreaExposureSupported();
  }

  /**
   * 本地视频区域对焦
   *
   * @param xRatio x轴焦点占视图的比例位置 0.0~1.0
   * @param yRatio y轴焦点占视图的比例位置 0.0~1.0
   *
   * @return 执行结果
   */
  @Override
  public boolean startFocus(float xRatio, float yRatio) {
    return cameraCapturer != null && cameraCapturer.startFocusOn(xRatio, yRatio);
  }

  /**
   * 本地视频区域曝光
   *
   * @param xRatio x轴焦点占视图的比例位置 0.0~1.0
   * @param yRatio y轴焦点占视图的比例位置 0.0~1.0
   *
   * @return 执行结果
   */
  @Override
  public boolean startExposure(float xRatio, float yRatio) {
    return cameraCapturer != null && cameraCapturer.startExposureOn(xRatio, yRatio);
  }

  @Override
  public boolean isFrontFacing() {
    // False before any capturer exists and after release.
    if (cameraCapturer == null || cameraEnumerator == null) {
      return false;
    }
    String cameraName = ((Camera1Capturer) cameraCapturer).getCameraName();
    return cameraEnumerator.isFrontFacing(cameraName);
  }

  @Override
  public void setFrameRate(int frameRate) {
    this.frameRate = frameRate;
  }

  @Override
  public boolean isCapturing() {
    return capturing;
  }

  @Override
  public void release() {
    // Stops while the capturer still exists, then disposes it and the helper; nulling the
    // enumerator makes later starts fail.
    stopCapture();
    capturerObserver = null;
    cameraEnumerator = null;
    if (cameraCapturer != null) {
      cameraCapturer.dispose();
    }
    cameraCapturer = null;
    if (surfaceTextureHelper != null) {
      surfaceTextureHelper.dispose();
    }
    surfaceTextureHelper = null;
    capturing = false;
  }

  @Override
  public void setVideoFormat(int format) {
    videoFormat = format;
  }

  @Override
  public void stopCapture() {
    // Cleared before the stop call so isCapturing is false right away, including when the stop is
    // interrupted.
    capturing = false;
    final CameraVideoCapturer cameraCapturer = this.cameraCapturer;
    if (cameraCapturer != null) {
      try {
        cameraCapturer.stopCapture();
      } catch (InterruptedException e) {
        // Restores the interrupt flag that the caught exception cleared.
        Thread.currentThread().interrupt();
        e.printStackTrace();
      }
    }
  }

  @Override
  public void switchCamera(int cameraId, boolean focusfromstart,
      CameraVideoCapturer.CameraSwitchHandler handler) {
    // Only the id and handler are passed on.
    switchCameraById(cameraId, handler);
  }

  @Override
  public void switchCameraDefault(CameraVideoCapturer.CameraSwitchHandler handler) {
    switchCameraById(-1, handler);
  }

  /**
   * 切换指定id的摄像头
   *
   * @param cameraId 指定新的摄像头ID
   * @param handler 切换回调
   */
  private void switchCameraById(int cameraId, CameraVideoCapturer.CameraSwitchHandler handler) {
    CameraVideoCapturer cameraCapturer = this.cameraCapturer;
    // Fails through the handler when fewer than two devices were counted at the last capturer
    // creation, or no capturer exists.
    if (deviceCount < 2 || cameraCapturer == null) {
      if (handler != null) {
        handler.onCameraSwitchError(
            "No video is sent or only one camera is available or error happened.");
      }
      return;
    }
    FinLog.v(tag, "Switch camera");

    // Id -1 passes null instead of a device name.
    cameraCapturer.switchCamera(cameraId == -1
        ? null
        : Camera1Enumerator.getDeviceName(cameraId), handler);
  }

  @Override
  public void startCapture(int w, int h, int fps, IRCRTCResultDataCallback<Boolean> callback) {
    // Stored before starting, so failures reported synchronously during the start still reach this
    // callback; an earlier callback that has not yet had its result is replaced and never called.
    this.startCallback = callback;
    startCameraCapture(-1, w, h, fps);
  }

  @Override
  public void startCaptureWithId(int cameraId, int w, int h, int fps,
      IRCRTCResultDataCallback<Boolean> callback) {
    this.startCallback = callback;
    startCameraCapture(cameraId, w, h, fps);
  }

  @Override
  public void restartCapture(int w, int h, int fps) {
    // Does nothing when no capturer exists. stopCapture clears capturing, so startCameraCapture
    // does not short-circuit, and id -1 reuses the current camera with the new size and rate; no
    // new callback is set.
    CameraVideoCapturer cameraCapturer = this.cameraCapturer;
    if (cameraCapturer != null) {
      stopCapture();
      startCameraCapture(-1, w, h, fps);
    }
  }

  @Override
  public void setCapturerObserver(CapturerObserver observer) {
    capturerObserver = observer;
  }
}
