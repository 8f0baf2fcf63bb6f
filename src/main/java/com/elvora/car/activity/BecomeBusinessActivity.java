/*
 * Collects a merchant application made of eight document images and four text fields, then submits
 * them in one request. Tapping an image slot records that slot's key in nowimg and opens a
 * single-choice picker. The chosen file is compressed, previewed in the slot and uploaded, and the
 * URL in the reply is stored in the field that nowimg names when the reply arrives. The submit
 * button reads the text inputs and checks the agreement box and every value in a fixed order. It
 * then posts all values as one JSON string under the "json" parameter, and on success opens the
 * success screen and closes this one.
 */
package com.elvora.car.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.selmeria.library.utils.ToastUtil;
import com.elvora.car.MyApplication;
import com.elvora.car.R;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.UpdateImgModel;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageSingleWrapper;
import com.yanzhenjie.album.api.widget.Widget;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Views below are bound by Butter Knife from activity_become_business; the single click handler
 * serves the eight image slots, the agreement link and the submit button.
 */
public class BecomeBusinessActivity extends BaseTooBarActivity{

    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.applyName)
    EditText mApplyName;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.idUpIcon)
    ImageView mIdUpIcon;
    @BindView(R.id.idDownIcon)
    ImageView mIdDownIcon;
    @BindView(R.id.idHandIcon)
    ImageView mIdHandIcon;
    @BindView(R.id.license)
    ImageView mLicense;
    @BindView(R.id.attorney)
    ImageView mAttorney;
    @BindView(R.id.bankImage)
    ImageView mBankImage;
    @BindView(R.id.protocolImage)
    ImageView mProtocolImage;
    @BindView(R.id.mCheckBox)
    CheckBox mMCheckBox;
    @BindView(R.id.tv_xieyi)
    TextView mTvXieyi;
    @BindView(R.id.btn_hand_in)
    Button mBtnHandIn;

    /**
     * Supplies the uid sent with the application, so initView must set it before any submit can
     * run.
     */
    private SPUserUtils config;
    /**
     * Each image field holds the server URL returned by its upload and stays empty until that
     * upload succeeds; the submit checks rely on this.
     */
    private String logo="";
    private String idUpIcon="";
    private String idDownIcon="";
    private String idHandIcon="";
    private String license="";
    private String attorney="";
    private String bankImage="";
    private String protocolImage="";
    /**
     * The text fields are refilled from the inputs on each submit, not as the user types.
     */
    private String name="";
    private String applyName="";
    private String phone="";
    private String address="";
    /**
     * Key of the slot awaiting an upload reply; upLoadImg matches it against the same literal keys
     * that onViewClicked sets.
     */
    private String nowimg="";

    @Override
    public void initView(Bundle savedInstanceState) {
        config=SPUserUtils.sharedInstance();
    }

    @Override
    public void initTooBar() {
        setTitle("成为商家");
    }

    @Override
    public void initData() {

    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_become_business;
    }


    @OnClick({R.id.logo, R.id.idUpIcon, R.id.idDownIcon, R.id.idHandIcon, R.id.license, R.id.attorney,
            R.id.bankImage, R.id.protocolImage, R.id.tv_xieyi, R.id.btn_hand_in})
    public void onViewClicked(View view) {
        // Each image case sets nowimg before opening the picker so that the later upload reply
        // knows which field to fill.
        switch (view.getId()) {
            case R.id.logo:
                nowimg="logo";
                selectImg(mLogo);
                break;
            case R.id.idUpIcon:
                nowimg="idUpIcon";
                selectImg(mIdUpIcon);
                break;
            case R.id.idDownIcon:
                nowimg="idDownIcon";
                selectImg(mIdDownIcon);
                break;
            case R.id.idHandIcon:
                nowimg="idHandIcon";
                selectImg(mIdHandIcon);
                break;
            case R.id.license:
                nowimg="license";
                selectImg(mLicense);
                break;
            case R.id.attorney:
                nowimg="attorney";
                selectImg(mAttorney);
                break;
            case R.id.bankImage:
                nowimg="bankImage";
                selectImg(mBankImage);
                break;
            case R.id.protocolImage:
                nowimg="protocolImage";
                selectImg(mProtocolImage);
                break;
            case R.id.tv_xieyi:
                // Opens the agreement page in the web screen, passing its title and address as
                // extras.
                Intent intent = new Intent(BecomeBusinessActivity.this, WebActivity.class);
                intent.putExtra("title", "商家入驻协议");
                intent.putExtra("url", "http://www.agreement-host.example/carowner/a/agreement/agreement/disPlayDetail?id=2d05aa97bd9444b7bc63b681be43a1f3");
                startActivity(intent);
                break;
            case R.id.btn_hand_in:
                applyStore();
                break;
        }
    }

    /**
     * The picker returns its result asynchronously; cancelling does nothing, so the slot keeps its
     * previous picture and URL.
     */
    private void selectImg(ImageView img) {
        Album.image(this)
                .singleChoice()
                .camera(true)
                .widget(Widget.newDarkBuilder(this)
                        .title("选择图片")
                        .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // Single-choice mode is used, so only the first entry is read.
                        setImgZIP(new File(result.get(0).getPath()),img);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                    }
                })
                .start();
    }
    /**
     * 图片压缩
     */
    private void setImgZIP(File file,ImageView img) {
        // Uses default compression options; the compressed copy, not the original file, is both
        // shown and uploaded.
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(file).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
            @Override
            public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                // A failed compression or a missing output path ends here and leaves the slot's
                // picture and URL unchanged.
                if (!isSuccess || outfile == null) {
                    return;
                }
                // The preview appears before the upload finishes, so a slot can show an image
                // while its URL field is still empty if the upload fails; submit will then still
                // ask for that image.
                GlideUtils.load(BecomeBusinessActivity.this,outfile,img);
                upLoadImg(new File(outfile));//上传图片
            }
        });
    }
    /**
     * 上传图片
     */
    private void upLoadImg(File file) {
       // Sends the file as the multipart parameter "file", tagged with this activity.
       OkGo.<UpdateImgModel>post(Api.addimg)
                .tag(this)
                .params("file", file)
                .execute(new DialogCallback<UpdateImgModel>(this) {
                    @Override
                    public void onSuccess(Response<UpdateImgModel> response) {
                        // The object in the reply is taken as the uploaded image's URL.
                        String url=response.body().getObject();
                        // The key is read when the reply arrives, so the URL goes to whichever
                        // slot was tapped last before that moment.
                        switch (nowimg){
                            case "logo":
                                logo=url;

                                break;
                            case "idUpIcon":
                                idUpIcon=url;

                                break;
                            case "idDownIcon":
                                idDownIcon=url;

                                break;
                            case "idHandIcon":
                                idHandIcon=url;

                                break;
                            case "license":
                                license=url;

                                break;
                            case "attorney":
                                attorney = url;
                                break;
                            case "bankImage":
                                bankImage = url;
                                break;
                            case "protocolImage":
                                protocolImage= url;
                                break;
                            case "nowimg":
                                nowimg= url;
                                break;
                        }
                    }
                });
    }



    //申请入驻商家
    private void applyStore() {
        // Inputs are copied as typed; whitespace-only text is not empty for TextUtils.isEmpty and
        // passes the checks.
        name = mName.getText().toString();
        applyName = mApplyName.getText().toString();
        address = mAddress.getText().toString();
        phone = mPhone.getText().toString();
        // An unchecked agreement box skips every check and only shows the prompt at the end.
        if (mMCheckBox.isChecked()) {
            // Checks stop at the first empty value, in this order: logo, store name, legal person
            // name, address, phone, then the six document images from ID front to protocol scan.
            // For example, if the logo URL is set but the store name is blank, only the store name
            // prompt shows and nothing is sent.
            if (TextUtils.isEmpty(logo)) {
                toast("请设置logo");
                return;
            } else if (TextUtils.isEmpty(name)) {
                toast("请设置店铺名字");
                return;
            } else if (TextUtils.isEmpty(applyName)) {
                toast("请设置法人姓名");
                return;
            } else if (TextUtils.isEmpty(address)) {
                toast("请设置地址");
                return;
            } else if (TextUtils.isEmpty(phone)) {
                toast("请设置手机号");
                return;
            } else if (TextUtils.isEmpty(idUpIcon)) {
                toast("请设置身份证正面照");
                return;
            } else if (TextUtils.isEmpty(idDownIcon)) {
                toast("请设置身份证反面照");
                return;
            } else if (TextUtils.isEmpty(idHandIcon)) {
                toast("请设置手持身份证照");
                return;
            } else if (TextUtils.isEmpty(license)) {
                toast("请设置营业执照");
                return;
            } else if (TextUtils.isEmpty(attorney)) {
                toast("请设置授权书");
                return;
            } else if (TextUtils.isEmpty(bankImage)) {
                toast("请设置开户行复印件");
                return;
            } else if (TextUtils.isEmpty(protocolImage)) {
                toast("请设置协议扫描");
                return;
            }
            // All values go into one map together with a cmd of applyStore and the user's uid, and
            // Gson then turns the map into a single JSON object string.
            Map<String, Object> map = new HashMap<>();
            map.put("uid", config.getUid());
            map.put("cmd", "applyStore");
            map.put("logo", logo);
            map.put("name", name);
            map.put("applyName", applyName);
            map.put("address", address);
            map.put("phone", phone);
            map.put("idUpIcon", idUpIcon);
            map.put("idDownIcon", idDownIcon);
            map.put("idHandIcon", idHandIcon);
            map.put("license", license);
            map.put("attorney", attorney);
            map.put("bankImage", bankImage);
            map.put("protocolImage", protocolImage);
            String json = new Gson().toJson(map);
            // The whole application travels as one form parameter named "json" to the shared
            // service endpoint.
            OkGo.<BaseModel>post(Api.service).tag(this).params("json", json).execute(new DialogCallback<BaseModel>() {
                @Override
                public void onSuccess(Response<BaseModel> response) {
                    // Moves to the success screen and finishes this form, so pressing back does
                    // not return to it.
                    startBaseActivity(HandInSuccessActivity.class);
                    finish();
                }

                @Override
                public void onError(Response<BaseModel> response) {
                    // After the base callback's own error handling, the exception message is shown
                    // as a short toast through the application context.
                    super.onError(response);
                    ToastUtil.showShortToastSafe(MyApplication.getContext(), response.getException().getMessage());
                }
            });
        } else {
            toast("请勾选用户协议");
        }
    }
}
