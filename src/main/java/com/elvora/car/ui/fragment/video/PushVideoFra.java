/*
 * Lets a user record or pick one video, shrink it if it is large, upload it with a thumbnail made
 * from it, and then publish it with text, an address and goodsId when set. The add button asks for
 * permissions on API 23 and above, and the PermissionProxy passes a grant for code 1003 to
 * pmsExternalStorageSuccess, which offers camera or gallery. Results arrive in onActivityResult
 * and go to mHandler. mHandler either sends the file to executeScaleVideo or makes the thumbnail
 * and starts both uploads. The upload callbacks fill videoUrl and videoImageUrl, which addVideo
 * needs; mHandler and the scaling thread share the video field and the views.
 */
package com.elvora.car.ui.fragment.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hw.videoprocessor.VideoProcessor;
import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.AddressEvent;
import com.elvora.car.event.NormalEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.imageloader.GlideEngine;
import com.elvora.car.ui.activity.CameraActivity;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.map.SelectAddressFra;
import com.elvora.car.utils.BitmapUtil;
import com.elvora.car.utils.FileSizeUtil;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.utils.VideoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

@SuppressLint("ValidFragment")
public class PushVideoFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.iv_vedio)
    ImageView ivVedio;
    @BindView(R.id.iv_delete_vedio)
    ImageView ivDeleteVedio;
    Unbinder unbinder;
    @BindView(R.id.fl_vedio)
    FrameLayout flVedio;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    /**
     * Server URL of the uploaded thumbnail, set in upLoad's success callback and sent as img.
     */
    private String videoImageUrl;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    private ProgressDialog loadingDialog;
    /**
     * Local thumbnail path: first the camera's image extra, then replaced in mHandler by a frame
     * saved through BitmapUtil.
     */
    private String videoImage;
    /**
     * Server URL of the uploaded video, set by upLoadVideo; addVideo refuses to publish while it
     * is null.
     */
    private String videoUrl;
    /**
     * Local path of the current video file, either the original or a scaled copy; null means no
     * video is chosen.
     */
    private String video;

    /**
     * address starts as the inherited city and is replaced by addressEvent; goodsId is sent only
     * when it is non-null.
     */
    private String address, goodsId;

    @Override
    public String getTitleName() {
        return "发布视频";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_push_video, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        // Registration lets addressEvent receive AddressEvent posts.
        EventBus.getDefault().register(this);
        address = city;
        // One dialog is shared by scaling and thumbnail work: executeScaleVideo shows it, and both
        // its thread and mHandler dismiss it.
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);

        ivDeleteVedio.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        tvPush.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        // Resets every video field and shows the add button again, so a new video must be picked
        // and uploaded before addVideo will publish.
        ivDeleteVedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video = null;
                videoUrl = null;
                videoImageUrl = null;
                flVedio.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Request code 1003 must match the PermissionGrant value below, because the proxy only maps a
     * grant for 1003 to pmsExternalStorageSuccess.
     */
    private void checkPmsExternalStorage() {
        MPermissions.requestPermissions(PushVideoFra.this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CAMERA);
    }

    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {

        // Menu position 0 opens CameraActivity with request code 1; any other position opens the
        // gallery with request code 0, matching the two branches in onActivityResult.
        new BottomMenuFragment(act)
                .addMenuItems(new MenuItem("拍摄"))
                .addMenuItems(new MenuItem("从相册中选择"))
                .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(TextView menu_item, int position) {

                        if (position == 0) {
                            Intent intent = new Intent(act, CameraActivity.class);
                            ActivitySwitcher.startForResult(act, intent, 1);
                        } else {
                            // The gallery allows one video of at most 300 seconds, with the
                            // in-picker camera turned off.
                            PictureSelector.create(act)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .theme(R.style.picture_default_style)
                                    .maxVideoSelectNum(1)
                                    .imageSpanCount(3)
                                    .previewVideo(true)
                                    .isCamera(false)
                                    .sizeMultiplier(0.5f)
                                    .compress(true) //是否压缩
                                    .hideBottomControls(true) //是否显示uCrop工具栏
                                    .minimumCompressSize(100)
                                    .synOrAsy(true)
                                    .videoMaxSecond(300)
                                    .forResult(0);
                        }

                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets MPermissions dispatch the result through the PermissionProxy to the
        // annotated grant method.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera returns no Intent, so nothing changes.
        if (data == null) return;

        if (requestCode == 0) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Accepts only a single item that has a path and is not an image; anything else leaves
            // the views untouched.
            if (selectList.size() == 1 && !StringUtil.isEmpty(selectList.get(0).getPath()) && !selectList.get(0).getMimeType().contains("image/")) {
                flVedio.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.GONE);
                // The AndroidQ-to path is used when it is non-empty; otherwise the plain path is
                // used.
                if (!StringUtil.isEmpty(selectList.get(0).getAndroidQToPath())) {
                    video = selectList.get(0).getAndroidQToPath();
                } else {
                    video = selectList.get(0).getPath();
                }
                // Files under 10 MB go straight to mHandler, and larger ones, e.g. 12 MB, are
                // scaled first; mHandler itself also rescales anything above 15 MB.
                if (FileSizeUtil.getFileOrFilesSize(video, FileSizeUtil.SIZETYPE_MB) < 10) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("path", video);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                } else {
                    executeScaleVideo(video);
                }

            }
        }
        // A camera result counts only with result code 101 and a videoPath extra; the image extra
        // is kept as the thumbnail path until mHandler replaces it.
        if (requestCode == 1 && resultCode == 101 && data.getStringExtra("videoPath") != null) {
            flVedio.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);
            videoImage = data.getStringExtra("image");
            String videoPath = data.getStringExtra("videoPath");
            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("path", videoPath);//Msg中可以携带消息
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                flVedio.setVisibility(View.VISIBLE);
                video = msg.getData().getString("path");
                // A file above 15 MB goes back to executeScaleVideo, whose output returns here.
                // Scaling therefore repeats, halving width and height each pass, until the file is
                // 15 MB or less or scaling fails.
                if (FileSizeUtil.getFileOrFilesSize(video, FileSizeUtil.SIZETYPE_MB) > 15) {
                    executeScaleVideo(video);
                } else {
                    // Otherwise a frame from the video becomes videoImage and both uploads start;
                    // they run independently and fill videoUrl and videoImageUrl when they
                    // succeed.
                    loadingDialog.dismiss();
                    Bitmap bt = VideoUtil.getVideoThumb(video);
                    ivVedio.setImageBitmap(bt);
                    videoImage = BitmapUtil.saveBitmap(mContext, bt);
                    upLoadVideo();
                    upLoad();
                }
            }
            return true;
        }
    });


    private void executeScaleVideo(final String path) {
        // Picks the first free name in cache/movie: scale_video.mp4, then scale_video1.mp4,
        // scale_video2.mp4 and so on, so earlier outputs are not overwritten.
        final File moviesDir = getTempMovieDir();
        loadingDialog.show();
        String filePrefix = "scale_video";
        String fileExtn = ".mp4";
        File dest = new File(moviesDir, filePrefix + fileExtn);
        int fileNo = 0;
        while (dest.exists()) {
            fileNo++;
            dest = new File(moviesDir, filePrefix + fileNo + fileExtn);
        }
        final String filePath = dest.getAbsolutePath();
        // Metadata reading and re-encoding run off the main thread, and results go back through
        // mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = true;
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(path);
                    // Missing metadata makes parseInt throw, which counts as a failure below.
                    int originWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    int originHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    int bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                    // Width, height and bitrate are each halved with integer division. For
                    // example, 1920x1080 at 8000000 becomes 960x540 at 4000000, and a height of
                    // 1081 becomes 540.
                    int outWidth = originWidth / 2;
                    int outHeight = originHeight / 2;
                    VideoProcessor.processor(mContext)
                            .input(path)
                            .output(filePath)
                            .outWidth(outWidth)
                            .outHeight(outHeight)
                            .bitrate(bitrate / 2)
                            .process();
                } catch (Exception e) {
                    success = false;
                    e.printStackTrace();
                }
                // On success the new file goes to mHandler as a what 1 message, the same path a
                // fresh pick takes.
                if (success) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("path", filePath);//Msg中可以携带消息
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                } else {
                    // On failure the chosen video is cleared and the add button restored on the
                    // handler's thread, since views may only be changed from the UI thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            video = null;
                            flVedio.setVisibility(View.GONE);
                            ivAdd.setVisibility(View.VISIBLE);
                            ToastUtil.show("视频处理失败");
                        }
                    });
                }
                loadingDialog.dismiss();
            }
        }).start();
    }

    @NonNull
    private File getTempMovieDir() {
        // mkdirs creates the folder when it is missing; an existing folder is reused.
        File movie = new File(act.getCacheDir(), "movie");
        movie.mkdirs();
        return movie;
    }

    /**
     * Publishing needs both a local video and its uploaded URL; img is whatever videoImageUrl
     * holds at this moment.
     */
    public void addVideo() {
        if (video == null || videoUrl == null) {
            ToastUtil.show("请上传视频");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        if (videoUrl != null) {
            params.put("video", videoUrl);
            params.put("img", videoImageUrl);
        }
        if (address != null) {
            params.put("address", address);
        }
        if (goodsId != null) {
            params.put("goodsId", goodsId);
        }
        params.put("content", etContent.getText().toString());

        // On success a NormalEvent tells subscribers that a video was published, and the hosting
        // activity is closed.
        mOkHttpHelper.post_json(getContext(), Url.shipinFabu, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                EventBus.getDefault().post(new NormalEvent("发布视频"));
                ToastUtil.show("发布成功！");

                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Uploads the thumbnail as the part named file; with no thumbnail path the request goes out
     * with no file.
     */
    private void upLoad() {
        Map<String, List<File>> imageLists = new HashMap<>();
        if (videoImage != null) {
            List<File> imagesFile = new ArrayList<>();
            imagesFile.add(new File(videoImage));

            if (!ListUtil.isEmpty(imagesFile))
                imageLists.put("file", imagesFile);
        }
        Map<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json_file(getContext(), Url.uploadFile, params, imageLists, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null object, or a video cleared while the request ran, leaves videoImageUrl
                // unchanged.
                if (resultBean.object == null || video == null) return;
                videoImageUrl = resultBean.object;
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Uploads the current video file to the same endpoint as the thumbnail, also under the part
     * named file.
     */
    private void upLoadVideo() {
        Map<String, List<File>> fileParams = new HashMap<>();
        if (video != null) {
            List<File> videoFiles = new ArrayList<>();
            videoFiles.add(new File(video));

            if (!ListUtil.isEmpty(videoFiles)) {
                fileParams.put("file", videoFiles);
            }
        }
        Map<String, Object> params = new HashMap<>();

        mOkHttpHelper.post_json_file(getContext(), Url.uploadFile, params, fileParams, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An empty object, or a video cleared during the upload, leaves videoUrl as it
                // was, so addVideo keeps refusing.
                if (StringUtil.isEmpty(resultBean.object) || video == null) return;
                videoUrl = resultBean.object;
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAddress:
                ActivitySwitcher.startFragment(act, SelectAddressFra.class);
                break;
            case R.id.tvPush:
                addVideo();
                break;
            case R.id.ivAdd:
                // Below API 23 permissions are granted at install, so the menu opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    checkPmsExternalStorage();
                } else {
                    pmsExternalStorageSuccess();
                }
                break;
            case R.id.iv_delete_vedio:
                video = null;
                videoUrl = null;
                flVedio.setVisibility(View.GONE);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent addressEvent) {
        if (!StringUtil.isEmpty(addressEvent.address)) {
            address = addressEvent.city + " · " + addressEvent.location;
            tvAddress.setText(address);
        }
    }
}
