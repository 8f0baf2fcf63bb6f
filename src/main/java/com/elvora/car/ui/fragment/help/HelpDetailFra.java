/*
 * Shows one help request and its replies, and lets the user toggle the request's zan mark. The
 * fragment is opened with an "id" argument. onCreateView binds the views and initView wires the
 * reply list and click handlers. Each onResume fetches the detail from Url.selectSeekHelpDetail,
 * and setData copies the result into the views and the shared reply list. give() calls Url.give
 * and, on success, flips the local isZan flag and adjusts the shown count.
 */
package com.elvora.car.ui.fragment.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.DataObjectBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.help.adapter.AnswerAdapter;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class HelpDetailFra extends TitleFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.tvHelpTitle)
    TextView tvHelpTitle;
    @BindView(R.id.tvSupplyDemand)
    TextView tvSupplyDemand;
    @BindView(R.id.ivHeadImg)
    CircleImageView ivHeadImg;
    @BindView(R.id.tvnickName)
    TextView tvnickName;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvHelpContent)
    TextView tvHelpContent;
    @BindView(R.id.nineGrid)
    NineGridView nineGrid;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.tvGiveNum)
    TextView tvGiveNum;
    @BindView(R.id.llDz)
    LinearLayout llDz;
    @BindView(R.id.tvReplyNum)
    TextView tvReplyNum;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    Unbinder unbinder;
    /**
     * Request ID read from the arguments. It is sent with both the detail fetch and the give call,
     * and forwarded to AnswerFra.
     */
    private String id;
    /**
     * Mirrors whether the zan icon is in its filled state. setData seeds it from data.give, and
     * each successful give() flips it.
     */
    private boolean isZan;

    @Override
    public String getTitleName() {
        return "求助详情";
    }

    /**
     * Views must be bound before initView runs, because initView immediately configures rv and
     * tvAnswer.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_detail_help, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    List<DataListBean> list;
    AnswerAdapter answerAdapter;

    /**
     * Requires an arguments bundle carrying the "id" string. The adapter shares the same list
     * instance that setData later refills.
     */
    private void initView() {
        id = getArguments().getString("id");

        list = new ArrayList<>();
        answerAdapter = new AnswerAdapter(mContext, list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(answerAdapter);
        answerAdapter.setOnItemClickListener(new AnswerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
            }

            @Override
            public void OnHeadClick(int position) {
                Bundle bundle = new Bundle();
                // Looks up the reply by adapter position in the shared list, so the list must
                // still match what the adapter shows.
                bundle.putString("userId", list.get(position).userId);
                ActivitySwitcher.start(act, UserHomeAct.class, bundle);
            }
        });

        tvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same request id so AnswerFra can attach its reply to this request.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                ActivitySwitcher.startFragment(act, AnswerFra.class, bundle);
            }
        });


    }

    /**
     * The detail is refetched on every resume, not only once in onCreateView. Returning from
     * AnswerFra therefore reloads the reply list and counts.
     */
    @Override
    public void onResume() {
        super.onResume();
        selectSeekHelpDetail();
    }

    /**
     * giveType "2" is sent both here and in give(), so both calls carry the same type value
     * alongside the id.
     */
    private void selectSeekHelpDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("giveType", "2");
        mOkHttpHelper.get(getContext(), Url.selectSeekHelpDetail, params, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.data!=null){
                    setData(resultBean.data);
                }
            }

            // On failure nothing changes, so the views keep whatever the last successful fetch
            // showed.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * A null reply list leaves the previous replies in place rather than clearing them.
     */
    private void setData(DataObjectBean data) {
        if (data.replySeekHelpResponseList!=null){
            list.clear();
            list.addAll(data.replySeekHelpResponseList);
            answerAdapter.notifyDataSetChanged();
        }

        // Re-setting the listener on each refresh replaces the earlier one, so repeated resumes do
        // not stack handlers.
        llDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                give();
            }
        });

        //供求类型  1:供 2:需
        tvHelpTitle.setText(data.helpTitle);
        // Values other than "1" and "2" leave tvSupplyDemand with its previous text.
        switch (data.supplyDemand) {
            case "1":
                tvSupplyDemand.setText("供");
                break;
            case "2":
                tvSupplyDemand.setText("需");
                break;
        }

        PicassoUtil.setHeadImag(mContext, data.headImg, ivHeadImg);
        // Cleared first, so a missing postName shows nothing. With postName "A" only, the text is
        // "A". With both "A" and company "B", the second check overwrites it with "A/B". A
        // companyName without a postName is never shown.
        tvInfo.setText("");
        tvnickName.setText(data.nickName);

        if (!StringUtil.isEmpty(data.postName)) {
            tvInfo.setText(data.postName);
        }
        if (!StringUtil.isEmpty(data.postName) && !StringUtil.isEmpty(data.companyName)) {
            tvInfo.setText(data.postName + "/" + data.companyName);
        }

        tvHelpContent.setText(data.helpContent);

        tvReplyNum.setText("回答：" + data.replyNum);
        tvGiveNum.setText(data.giveNum);

        List<ImageInfo> imageInfos = new ArrayList<>();
        if (!StringUtil.isEmpty(data.picture)) {
            // The picture field holds '|'-separated URLs. For example, "a.jpg|b.jpg" yields two
            // ImageInfo entries, each using the same URL for thumbnail and full image.
            String[] image = data.picture.split("\\|");
            for (int i = 0; i < image.length; i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(image[i]);
                info.setBigImageUrl(image[i]);
                imageInfos.add(info);
            }
        }

        NineGridViewClickAdapter nineGridViewClickAdapter =
                new NineGridViewClickAdapter(mContext, imageInfos);
        nineGrid.setAdapter(nineGridViewClickAdapter);


        // Syncs both the flag and the icon with the server's state, so the next give() toggles
        // from the correct starting point.
        if (data.give) {
            isZan = true;
            ivZan.setImageResource(R.mipmap.ic_zans);
        } else {
            isZan = false;
            ivZan.setImageResource(R.mipmap.ic_zan);
        }
    }

    private void give() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("giveType", "2");
        mOkHttpHelper.get(getContext(), Url.give, params, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The new count is derived from the text currently shown, not from a server value.
                // This relies on tvGiveNum holding a plain integer as set by setData. For example,
                // with "5" shown and isZan turning true, 6 is displayed; turning false gives 4.
                isZan = !isZan;

                int num = Integer.parseInt(tvGiveNum.getText().toString());

                if (isZan) {
                    ivZan.setImageResource(R.mipmap.ic_zans);
                    num++;
                } else {
                    ivZan.setImageResource(R.mipmap.ic_zan);
                    num--;
                }
                tvGiveNum.setText(num + "");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });


    }
}
