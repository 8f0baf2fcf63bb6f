/*
 * Shows one snapshot of figures for the current user, loaded once when the view is created.
 * getYeji posts the uid as JSON to Url.getYeji through a SpotsCallBack. On success it copies the
 * string fields of ResultBean into their bound TextViews. It then uses the global
 * AppConsts.ifDaili and ifAdmin flags, in that order, to choose which section containers become
 * visible and which count fields fill the three order-number views. Because it loads only from
 * initView and not on resume, the figures stay as first fetched until the view is recreated.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class UserYjFra extends TitleFragment implements View.OnClickListener {
	@Override
	public String getTitleName() {
		return "我的业绩";
	}

	/**
	 * Holds the ButterKnife bindings made in onCreateView.
	 */
	Unbinder unbinder;



	/**
	 * Each TextView below takes the ResultBean field with the same name minus the tv prefix. The
	 * three order-number views are the exception: they are filled according to the role flags.
	 */
	@BindView(R.id.tvAllBillMoney)
	TextView tvAllBillMoney;
	@BindView(R.id.tvAllOrderMoney)
	TextView tvAllOrderMoney;
	@BindView(R.id.tvAllOrderNum)
	TextView tvAllOrderNum;
	@BindView(R.id.tvAllUsers)
	TextView tvAllUsers;
	@BindView(R.id.tvBenriBillMoney)
	TextView tvBenriBillMoney;
	@BindView(R.id.tvBenriOrderMoney)
	TextView tvBenriOrderMoney;
	@BindView(R.id.tvBenriOrderNum)
	TextView tvBenriOrderNum;
	@BindView(R.id.tvBenriUsers)
	TextView tvBenriUsers;
	@BindView(R.id.tvBenyueBillMoney)
	TextView tvBenyueBillMoney;
	@BindView(R.id.tvBenyueOrderMoney)
	TextView tvBenyueOrderMoney;
	@BindView(R.id.tvBenyueOrderNum)
	TextView tvBenyueOrderNum;
	@BindView(R.id.tvBenyueUsers)
	TextView tvBenyueUsers;
	@BindView(R.id.tvallFenxiaoMoney)
	TextView tvallFenxiaoMoney;
	@BindView(R.id.tvbenyueFenxiaoMoney)
	TextView tvbenyueFenxiaoMoney;
	@BindView(R.id.tvbenriFenxiaoMoney)
	TextView tvbenriFenxiaoMoney;
	@BindView(R.id.tvallDailiMoney)
	TextView tvallDailiMoney;
	@BindView(R.id.tvbenyueDailiMoney)
	TextView tvbenyueDailiMoney;
	@BindView(R.id.tvbenriDailiMoney)
	TextView tvbenriDailiMoney;
	@BindView(R.id.tvallTuiguangMoney)
	TextView tvallTuiguangMoney;
	@BindView(R.id.tvbenyueTuiguangMoney)
	TextView tvbenyueTuiguangMoney;
	@BindView(R.id.tvBenriTuiguangMoney)
	TextView tvBenriTuiguangMoney;
	@BindView(R.id.tvBenriReturnOrderNum)
	TextView tvBenriReturnOrderNum;
	@BindView(R.id.tvGoodsSum)
	TextView tvGoodsSum;
	@BindView(R.id.tvnewGoodsSum)
	TextView tvnewGoodsSum;
	@BindView(R.id.tvallHuiyuanNum)
	TextView tvallHuiyuanNum;
	@BindView(R.id.tvbenyueHuiyuanNum)
	TextView tvbenyueHuiyuanNum;
	@BindView(R.id.tvbenriHuiyuanNum)
	TextView tvbenriHuiyuanNum;
	@BindView(R.id.tvallXiajiNum)
	TextView tvallXiajiNum;
	@BindView(R.id.tvbenyueXiajiNum)
	TextView tvbenyueXiajiNum;
	@BindView(R.id.tvbenriXiajiNum)
	TextView tvbenriXiajiNum;
	@BindView(R.id.tvallJifen)
	TextView tvallJifen;
	@BindView(R.id.tvbenyueJifen)
	TextView tvbenyueJifen;
	@BindView(R.id.tvbenriJifen)
	TextView tvbenriJifen;

	/**
	 * Section containers whose visibility getYeji sets from the role flags. A section is only
	 * touched when a flag equals "1"; otherwise it keeps the visibility it was inflated with.
	 */
	@BindView(R.id.llDl)
	LinearLayout llDl;
	@BindView(R.id.llFx)
	LinearLayout llFx;
	@BindView(R.id.llTg)
	LinearLayout llTg;
	@BindView(R.id.llGl)
	LinearLayout llGl;
	@BindView(R.id.llOrder)
	LinearLayout llOrder;
	@BindView(R.id.llReturnOrder)
	LinearLayout llReturnOrder;
	@BindView(R.id.llGoods)
	LinearLayout llGoods;
	@BindView(R.id.llHuiYuan)
	LinearLayout llHuiYuan;
	@BindView(R.id.llXiaJi)
	LinearLayout llXiaJi;
	@BindView(R.id.llJiFen)
	LinearLayout llJiFen;
	@BindView(R.id.tvPtsy)
	TextView tvPtsy;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fra_user_yj, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		initView();
		return rootView;
	}

	private void initView() {
		tvPtsy.setOnClickListener(this);


		// Fetched once per view creation; nothing else in this class reloads the figures.
		getYeji();

	}

	private void getYeji() {
		// Only the uid is sent, and the response carries every figure in one flat ResultBean.
		Map<String, Object> params = new HashMap<>();
		params.put("uid", userId);
		mOkHttpHelper.post_json(getContext(), Url.getYeji , params, new SpotsCallBack<ResultBean>(mContext) {
			@Override
			public void onSuccess(Response response, ResultBean resultBean) {
				tvAllBillMoney.setText(resultBean.allBillMoney);
				tvAllOrderMoney.setText(resultBean.allOrderMoney);
				tvAllUsers.setText(resultBean.allUsers);
				tvBenriBillMoney.setText(resultBean.benriBillMoney);
				tvBenriOrderMoney.setText(resultBean.benriOrderMoney);
				tvBenriUsers.setText(resultBean.benriUsers);
				tvBenyueBillMoney.setText(resultBean.benyueBillMoney);
				tvBenyueOrderMoney.setText(resultBean.benyueOrderMoney);
				tvBenyueUsers.setText(resultBean.benyueUsers);
				tvallFenxiaoMoney.setText(resultBean.allFenxiaoMoney);
				tvbenyueFenxiaoMoney.setText(resultBean.benyueFenxiaoMoney);
				tvbenriFenxiaoMoney.setText(resultBean.benriFenxiaoMoney);
				tvallDailiMoney.setText(resultBean.allDailiMoney);
				tvbenyueDailiMoney.setText(resultBean.benyueDailiMoney);
				tvbenriDailiMoney.setText(resultBean.benriDailiMoney);
				tvallTuiguangMoney.setText(resultBean.allTuiguangMoney);
				tvbenyueTuiguangMoney.setText(resultBean.benyueTuiguangMoney);
				tvBenriTuiguangMoney.setText(resultBean.benriTuiguangMoney);
				tvBenriReturnOrderNum.setText(resultBean.benriReturnOrderNum);
				tvGoodsSum.setText(resultBean.goodsSum);
				tvnewGoodsSum.setText(resultBean.newGoodsSum);
				tvallHuiyuanNum.setText(resultBean.allHuiyuanNum);
				tvbenyueHuiyuanNum.setText(resultBean.benyueHuiyuanNum);
				tvbenriHuiyuanNum.setText(resultBean.benriHuiyuanNum);
				tvallXiajiNum.setText(resultBean.allXiajiNum);
				tvbenyueXiajiNum.setText(resultBean.benyueXiajiNum);
				tvbenriXiajiNum.setText(resultBean.benriXiajiNum);
				tvallJifen.setText(resultBean.allJifen);
				tvbenyueJifen.setText(resultBean.benyueJifen);
				tvbenriJifen.setText(resultBean.benriJifen);

				// The two role blocks run one after the other and do not exclude each other. This
				// one takes the allDailiOrderNum, benyueDailiOrderNum and benriDailiOrderNum
				// counts and hides llFx.
				if (AppConsts.ifDaili.equals("1")) {
					llDl.setVisibility(View.VISIBLE);
					llFx.setVisibility(View.GONE);
					llOrder.setVisibility(View.VISIBLE);
					llXiaJi.setVisibility(View.VISIBLE);
					// When neither flag is "1", the three order-number views are never set and
					// keep their inflated text.
					tvAllOrderNum.setText(resultBean.allDailiOrderNum);
					tvBenyueOrderNum.setText(resultBean.benyueDailiOrderNum);
					tvBenriOrderNum.setText(resultBean.benriDailiOrderNum);
				}

				// With both flags "1", this block overwrites the counts set just above with the
				// general ones. It shows every section except llFx, which stays hidden from the
				// previous block. With only this flag, llXiaJi and llFx are left as inflated.
				if (AppConsts.ifAdmin.equals("1")) {
					tvAllOrderNum.setText(resultBean.allOrderNum);
					tvBenyueOrderNum.setText(resultBean.benyueOrderNum);
					tvBenriOrderNum.setText(resultBean.benriOrderNum);
					llDl.setVisibility(View.VISIBLE);
					llTg.setVisibility(View.VISIBLE);
					llGl.setVisibility(View.VISIBLE);
					llOrder.setVisibility(View.VISIBLE);
					llReturnOrder.setVisibility(View.VISIBLE);
					llGoods.setVisibility(View.VISIBLE);
					llHuiYuan.setVisibility(View.VISIBLE);
					llJiFen.setVisibility(View.VISIBLE);
				}
			}

			// On error no view is updated, so the screen keeps its inflated values.
			@Override
			public void onError(Response response, int code, Exception e) {

			}
		});
	}


	@Override
	public void onClick(View v) {
		v.getId();
	}
}
