/*
 * Shows a three-column grid of share targets and, when one is tapped, sends a web link card
 * through the share SDK. initViews reads optional extras and fills the adapter with three
 * GoodsShareModel entries. The click listener picks the platform by matching each entry's label,
 * so the labels in the list and in the switch must stay identical. On Android 6.0 and later the QQ
 * entry first asks for runtime permissions, and onRequestPermissionsResult then starts the share.
 * umShare builds the link from the stored user id, and a result, error or cancel from the share
 * callback closes the activity.
 */
package com.elvora.car.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.BaseActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.GoodsShareAdapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetVersionModel;
import com.elvora.car.model.GoodsShareModel;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareActivity extends BaseActivity {

    /**
     * Filled only by the success callback in getVersion.
     */
    private GetVersionModel mgetVersionModel;
    @BindView(R.id.v_top_empty)
    View mVTopEmpty;
    @BindView(R.id.tv_goods_details_parameter_title)
    TextView mTvGoodsDetailsParameterTitle;
    @BindView(R.id.iv_goods_details_dialog_close)
    ImageView mIvGoodsDetailsDialogClose;
    @BindView(R.id.rlTop)
    RelativeLayout mRlTop;
    @BindView(R.id.rv_goods_details_parameter)
    RecyclerView mRvGoodsDetailsParameter;
    @BindView(R.id.tv_goods_details_parameter_complete)
    TextView mTvGoodsDetailsParameterComplete;
    private GoodsShareAdapter mAdapter;
    /**
     * Backing data handed to GoodsShareAdapter; its order is the order shown in the grid.
     */
    private List<GoodsShareModel> list = new ArrayList<>();
    private ShareAction mShareAction;
    private String id = "";
    /**
     * When null or empty, umShare uses the bundled logo as the thumbnail instead.
     */
    private String imgUrl;//分享的图片链接
    private String title = "";//分享标题
    private String shareDescribe = "";//分享的描述

    @Override
    public int setContentViewID() {
        return R.layout.item_goods_canshu;
    }

    @Override
    public void initData() {
        setStatusBar(false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Logs the same link umShare builds: Api.ShareRegister formatted with the current uid and
        // "1".
        Logger.d("分享链接:" + String.format(Api.ShareRegister, SPUserUtils.sharedInstance().getUid(), "1"));
        setStatusBar(false);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("id");
            // Defaults apply only when a key is absent. Both values are replaced again in umShare
            // before anything is shared.
            title = extras.getString("title", "店铺名字");
            shareDescribe = extras.getString("shareDescribe", "描述");
        }

        // Cleared before filling, so running this setup again does not duplicate the three
        // entries.
        list.clear();
        list.add(new GoodsShareModel(R.drawable.fenxiangweixin, "微信好友"));
        list.add(new GoodsShareModel(R.drawable.fenxiangpengyouquan, "微信朋友圈"));
        list.add(new GoodsShareModel(R.drawable.fenxiangqq, "QQ好友"));
        // A span count of 3 puts all three entries on one row.
        mRvGoodsDetailsParameter.setLayoutManager(new GridLayoutManager(ShareActivity.this, 3));
        mAdapter = new GoodsShareAdapter(list);
        mRvGoodsDetailsParameter.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsShareModel model = mAdapter.getData().get(position);
                // The switch matches on the visible label text and has no default branch, so an
                // entry renamed above without its case here does nothing on tap.
                switch (model.getName()) {
                    case "微信朋友圈":
                        umShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case "微信好友":
                        umShare(SHARE_MEDIA.WEIXIN);
                        break;
                    case "QQ好友":
                        // On API 23 and later the QQ share waits for the permission dialog; the
                        // share itself starts from onRequestPermissionsResult.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String[] mPermissionList = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                            ActivityCompat.requestPermissions(ShareActivity.this, mPermissionList, 123);
                        } else {
                            // Below API 23 permissions are granted at install time, so the share
                            // starts directly.
                            umShare(SHARE_MEDIA.QQ);
                        }
                        break;
                }

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs for any request code and any grant outcome, so the QQ share proceeds once the
        // dialog closes, whatever was chosen.
        umShare(SHARE_MEDIA.QQ);
    }

    /**
     * Tapping the empty top area, the close icon or the complete label all just finish the
     * activity.
     */
    @OnClick({R.id.v_top_empty, R.id.iv_goods_details_dialog_close, R.id.tv_goods_details_parameter_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_details_dialog_close:
            case R.id.tv_goods_details_parameter_complete:
            case R.id.v_top_empty:
                finish();
                break;
        }
    }

    /**
     * Posts {"cmd":"getVersion"} serialized as a single "json" form field to Api.service, tagged
     * with this activity, and keeps the parsed body in mgetVersionModel.
     */
    private void getVersion() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "getVersion");

        Gson gson = new Gson();
        String json = gson.toJson(map);
        PostRequest<GetVersionModel> request = OkGo.<GetVersionModel>post(Api.service)
                .tag(this)
                .params("json", json);
        request.execute(new DialogCallback<GetVersionModel>(this) {
            @Override
            public void onSuccess(Response<GetVersionModel> response) {
                mgetVersionModel = response.body();
            }
        });
    }

    /**
     * Result, error and cancel all finish the activity; onStart does nothing, so the screen stays
     * open until one of those outcomes arrives.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ShareActivity.this.finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ShareActivity.this.finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ShareActivity.this.finish();
        }
    };

    /**
     * 友盟分享
     * SHARE_MEDIA.QQ  //qq好友
     * SHARE_MEDIA.QZONE  //qq空间动态
     * WEIXIN,  //微信好友
     * WEIXIN_CIRCLE,  //微信朋友圈
     */
    public void umShare(SHARE_MEDIA shareMedia) {
        // Title and description are overwritten on every call, so the shared card carries the
        // app-name greeting and this fixed text regardless of the extras read in initViews.
        title = getString(R.string.app_name) + "欢迎您!";
        shareDescribe = "车材宝是专业生产脚垫卷材源头厂家。\n" +
                "魔艺绣皮革卷材、绗绣皮革卷材、地毯卷材\n" +
                "和五金辅料；价格行业最低，品质行业最好。\n" +
                "免费支持：版型支持、生产技术支持、设计、\n" +
                "摄影、画册、色卡等服务，大力帮扶全国脚垫工厂。\n" +
                "要想生意好就用车材宝！";
        // A fresh ShareAction is built for each tap, with this activity as its context.
        mShareAction = new ShareAction(ShareActivity.this);
        UMImage image;
        // Example: with imgUrl null the thumbnail comes from R.mipmap.logo; with a non-empty
        // imgUrl it is loaded from that address.
        if (StringUtils.isEmpty(imgUrl)) {
            image = new UMImage(this, R.mipmap.logo);//资源文件
        } else {
            image = new UMImage(this, imgUrl);
        }

        // String.format fills the first placeholder in Api.ShareRegister with the uid and the
        // second with "1".
        UMWeb web = new UMWeb(String.format(Api.ShareRegister, SPUserUtils.sharedInstance().getUid(), "1"));
        Logger.d("分享链接:" + String.format(Api.ShareRegister, SPUserUtils.sharedInstance().getUid(), "1"));
        web.setTitle(title);//标题
        web.setDescription(shareDescribe);//描述
        web.setThumb(image);  //缩略图
        mShareAction.withMedia(web);
        // The callback is set before share() so that umShareListener receives the outcome.
        mShareAction
                .setCallback(umShareListener)//回调监听器
                .setPlatform(shareMedia)
                .share();
    }

    /**
     * 将结果转交给友盟分享
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the target app come back here; passing them to UMShareAPI lets it fire
        // umShareListener, which then closes the screen.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
