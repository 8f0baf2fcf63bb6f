package cn.rongcloud.rtc.camera;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.core.CapturerObserver;

public interface CameraManager {

  /**
   * 停止采集
   */
  void stopCapture();

  /**
   * 停止采集，会释放相机资源
   */
  void release();

  /**
   * 开启相机采集
   *
   * @param w 采集的宽
   * @param h 采集的高
   * @param fps 采集的帧率
   * @param callback 状态回调
   * @see #setCapturerObserver(CapturerObserver)
   * @see #stopCapture()
   * @see #release()
   */
  void startCapture(int w, int h, int fps, IRCRTCResultDataCallback<Boolean> callback);

  /**
   * 根据应用收集的摄像头ID，开启相机采集。<br/> 如果ID不存在将返回错误码{@link cn.rongcloud.rtc.base.RTCErrorCode#CAMERA_ID_NOT_AVAILABLE}
   *
   * @param cameraId 摄像头ID
   * @param w 采集的宽
   * @param h 采集的高
   * @param fps 采集的帧率
   * @param callback 状态回调
   * @see #setCapturerObserver(CapturerObserver)
   * @see #stopCapture()
   * @see #release()
   */
  void startCaptureWithId(int cameraId, int w, int h, int fps, IRCRTCResultDataCallback<Boolean> callback);

  /**
   * 重新开启切换分辨率后的采集
   *
   * @param w 切换后的采集分辨率宽
   * @param h 切换后的采集分辨率高
   * @param fps 切换后的采集帧率
   */
  void restartCapture(int w, int h, int fps);

  /**
   * 设置当前视频帧的观察者
   *
   * @param observer 视频帧观察者
   */
  void setCapturerObserver(CapturerObserver observer);

  /**
   * 判断当前采集使用的摄像头是否是前置摄像头
   *
   * @return 是否是前置摄像头
   */
  boolean isFrontFacing();

  /**
   * 切换摄像头
   *
   * @param handler 切换结果的回调
   */
  void switchCameraDefault(CameraVideoCapturer.CameraSwitchHandler handler);

  void switchCamera(int cameraId, boolean focusfromstart, CameraVideoCapturer.CameraSwitchHandler handler);

  /**
   * 设置采集自定义采集帧率，应该在摄像头采集前进行设置，不支持运行中动态设置
   *
   * @param frameRate 设置的采集帧率
   */
  void setFrameRate(int frameRate);

  /**
   * 设置采集帧格式，应该在摄像头采集前进行设置，不支持运行中动态设置
   *
   * @param format 采集帧格式
   */
  void setVideoFormat(int format);

  /**
   * 本地视频区域曝光
   *
   * @param xRatio x轴焦点占视图的比例位置 0.0~1.0
   * @param yRatio y轴焦点占视图的比例位置 0.0~1.0
   *
   * @return 执行结果
   */
  boolean startExposure(float xRatio, float yRatio);

  /**
   * 本地视频区域对焦
   *
   * @param xRatio x轴焦点占视图的比例位置 0.0~1.0
   * @param yRatio y轴焦点占视图的比例位置 0.0~1.0
   *
   * @return 执行结果
   */
  boolean startFocus(float xRatio, float yRatio);

  /**
   * 当前采集的摄像头是否支持曝光
   *
   * @return 是否支持曝光
   */
  boolean isExposureAreaSupported();

  /**
   * 当前采集的摄像头是否支持对焦
   *
   * @return 是否支持对焦
   */
  boolean isFocusAreaSupported();

  /**
   * 采集是否启动
   *
   * @return 采集是否启动
   */
  boolean isCapturing();
}
