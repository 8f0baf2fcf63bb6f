/*
 * Bottom share sheet that lists share targets in one grid row. A tap either opens friend selection
 * for a post or shares a web link through the share library to WeChat, WeChat Moments or QQ.
 * Callers configure it with setShareData for a link or setDtData for a post before showing; dtData
 * decides whether the in-app friend option appears and what title the link gets. The share
 * callback toasts and closes the sheet on success, and on error toasts but leaves it open.
 */
package com.elvora.car.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvora.car.R;
import com.elvora.car.adapter.GoodsShareAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.Url;
import com.elvora.car.model.GoodsShareModel;
import com.elvora.car.ui.fragment.dt.SelectFriendFra;
import com.elvora.car.utils.AppUtil;
import com.elvora.car.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享: 动态分享给好友(SelectFriendFra), 链接分享到微信好友、朋友圈、QQ
 */
public class ShareFra extends DialogFragment {

    private int type;
    /**
     * The default link used when setShareData is not called.
     */
    private String url = Url.ShareUrl;
    /**
     * Set only through setDtData; while it is null the in-app friend option is left out.
     */
    private DataListBean dtData;

    public ShareFra setShareData(int type, String url) {
        this.type = type;
        this.url = url;
        return this;
    }

    public ShareFra setDtData(int type, DataListBean dtData) {
        this.type = type;
        this.dtData = dtData;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses a parameter-sheet layout: the header is retitled and its complete button hidden.
        View view = inflater.inflate(R.layout.item_goods_canshu, container, false);
        ((TextView) view.findViewById(R.id.tv_goods_details_parameter_title)).setText("分享到");
        view.findViewById(R.id.tv_goods_details_parameter_complete).setVisibility(View.GONE);
        // Tapping the empty area above the sheet closes it, like the close icon.
        view.findViewById(R.id.v_top_empty).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.iv_goods_details_dialog_close).setOnClickListener(v -> dismiss());

        final List<GoodsShareModel> list = new ArrayList<>();
        // The friend option is added first only for a post, which shifts every later position;
        // clicks therefore dispatch on the label, not the index.
        if (dtData != null) {
            list.add(new GoodsShareModel(R.drawable.fenxiangweixin, "好友"));
        }
        list.add(new GoodsShareModel(R.drawable.fenxiangweixin, "微信好友"));
        list.add(new GoodsShareModel(R.drawable.fenxiangpengyouquan, "微信朋友圈"));
        list.add(new GoodsShareModel(R.drawable.fenxiangqq, "QQ好友"));
        GoodsShareAdapter adapter = new GoodsShareAdapter(list);
        RecyclerView recyclerView = view.findViewById(R.id.rv_goods_details_parameter);
        // The span count equals the item count, 4 for a post and 3 otherwise, so every target fits
        // in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), list.size()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // Any label not matched above falls to the default and shares to QQ.
                switch (list.get(position).getName()) {
                    case "好友":
                        Bundle bundle = new Bundle();
                        // type 1 and the post under "data" are handed to SelectFriendFra, which
                        // needs DataListBean to be Serializable.
                        bundle.putInt("type", 1);
                        bundle.putSerializable("data", dtData);
                        ActivitySwitcher.startFragment(getActivity(), SelectFriendFra.class, bundle);
                        // Closes only after the friend page is started, using this fragment's
                        // activity.
                        dismiss();
                        break;
                    case "微信好友":
                        share(SHARE_MEDIA.WEIXIN);
                        break;
                    case "微信朋友圈":
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    default:
                        share(SHARE_MEDIA.QQ);
                        break;
                }
            }
        });
        return view;
    }

    private void share(SHARE_MEDIA media) {
        UMWeb web = new UMWeb(url);
        // "+" binds tighter than "?:", so the greeting is appended to the app name only; a post's
        // title is its content alone.
        web.setTitle(dtData != null ? dtData.dynamicContent : getString(R.string.app_name) + "欢迎您!");
        web.setDescription(getString(R.string.app_name));
        // The app logo resource serves as the link thumbnail.
        web.setThumb(new UMImage(getActivity(), R.mipmap.logo));
        new ShareAction(getActivity())
                .withMedia(web)
                .setPlatform(media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtil.show("分享成功");
                        // The result can arrive after the activity saved its state, such as on
                        // return from the other app, where a plain dismiss could throw.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // On error the sheet stays open, so the user can pick another target.
                        ToastUtil.show("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .share();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Width comes from AppUtil's screen width, while the height stays as the layout measures
        // it.
        lp.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(lp);
    }
}
