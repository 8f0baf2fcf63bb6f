/*
 * Drives a camera through a CameraManager and exposes it as a video output stream. It starts,
 * stops, switches and reconfigures capture, logs each step through ReportUtil, and returns results
 * through RTCEngine callbacks. The constructor registers the stream as the manager's capturer
 * observer. Captured frames therefore arrive in onFrameCaptured, where an optional frame listener
 * may rewrite the buffer in place before the superclass and an optional CameraOutputListener see
 * it. View mirroring combines the stored preview flag with the camera facing reported after a
 * start or switch. Once release has nulled the manager, camera calls report CAMERA_IS_RELEASED,
 * log, or return false.
 */
package cn.rongcloud.rtc.stream.impl;

import android.opengl.Matrix;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoSource;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.NV21Buffer;
import cn.rongcloud.rtc.core.OesToRgbFilter;
import cn.rongcloud.rtc.core.RendererCommon;
import cn.rongcloud.rtc.core.TextureBufferImpl;
import cn.rongcloud.rtc.core.VideoFrame;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.engine.RTCEngine;
import cn.rongcloud.rtc.camera.CameraManager;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.ReportUtil;

/**
 * Camera-backed output stream; the frame-processing fields below are scratch state reused from one
 * captured frame to the next.
 */
public class CameraOutputStreamImpl extends VideoOutputStream
        implements RCRTCCameraOutputStream {

    /**
     * Set to null by release; every method checks it first, so calls after release take their
     * failure path instead of throwing.
     */
    private CameraManager cameraManager;

    /**
     * Defaults to true, so a front camera preview is mirrored unless the caller turns this off.
     */
    private boolean previewMirror = true;

    /**
     * Set by setVideoFrameListener and cleared by cleanup; while null, dispatchFrame returns at
     * once and frames pass through unchanged.
     */
    private IRCRTCVideoOutputFrameListener videoOutputFrameListener;
    /**
     * Last result of the listener; it is non-null only when the listener returned a replacement
     * frame for the current capture.
     */
    private RCRTCVideoFrame processedFrame;
    private TextureBufferImpl textureBuffer;
    /**
     * Created lazily on the first texture frame that reaches a listener, and destroyed in release.
     */
    private OesToRgbFilter oesFilter;
    /**
     * Single frame object refilled for every dispatched capture, so the listener must not keep it
     * past its call.
     */
    private RCRTCVideoFrame rgbFrame;
    private NV21Buffer nv21Buffer;

    /**
     * Secondary receiver for mute, capture start/stop and frame events; each forward happens after
     * the superclass has handled the event.
     */
    private CameraOutputListener outputListener;

    public CameraOutputStreamImpl(String streamId, CameraManager cameraManager) {
        super("RongCloudRTC",streamId);
        this.cameraManager = cameraManager;
        // After this call the manager's capture events reach onCapturerStarted, onCapturerStopped
        // and onFrameCaptured below.
        this.cameraManager.setCapturerObserver(this);
    }

    @Override
    public void startCamera(IRCRTCResultDataCallback<Boolean> callback) {
        // Logs -1 as the camera id because this overload lets the manager pick the camera.
        ReportUtil.appTask(ReportUtil.TAG.STARTCAPTURE, "cameraId", -1);
        if (cameraManager == null) {
            ReportUtil.appError(
                    ReportUtil.TAG.STARTCAPTURE, RTCErrorCode.CAMERA_IS_RELEASED);
            RTCEngine.getInstance().notifyFailed(RTCErrorCode.CAMERA_IS_RELEASED, callback);
            return;
        }
        // Width, height and fps come from the stream's current capture settings, which
        // setVideoConfig changes.
        cameraManager.startCapture(
                getCaptureWidth(),
                getCaptureHeight(),
                getCaptureFps().getFps(),
                new IRCRTCResultDataCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isFront) {
                        ReportUtil.appRes(
                                ReportUtil.TAG.STARTCAPTURE,
                                "isFront",
                                isFront);
                        RTCEngine.getInstance().notifySuccess(isFront, callback);
                        // The reported facing is used as the camera half of the mirror rule, so a
                        // back camera is never mirrored whatever the preview flag says.
                        updateMirror(isFront);
                        // Passes false here, while stopCamera passes true for the same engine
                        // notification.
                        RTCEngine.getInstance().onCameraStateChanged(CameraOutputStreamImpl.this, false);
                    }

                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        ReportUtil.appError(ReportUtil.TAG.STARTCAPTURE, errorCode);
                        RTCEngine.getInstance().notifyFailed(errorCode, callback);
                    }
                });
    }

    @Override
    public synchronized void mute(boolean mute) {
        // The superclass is muted first, then the secondary listener is told, under this object's
        // lock.
        super.mute(mute);
        if (outputListener != null) {
            outputListener.mute(mute);
        }
    }

    @Override
    public void startCamera(
            int cameraId, boolean cameraPreviewMirror, IRCRTCResultDataCallback<Boolean> callback) {
        ReportUtil.appTask(ReportUtil.TAG.STARTCAPTURE, "cameraId", cameraId);
        if (cameraManager == null) {
            ReportUtil.appError(
                    ReportUtil.TAG.STARTCAPTURE, RTCErrorCode.CAMERA_IS_RELEASED);
            RTCEngine.getInstance().notifyFailed(RTCErrorCode.CAMERA_IS_RELEASED, callback);
            return;
        }
        // The flag is stored before capture starts so that updateMirror in onSuccess combines it
        // with the reported facing.
        setPreviewMirror(cameraPreviewMirror);
        cameraManager.startCaptureWithId(
                cameraId,
                getCaptureWidth(),
                getCaptureHeight(),
                getCaptureFps().getFps(),
                new IRCRTCResultDataCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isFront) {
                        ReportUtil.appRes(
                                ReportUtil.TAG.STARTCAPTURE,
                                "isFront",
                                isFront);
                        RTCEngine.getInstance().notifySuccess(isFront, callback);
                        updateMirror(isFront);
                        RTCEngine.getInstance().onCameraStateChanged(CameraOutputStreamImpl.this, false);
                    }

                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        ReportUtil.appError(ReportUtil.TAG.STARTCAPTURE, errorCode);
                        RTCEngine.getInstance().notifyFailed(errorCode, callback);
                    }
                });
    }

    @Override
    public void switchCamera(final CameraVideoCapturer.CameraSwitchHandler handler) {
        ReportUtil.appTask(ReportUtil.TAG.SWITCHCAMERA, "cameraId", -1);
        if (cameraManager != null) {
            // The caller's handler is wrapped so that results are logged, delivered through the
            // engine callback queue and applied to the view mirror.
            cameraManager.switchCameraDefault(wrapSwitchHandler(handler));
        } else {
            ReportUtil.appError(
                    ReportUtil.TAG.SWITCHCAMERA, RTCErrorCode.CAMERA_IS_RELEASED);
            // A null handler is allowed; the failure is then only logged.
            if (handler != null) {
                RTCEngine.getInstance()
                        .postCallback(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        handler.onCameraSwitchError(
                                                RTCErrorCode.CAMERA_IS_RELEASED.getReason());
                                    }
                                });
            }
        }
    }

    @Override
    public void switchCamera(
            int cameraId,
            boolean cameraPreviewMirror,
            final CameraVideoCapturer.CameraSwitchHandler handler) {
        ReportUtil.appTask(ReportUtil.TAG.SWITCHCAMERA, "cameraId", -1);
        if (cameraManager != null) {
            // The preview flag is passed to the manager here rather than stored in previewMirror,
            // so updateMirror after the switch still uses the old stored flag.
            cameraManager.switchCamera(cameraId, cameraPreviewMirror, wrapSwitchHandler(handler));
        } else {
            ReportUtil.appError(
                    ReportUtil.TAG.SWITCHCAMERA, RTCErrorCode.CAMERA_IS_RELEASED);
            if (handler != null) {
                RTCEngine.getInstance()
                        .postCallback(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        handler.onCameraSwitchError(
                                                RTCErrorCode.CAMERA_IS_RELEASED.getReason());
                                    }
                                });
            }
        }
    }

    /**
     * Returns an adapter that logs each outcome and posts the caller's callback through
     * RTCEngine.postCallback; a null handler still gets logging and mirror updates.
     */
    private CameraVideoCapturer.CameraSwitchHandler wrapSwitchHandler(
            final CameraVideoCapturer.CameraSwitchHandler handler) {

        return new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(final boolean isFront) {
                ReportUtil.appRes(
                        ReportUtil.TAG.SWITCHCAMERA,
                        "code|isFront",
                        0,
                        isFront);
                if (handler != null) {
                    RTCEngine.getInstance()
                            .postCallback(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            handler.onCameraSwitchDone(isFront);
                                        }
                                    });
                }
                // Runs directly on the thread that reported the switch, not inside the posted
                // task, so the mirror can change before the caller's callback runs.
                updateMirror(isFront);
            }

            @Override
            public void onCameraSwitchError(final String errorDescription) {
                // The switch handler only supplies a text description, so the error is logged
                // under the UnknownError code with that text.
                ReportUtil.appError(
                        ReportUtil.TAG.SWITCHCAMERA,
                        "code|desc",
                        RTCErrorCode.UnknownError.getValue(),
                        errorDescription);
                if (handler != null) {
                    RTCEngine.getInstance()
                            .postCallback(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            handler.onCameraSwitchError(errorDescription);
                                        }
                                    });
                }
            }
        };
    }

    // The view is mirrored only when both the camera and the preview setting ask for it
    private void updateMirror(boolean cameraMirror) {
        // Without a view there is nothing to mirror; setVideoView applies the flag again once a
        // view arrives.
        if (videoView != null) {
            videoView.setMirror(cameraMirror && previewMirror);
        }
    }

    @Override
    public void stopCamera() {
        if (cameraManager != null) {
            ReportUtil.appStatus(ReportUtil.TAG.STOPCAPTURE, "disable", true);
            cameraManager.stopCapture();
            RTCEngine.getInstance().onCameraStateChanged(this, true);
        } else {
            FinLog.e("RCCameraOutputStreamImpl", "stopCamera: CameraManager is Null");
        }
    }

    @Override
    public void setVideoFrameListener(IRCRTCVideoOutputFrameListener callback) {
        this.videoOutputFrameListener = callback;
    }

    @Override
    public synchronized void setVideoView(RCRTCVideoView videoView) {
        super.setVideoView(videoView);
        // Passes previewMirror as both operands, so a newly set view mirrors exactly when the
        // preview flag is on, until a start or switch applies the real facing.
        updateMirror(previewMirror);
    }

    @Override
    public void setPreviewMirror(boolean mirror) {
        previewMirror = mirror;
        // Same rule: mirror && mirror equals mirror, so the camera facing is ignored until the
        // next start or switch.
        updateMirror(mirror);
    }

    @Override
    public boolean isPreviewMirror() {
        return previewMirror;
    }

    @Override
    public void setVideoConfig(RCRTCVideoStreamConfig config) {
        // The old resolution is read before super.setVideoConfig replaces videoConfig; it is
        // needed for both comparisons below.
        RCRTCParamsType.RCRTCVideoResolution oldResolution = videoConfig.getVideoResolution();
        // Only resolution and frame rate are compared, so a config that changes neither is dropped
        // here along with null.
        if (config == null
                || (config.getVideoResolution() == oldResolution
                        && config.getVideoFps() == videoConfig.getVideoFps())) {
            FinLog.e(
                    "RCCameraOutputStreamImpl",
                    "RCRTCVideoStreamConfig is null or is the same with previous settings");
            return;
        }
        super.setVideoConfig(config);
        RCRTCParamsType.RCRTCVideoResolution videoResolution = videoConfig.getVideoResolution();
        MediaStreamTrack track = mediaStreamTrack;
        // The source is told the new size only when the resolution changed; instanceof also rules
        // out a null track.
        if (oldResolution != videoResolution && track != null && track instanceof VideoTrack) {
            ((VideoTrack) track)
                    .getVideoSource()
                    .adaptOutputFormat(getCaptureWidth(), getCaptureHeight(), getCaptureFps().getFps());
        }
        // Capture restarts only when the camera is running and the new size is larger in either
        // dimension. For example, going from 640x480 to 1280x720 restarts capture, while going
        // from 1280x720 to 640x480 only adapts the output format above.
        if (isCameraStarted()
                && (oldResolution.getHeight() < videoResolution.getHeight()
                        || oldResolution.getWidth() < videoResolution.getWidth())) {
            cameraManager.restartCapture(getCaptureWidth(), getCaptureHeight(), getCaptureFps().getFps());
        } // 比之前清晰时去重启采集
        // Reached on every accepted config, whether or not capture was restarted.
        RTCEngine.getInstance().onVideoConfigChanged();
    }

    /**
     * Returns false once release has cleared the manager, so setVideoConfig then skips the
     * restart.
     */
    public boolean isCameraStarted() {
        if (cameraManager != null) {
            return cameraManager.isCapturing();
        }
        return false;
    }

    /** * @param orientation 手机朝向 */
    @Override
    public void setCameraDisplayOrientation(int orientation) {
    }

    @Override
    public void setFrameOrientation(int rotation) {
    }

    @Override
    public final void setSource(IRCRTCVideoSource source) {
    }

    @Override
    public boolean isFrontCamera() {
        if (cameraManager != null) {
            return cameraManager.isFrontFacing();
        }
        return false;
    }

    /**
     * Delegates to the engine singleton; this stream keeps no tiny-stream state of its own.
     */
    @Override
    public void enableTinyStream(boolean enable) {
        RTCEngine.getInstance().enableTinyStream(enable);
    }

    @Override
    public boolean isCameraFocusSupported() {
        if (cameraManager != null) {
            return cameraManager.isFocusAreaSupported();
        }
        return false;
    }

    @Override
    public boolean isCameraExposurePositionSupported() {
        if (cameraManager != null) {
            return cameraManager.isExposureAreaSupported();
        }
        return false;
    }

    @Override
    public boolean setCameraExposurePositionInPreview(float positionX, float positionY) {
        if (cameraManager != null) {
            return cameraManager.startExposure(positionX, positionY);
        }
        return false;
    }

    @Override
    public boolean setCameraFocusPositionInPreview(float positionX, float positionY) {
        if (cameraManager != null) {
            return cameraManager.startFocus(positionX, positionY);
        }
        return false;
    }

    @Override
    public boolean isCameraStream() {
        return true;
    }

    @Override
    public void release() {
        // cleanup must run before the manager is nulled, because it stops capture through that
        // manager.
        super.release();
        cleanup();
        if (cameraManager != null) {
            cameraManager.release();
            cameraManager = null;
        }
        if (oesFilter != null) {
            oesFilter.destroy();
            oesFilter = null;
        }
        // Dropping the track reference makes later setVideoConfig calls skip adaptOutputFormat.
        mediaStreamTrack = null;
    }

    /**
     * Unlike release, the manager is kept, so startCamera can run again afterwards; only the frame
     * listener is dropped.
     */
    public void cleanup() {
        RTCEngine.getInstance().refreshVideoOutput();
        videoOutputFrameListener = null;
        if (cameraManager != null) {
            cameraManager.stopCapture();
        }
    }

    @Override
    public void onCapturerStarted(boolean success) {
        super.onCapturerStarted(success);
        if (outputListener != null) {
            outputListener.onCapturerStarted(success);
        }
    }

    @Override
    public void onCapturerStopped() {
        super.onCapturerStopped();
        if (outputListener != null) {
            outputListener.onCapturerStopped();
        }
    }

    @Override
    public void onFrameCaptured(VideoFrame frame) {
        // The listener runs first so that the superclass and the secondary listener both receive
        // the rewritten texture or data.
        dispatchFrame(videoOutputFrameListener, frame);
        super.onFrameCaptured(frame);
        if (outputListener != null) {
            outputListener.onFrameCaptured(frame);
        }
    }

    // Lets the listener process the frame; a returned frame replaces the captured content
    private void dispatchFrame(IRCRTCVideoOutputFrameListener listener, VideoFrame frame) {
        if (listener == null) {
            return;
        }
        // Only texture and NV21 buffers reach the listener; a frame with any other buffer type
        // passes through untouched.
        if (frame.getBuffer() instanceof TextureBufferImpl) {
            textureBuffer = (TextureBufferImpl) frame.getBuffer();
            if (textureBuffer == null) {
                FinLog.e("RCCameraOutputStreamImpl", "TextureBufferImpl is empty !");
                return;
            }
            if (oesFilter == null) {
                oesFilter = new OesToRgbFilter();
                oesFilter.init();
            }
            // The size is set on every frame because the capture size can change between frames,
            // for example after restartCapture.
            oesFilter.onSizeChanged(textureBuffer.getWidth(), textureBuffer.getHeight());
            // The OES camera texture is drawn into an RGB texture using the buffer's original
            // transform, and the listener receives that RGB texture id.
            int textureId =
                    oesFilter.drawTexture(
                            textureBuffer.getTextureId(), textureBuffer.getOriginalMatrix());
            if (rgbFrame == null) {
                rgbFrame = new RCRTCVideoFrame();
            }
            rgbFrame.setTextureId(textureId);
            rgbFrame.setWidth(textureBuffer.getWidth());
            rgbFrame.setHeight(textureBuffer.getHeight());
            rgbFrame.setRotation(frame.getRotation());
            rgbFrame.setTimestamp(frame.getTimestampNs());
            rgbFrame.setTextureType(RCRTCVideoFrame.Type.RGB);
            processedFrame = listener.processVideoFrame(rgbFrame);

            // A null result leaves the buffer untouched, so the original camera texture flows
            // downstream.
            if (processedFrame != null) {
                // The original transform was already applied when drawing, so it is reset to
                // identity to keep downstream renderers from applying it twice to the processed
                // texture.
                Matrix.setIdentityM(textureBuffer.getOriginalMatrix(), 0);
                textureBuffer.setTransformMatrix(
                        RendererCommon.convertMatrixToAndroidGraphicsMatrix(
                                textureBuffer.getOriginalMatrix()));
                textureBuffer.setType(VideoFrame.TextureBuffer.Type.RGB);
                textureBuffer.setTextureId(processedFrame.getTextureId());
            }
        } else if (frame.getBuffer() instanceof NV21Buffer) {
            nv21Buffer = (NV21Buffer) frame.getBuffer();
            if (nv21Buffer == null) {
                FinLog.e("RCCameraOutputStreamImpl", "NV21Buffer is empty !");
                return;
            }
            if (rgbFrame == null) {
                rgbFrame = new RCRTCVideoFrame();
            }
            rgbFrame.setTextureId(0);
            // The NV21 byte array is handed to the listener directly, with no GL conversion on
            // this path.
            rgbFrame.setData(nv21Buffer.getData());
            rgbFrame.setWidth(nv21Buffer.getWidth());
            rgbFrame.setHeight(nv21Buffer.getHeight());
            rgbFrame.setRotation(frame.getRotation());
            rgbFrame.setTimestamp(frame.getTimestampNs());
            processedFrame = listener.processVideoFrame(rgbFrame);
            if (processedFrame != null) {
                // The returned bytes replace the buffer's data, so downstream code reads them as
                // NV21 at the original width and height.
                nv21Buffer.setData(processedFrame.getData());
            }
        }
    }

    public void setOutputListener(CameraOutputListener outputListener) {
        // The engine refreshes its video output before the new listener is stored; cleanup makes
        // the same call before clearing the frame listener.
        RTCEngine.getInstance().refreshVideoOutput();
        this.outputListener = outputListener;
    }

    public CameraOutputListener getOutputListener() {
        return outputListener;
    }
}
