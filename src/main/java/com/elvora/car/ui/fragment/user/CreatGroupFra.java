/*
 * Lets the user pick friends and create a group chat with a generated group avatar. The friend
 * list is fetched once at start. Tapping a friend or the select-all button updates isSelect and,
 * after storage permission is granted on Android 6.0 and later, rebuilds a grid avatar from the
 * selected friends' images; that avatar is saved, compressed and uploaded, and the returned URL is
 * stored in headImg. Confirm gathers the selected user ids into userIds, asks for a group name and
 * posts the name, headImg and userIds; on success the screen closes and the new group conversation
 * opens.
 */
package com.elvora.car.ui.fragment.user;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.actlink.NaviRightListener;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.DataStringResultBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.bean.UpLoadFileBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.rong.RongUtil;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.dt.adapter.SelectFriendAdapter;
import com.elvora.car.utils.BitmapUtil;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.InputDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;
import com.othershe.combinebitmap.listener.OnSubItemClickListener;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import top.zibin.luban.Luban;

/**
 * Also acts as the right-button listener of its title bar, which is labelled with the select-all
 * string.
 */
public class CreatGroupFra extends TitleFragment implements NaviRightListener {


    @BindView(R.id.rv)
    RecyclerView rv;

    Unbinder unbinder;
    SelectFriendAdapter adapter;
    List<DataListBean> list;
    List<DataListBean> selectList;
    /**
     * heads and userIds are reused fields that are cleared before each rebuild; creatHeadImg caps
     * heads at nine URLs.
     */
    ArrayList<String> heads = new ArrayList<>();
    List<String> userIds = new ArrayList<>();
    /**
     * Starts as a fixed default image and is replaced only when an avatar upload succeeds;
     * createGroupChat sends whatever it holds at that moment.
     */
    private String headImg ="http://203.0.113.10/image/logo.png";

    @Override
    public String getTitleName() {
        return "选择好友";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_creat_group, container, false);
        // Views are bound before initView runs, because it needs rv and tvConfirm.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;


    }

    @BindView(R.id.ivHeadImg)
    RoundedImageView ivHeadImg;

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        list = new ArrayList<>();
        selectList = new ArrayList<>();
        adapter = new SelectFriendAdapter(mContext, list);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectFriendAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

                // Each tap toggles one friend and rebuilds the avatar, so the avatar follows the
                // selection after every change.
                list.get(position).isSelect = !list.get(position).isSelect;
                adapter.notifyDataSetChanged();
                // From API 23 the avatar is built only through the permission-grant callback,
                // since building it writes the bitmap to storage; earlier versions build it
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPmsExternalStorage();
                } else {
                    creatHeadImg();
                }

            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userIds is rebuilt from the current selection on each press.
                userIds.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect) {
                        userIds.add(list.get(i).userId);
                    }
                }
                // At least two friends must be selected; with one selected, size is 1, so a toast
                // appears and the name dialog never opens.
                if(userIds.size()<2){
                    ToastUtil.show("群聊人数不能少于三人");
                    return;
                }
                InputDialog inputDialog = new InputDialog(mContext, "群名称", "请输入群名称", new InputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String content) {
                        createGroupChat(content);
                    }
                });
                inputDialog.show();

            }
        });
        getFriendList();

    }

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;


    private void getFriendList() {
        Map<String, String> map = new HashMap<>();
        // selectType 2 is passed as given to the friend-list request; the results are appended
        // once, at startup.
        map.put("selectType","2");
        mOkHttpHelper.get(mContext, Url.friendList, map, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                if(resultBean.data!=null){
                    list.addAll(resultBean.data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }


        });

    }

    private void createGroupChat(String nickName){

        Map<String,Object> map =new HashMap<>();
        map.put("headImg",headImg);
        map.put("nickName",nickName);
        // userIds is a list, so in the JSON body it becomes an array.
        map.put("userIds",userIds);
        mOkHttpHelper.post_json(mContext, Url.createGroupChat, map, new SpotsCallBack<DataStringResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, DataStringResultBean resultBean) {
                // The hosting activity is closed first, then the conversation opens with the
                // returned data string and the entered name.
                act.finishSelf();
                RongUtil.startGroupConversation(mContext,resultBean.data,nickName);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Called directly, or by MPermissions when request 1003 is granted.
     */
    @PermissionGrant(1003)
    public void creatHeadImg() {
        heads.clear();
        // The current user's head comes first, followed by selected friends in list order up to
        // nine URLs in total; e.g. with 12 friends selected, the avatar uses the user plus the
        // first 8.
        heads.add(AppConsts.userHead);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect && heads.size() < 9) {
                heads.add(list.get(i).headImg);

            }
        }
        // CombineBitmap draws the URLs as a grid of size 50 with a gap of 1 into ivHeadImg;
        // onComplete then shows the result, saves it, and uploads the saved file only when both
        // the bitmap and the path are non-null.
        CombineBitmap.init(mContext)
                .setLayoutManager(new WechatLayoutManager())
                .setSize(50)
                .setGap(1)
                .setUrls(heads.toArray(new String[heads.size()]))
                .setImageView(ivHeadImg)
                .setOnSubItemClickListener(new OnSubItemClickListener() {
                    @Override
                    public void onSubItemClick(int index) {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {

                        if (bitmap != null) {
                            ivHeadImg.setImageBitmap(bitmap);
                            String path = BitmapUtil.saveBitmap(mContext, bitmap);
                            if (path != null) {
                                uploadImage(path);

                            }
                        }

                    }
                })
                .build();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so MPermissions can call the method annotated for request 1003.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void uploadImage(String path) {
        List<String> reason = new ArrayList<>();
        List<File> file = new ArrayList<>();
        reason.add(path);
        try {
            // Luban compresses the saved image synchronously; if it throws IOException, the list
            // stays empty.
            file.addAll(Luban.with(getContext()).load(reason).get());

        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> files = new HashMap<>();
        // The "file" entry is added only when compression returned a file.
        if (!ListUtil.isEmpty(file)) {
            files.put("file", file);
        }
        mOkHttpHelper.post_file(mContext, Url.uploadFile, files, new SpotsCallBack<UpLoadFileBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadFileBean resultBean) {
                // headImg is replaced only when the response carries a value, so a failed or empty
                // upload keeps the previous one.
                if(resultBean.object!=null){
                    headImg =resultBean.object;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void checkPmsExternalStorage() {
        // Requests write and read access to external storage under code 1003, the code
        // creatHeadImg's annotation listens for.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public int rightText() {
        return R.string.select_all;
    }

    @Override
    public void onRightClicked(View v) {
        // Selects every friend and rebuilds the avatar the same way a single tap does.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelect = true;
        }
        adapter.notifyDataSetChanged();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPmsExternalStorage();
        } else {
            creatHeadImg();
        }
    }
}
