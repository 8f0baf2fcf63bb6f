/*
 * Runs a six-digit password payment screen. It restores or builds the pay, bond-card and selection
 * state, then works out the amount to charge, either locally through PayRequest.countPayAmount or
 * remotely through the bean built with factory id 16, and shows it. Once six digits are entered,
 * the pay area calls doPay, which caches a PwdRequest and takes one of three bean paths: balance
 * only, a card that needs an SMS code (handed on to PwdPaySmsActivity), or a direct card pay. The
 * nested SelectPaymentDialog edits clones of the selection and price, reports back through
 * OnSelectPaymentListener, and uses BankCardItemManager to draw the card rows.
 */
package com.baidu.paysdk.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.paysdk.PayCallBackManager;
import com.baidu.paysdk.beans.PayBeanFactory;
import com.baidu.paysdk.beans.h;
import com.baidu.paysdk.beans.i;
import com.baidu.paysdk.beans.j;
import com.baidu.paysdk.beans.l;
import com.baidu.paysdk.datamodel.BalancePayResponse;
import com.baidu.paysdk.datamodel.BondPayRequest;
import com.baidu.paysdk.datamodel.CalcPaymentResponse;
import com.baidu.paysdk.datamodel.DirectPayContentResponse;
import com.baidu.paysdk.datamodel.ErrorContentResponse;
import com.baidu.paysdk.datamodel.PayRequest;
import com.baidu.paysdk.datamodel.PwdRequest;
import com.baidu.paysdk.storage.PayDataCache;
import com.baidu.paysdk.storage.a;
import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.base.controllers.PayController;
import com.baidu.wallet.base.datamodel.CardData;
import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.widget.PromptDialog;
import com.baidu.wallet.base.widget.SixNumberPwdView;
import com.baidu.wallet.core.beans.BeanManager;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.core.utils.DisplayUtils;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.core.utils.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The activity is the click listener for its own close, pay, forget-password and payment rows, and
 * the password-box listener that enables the pay area.
 */
public class PwdPayActivity extends PayBaseActivity implements View.OnClickListener,
		SixNumberPwdView.OnPwdChangedListener {

	private static final String TAG = "PwdPayActivity";

	/**
	 * Dialog id handled here in onCreateDialog and onPrepareDialog; every other id goes to the
	 * superclass when the dialog is created.
	 */
	private static final int DIALOG_SELECT_PAYMENT = 33;

	/**
	 * Built anew by each doPay and put into BeanRequestCache under its request id; it is null
	 * until the first pay attempt and is not saved with the instance state.
	 */
	private PwdRequest mPwdRequest;
	private TextView mPaymentTextView;
	private TextView mPaymentDiscount;
	private TextView mScoreTipFirstLaunch;
	private SixNumberPwdView mSixNumberPwdView;
	private Button mSubmitBtn;
	private LinearLayout mSubmitLayout;
	private RelativeLayout mPaymentLayout;
	private ImageButton mCloseBtn;
	/**
	 * Created by doPay only on the card path; handleResponse and handleFailure compare against its
	 * bean id, so that branch can match only after a card attempt.
	 */
	private i mPwdBean;
	/**
	 * Read from BeanRequestCache under "key_pay_request" on a fresh start, or from the saved
	 * bundle; onCreate gives up on the screen when it is null.
	 */
	private PayRequest mPayRequest;
	private TextView mPayAmount;
	/**
	 * Struck-through amount from before the discount, visible only when the remote calculation
	 * reports an attended bank activity list.
	 */
	private TextView mPriceBeforeChannel;
	/**
	 * Bean for the direct card payment, created in doPay with factory id 13; a(true) is called on
	 * it before execution.
	 */
	private j mPayBean;
	/**
	 * Request code for PwdPaySmsActivity; when that activity returns, the password layout is shown
	 * again whatever the result.
	 */
	private static final int RESULTFROM_PWDPAYSMSACTIVITY = 100;

	/**
	 * Set by the remote branch of countPayAmount and called from the id 16 branches of
	 * handleResponse and handleFailure, so only the most recent caller is told the outcome.
	 */
	private OnCountPayAmountListener mOnCountPayAmountListener;
	/**
	 * Return value of the calc bean's a(...) call, made before it executes;
	 * getPayPriceFromCalcPaymentResponse casts its a field to Boolean and, when it is false, uses
	 * its b field as the balance tip.
	 */
	private PayDataCache.a mPreCheckBalanceState;

	/**
	 * Static helpers shared by the activity, the selection dialog and the card list manager.
	 */
	static class Utils {
		
		private static final int MAX_BANK_CARD_COUNT = 5;

		private Utils() {
		}

		/**
		 * Returns "0" for null or empty input, so format strings never print a blank count.
		 */
		public static String getDisplayNumber(String numberString) {
			if (TextUtils.isEmpty(numberString)) {
				return "0";
			} else {
				return numberString;
			}
		}

		/**
		 * Null or empty counts as zero; otherwise BigDecimal.compareTo ignores scale, so "0.00"
		 * also counts as zero and "0.01" does not.
		 */
		public static boolean isEmptyNumeric(String numString) {
			if (TextUtils.isEmpty(numString)) {
				return true;
			} else {
				return new BigDecimal(numString).compareTo(BigDecimal.ZERO) == 0 ? true
						: false;
			}
		}
		
		/**
		 * Builds "<bank name> <credit or debit label> ****<last four>", where card_type 1 picks
		 * the credit label; account_no "1234567890" gives "****7890", a number of four or fewer
		 * characters is appended whole after the stars, and an empty number leaves only a trailing
		 * space.
		 */
		public static String getCardDesc(Context ctx, CardData.BondCard card){
			String desc = card.bank_name + " "
					+ (card.card_type == 1 ? ResUtils.getString(ctx, "wallet_base_mode_credit") : ResUtils.getString(ctx, "wallet_base_mode_debit"));
			String acctInfo ;
			if (TextUtils.isEmpty(card.account_no)) {
				acctInfo = "";
			} else {
				int LEFT = 4;
				acctInfo = "****"
						+ ((card.account_no.length() > LEFT) ? card.account_no
								.substring(card.account_no.length() - LEFT)
								: card.account_no);
			}
			return desc + " " + acctInfo;
		}

		public static void toastIfNotEmpty(Context context,
				CharSequence message) {
			if (!TextUtils.isEmpty(message)) {
				GlobalUtils.toast(context, message);
			}
		}

		/**
		 * Stops at the first card whose channel_activity_id is non-null; a null array gives false.
		 */
		public static boolean hasChannelActivities(CardData.BondCard[] arr) {
			if (null != arr) {
				for (CardData.BondCard item : arr) {
					if (null != item.channel_activity_id) {
						return true;
					}
				}
			}
			return false;
		}

		/**
		 * Counts the full bond card list from PayDataCache, not the debit-only list, against the
		 * limit of five.
		 */
		public static boolean isMaximumBondCards(){
			CardData.BondCard[] bondCards = PayDataCache.getInstance().getPayResponse().getBondCards();
			return (null != bondCards && bondCards.length >= MAX_BANK_CARD_COUNT);
		}
		
		/**
		 * Gives -1 for no cards; otherwise the first index whose card reports isCompled(), or 0 if
		 * none does. For three cards where only the second qualifies, the loop breaks at i = 1 and
		 * returns 1.
		 */
		public static int getDefaultBankCardIdx(CardData.BondCard[] arr){
			if(null == arr || arr.length == 0){
				return -1;
			}else{
				int i = 0;
				for(int n = arr.length; i < n; i++){
					if(arr[i].isCompled()){
						break;
					}
				}
				return (i >= arr.length) ? 0 : i;
			}
		}
	}

	/**
	 * Copies the current mPayPrice into mPayRequest so the request matches the shown selection; it
	 * runs after each successful first calculation and after the dialog commits a result.
	 */
	final void storeParams() {
		// In local mode easyPrice is stored as the score-balance amount and the channel discount
		// fields are left as they were; in remote mode the chosen activity ids are stored and
		// easyPrice becomes the discount amount.
		if (mUseLocalCalculate) {
			mPayRequest.setmScoreBalanceAmount(mPayPrice.easyPrice);
		} else {
			mPayRequest.setmChannelDiscountIds(mPayment.channelActivityIds);
			mPayRequest.setmChannelDiscountAmount(mPayPrice.easyPrice);
		}

		// A deselected balance or score is written as null, so an amount left from an earlier
		// selection is not carried into the request.
		if (mPayment.balanceSelected) {
			mPayRequest.setmBalancePayAmount(mPayPrice.balanceAmount);
		} else {
			mPayRequest.setmBalancePayAmount(null);
		}
		if (mPayment.scoreSelected) {
			mPayRequest.setmScorePayAmount(mPayPrice.scoreAmount);
		} else {
			mPayRequest.setmScorePayAmount(null);
		}
	}

	/**
	 * Focuses the password box first, because the keyboard is opened for whichever view
	 * getCurrentFocus returns.
	 */
	final void showInputMethod() {
		mSixNumberPwdView.requestFocus();
		GlobalUtils.showInputMethod(mContext, getCurrentFocus());
	}

	/**
	 * Hides the tip for null or empty text and shows it otherwise; nothing happens if the view has
	 * not been bound yet.
	 */
	private void showErrorTextView(String msg) {
		TextView tv = mErrorTip;
		if (tv != null) {
			tv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
			tv.setText(msg);
		}
	}

	private View mForgetPasswd;

	@Override
	public void onBackPressed() {
		// Back does not leave directly: dialog 18 asks first, and its buttons either finish or
		// bring the hidden layout back.
		GlobalUtils.safeShowDialog(this, 18, "");
		mPwdPayLayout.setVisibility(View.GONE);
	}

	/**
	 * Only status 100015, with use_vcode_to_pay equal to "1" and a card selected, switches to
	 * SMS-code payment; every other case goes to the superclass.
	 */
	@Override
	protected void onBeanExecFailureWithErrContent(int beanId, int errCode,
			String errMsg, Object response) {
		// 如果支持验证码支付,则启动短信验证页面
		GlobalUtils.safeDismissDialog(this, 0);

		// When the response is not an ErrorContentResponse, mErrContent keeps whatever it held
		// before.
		if (null != response && response instanceof ErrorContentResponse) {
			mErrContent = (ErrorContentResponse) response;
		}
		if (100015 == errCode && null != mErrContent) {
			if ("1".equals(mErrContent.use_vcode_to_pay) && !isOnlyUseBalance()) {
				mSixNumberPwdView.resetPwd();
				showErrorTextView(errMsg);
				mErroArea.setVisibility(View.VISIBLE);
				mForgetPasswd.setVisibility(View.VISIBLE);

				mPwdPayLayout.setVisibility(View.GONE);
				// The index is valid here because isOnlyUseBalance() was false, so a card is
				// selected.
				mBondRequest.mBondCard = mBondCards[mPayment.bankCardSelectedIdx];
				// The password is cleared so the SMS screen pays by code alone; both requests are
				// cached again under their ids before that activity starts.
				mPwdRequest.mPayPass = null;
				mPwdRequest.mUseVcodeToPay = mErrContent.use_vcode_to_pay;
				Intent intent = new Intent();
				intent.setClass(this, PwdPaySmsActivity.class);
				BeanRequestCache.getInstance().addBeanRequestToCache(
						mBondRequest.getRequestId(), mBondRequest);
				BeanRequestCache.getInstance().addBeanRequestToCache(
						mPwdRequest.getRequestId(), mPwdRequest);
				intent.putExtra("pay_by_smscode", true);
				startActivityForResultWithoutAnim(intent,
						RESULTFROM_PWDPAYSMSACTIVITY);
				return;
			}
		}
		// 否则就提示错误
		super.onBeanExecFailureWithErrContent(beanId, errCode, errMsg, response);
	}

	@Override
	public void handleFailure(int beanId, int statusCode, String errorMsg) {
		LogUtil.d(TAG, "handleFailure. beanId = " + beanId + ", errcode = "
				+ statusCode + ", err msg = " + errorMsg);
		GlobalUtils.safeDismissDialog(this, 0);
		if (beanId == 13 || beanId == 14
				|| (mPwdBean != null && beanId == mPwdBean.getBeanId())) {
			GlobalUtils.safeDismissDialog(this, 0);
			// 100015 clears the box, reopens the keyboard and shows the error with the
			// forget-password link; 100018 does the same but leaves the keyboard closed.
			if (statusCode == 100015) {
				mSixNumberPwdView.resetPwd();
				showInputMethod();
				showErrorTextView(errorMsg);
				mErroArea.setVisibility(View.VISIBLE);
				mForgetPasswd.setVisibility(View.VISIBLE);
			} else if (100018 == statusCode) {
				mSixNumberPwdView.resetPwd();
				showErrorTextView(errorMsg);
				mErroArea.setVisibility(View.VISIBLE);
				mForgetPasswd.setVisibility(View.VISIBLE);
			} else {
				// -8 opens dialog 11. Any other code opens dialog 12 with the server message, or
				// the fp_get_data_fail string when that message is empty, and the pay layout is
				// hidden behind the dialog.
				if (-8 == statusCode) {
					GlobalUtils.safeShowDialog(this, 11, "");
				} else {
					if (TextUtils.isEmpty(errorMsg)) {
						mDialogMsg = ResUtils.getString(mContext,
								"fp_get_data_fail");

					} else {
						mDialogMsg = errorMsg;
					}
					GlobalUtils.safeShowDialog(this, 12, "");
				}
				mPwdPayLayout.setVisibility(View.GONE);
			}
			// Only bean 13 records the onekeyPayAcceptFail statistic, tagged with the status code.
			if (beanId == 13) {
				PayStatisticsUtil.onEvent(mContext, "onekeyPayAcceptFail",
						String.valueOf(statusCode));
			}
		} else if (beanId == 16) {
			super.handleFailure(beanId, statusCode, errorMsg);
			// 如果是第一次调用远程服务，接口报错后，降级为客户端计算，重新显示计算结果
			if (mFirstRemoteCalculate) {
				mUseLocalCalculate = true;
				mFirstRemoteCalculate = false;
				showInputMethod();
			}
			// The listener always gets FAIL with null data. The onCreate listener then finishes
			// the activity, while the dialog's listener drops its pending selection and redraws.
			mOnCountPayAmountListener.onDone(
					OnCountPayAmountListener.FAIL, null, null, null);
		} else if (beanId == 12) {
			super.handleFailure(beanId, statusCode, errorMsg);
		}else {
			if (-8 == statusCode) {
				GlobalUtils.safeShowDialog(this, 11, "");
			} else {
				showErrorTextView(errorMsg);
				mErroArea.setVisibility(View.VISIBLE);
				mForgetPasswd.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void handleResponse(int beanId, Object response, String msg) {
		// The password bean succeeded for a card that needs an SMS code, so the entered password
		// stays in the cached PwdRequest and PwdPaySmsActivity continues the payment.
		if (mPwdBean != null && beanId == mPwdBean.getBeanId()) {
			GlobalUtils.safeDismissDialog(this, 0);
			mBondRequest.mBondCard = mBondCards[mPayment.bankCardSelectedIdx];
			mPwdRequest.mPayPass = mSixNumberPwdView.getPwd();
			Intent intent = new Intent();
			intent.setClass(this, PwdPaySmsActivity.class);
			BeanRequestCache.getInstance().addBeanRequestToCache(
					mBondRequest.getRequestId(), mBondRequest);
			BeanRequestCache.getInstance().addBeanRequestToCache(
					mPwdRequest.getRequestId(), mPwdRequest);
			startActivityForResultWithoutAnim(intent,
					RESULTFROM_PWDPAYSMSACTIVITY);
			mPwdPayLayout.setVisibility(View.GONE);
		} else if (beanId == 14) {
			GlobalUtils.safeDismissDialog(this, 0);
			BalancePayResponse balancePayResponse = (BalancePayResponse) response;
			if (balancePayResponse != null
					&& balancePayResponse.checkResponseValidity()) {
				PayResultActivity.PayResultContent content = new PayResultActivity.PayResultContent();
				content.notify = balancePayResponse.notify;
				content.paytype_desc = balancePayResponse.paytype_desc;
				content.coupon_msg = balancePayResponse.coupon_msg;
				content.coupon_find_prompt = balancePayResponse.coupon_find_prompt;

				PayController.getInstance().paySucess(this, content, false);
			}
		} else if (beanId == 16) {
			// Dismissed on the top activity, because countPayAmount showed this progress dialog
			// there.
			GlobalUtils.safeDismissDialog(getTopActivity(), 0);
			// 计算渠道活动结果
			if (mFirstRemoteCalculate) {
				mUseLocalCalculate = false;
				mFirstRemoteCalculate = false;
				showInputMethod();
			}
			CalcPaymentResponse result = (CalcPaymentResponse) response;
			// An empty activity id list is stored as null, so no discount ids are kept.
			mPayRequest
					.setmChannelDiscountIds(!TextUtils.isEmpty(result.attended_bank_activity_list_id) ? result.attended_bank_activity_list_id
							: null);
			// Converted before the strike-through handling, so the listener gets the same price
			// whether or not an activity applies.
			PayRequest.PayPrice payPrice = getPayPriceFromCalcPaymentResponse(result);
			if (result.attended_bank_activity_list_id != null) {
				// 使用了渠道活动时，显示优惠前的交易金额
				mPriceBeforeChannel.getPaint().setFlags(
						Paint.STRIKE_THRU_TEXT_FLAG);// 设置中划线并加清晰
				mPriceBeforeChannel.getPaint().setAntiAlias(true);
				mPriceBeforeChannel.setText(String.format(
						ResUtils.getString(mContext, "bd_wallet_yuan"),
						StringUtils.fen2Yuan(result.amount_before_channel)));
				mPriceBeforeChannel.setVisibility(View.VISIBLE);
			} else {
				mPriceBeforeChannel.setVisibility(View.GONE);
			}
			mOnCountPayAmountListener.onDone(
					OnCountPayAmountListener.SUCCESS, payPrice,
					result.attended_bank_activity_list_id,
					result.channel_activity_desc);
		} else {
			super.handleResponse(beanId, response, msg);
		}
	}

	private static long lastClickTime;

	/**
	 * Reports a double click when 1 to 499 ms have passed since the last accepted click; a
	 * rejected click does not move lastClickTime. With clicks at 1000, 1300 and 1600 ms, the
	 * second is rejected (300 ms) and the third is accepted (600 ms after 1000).
	 */
	protected boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * Reached from the pay area, which onPwdChanged enables only when six digits are entered.
	 */
	private void doPay() {
		if (isFastDoubleClick()) {
			return;
		}
		mPwdRequest = new PwdRequest();
		mPwdRequest.mFrom = 1;
		mPwdRequest.mRequestType = 2;
		mPwdRequest.mPayPass = mSixNumberPwdView.getPwd();
		// The request is cached before the card check below, so it is registered even when that
		// check returns early.
		BeanRequestCache.getInstance().addBeanRequestToCache(
				mPwdRequest.getRequestId(), mPwdRequest);
		// 如果不只使用余额，那么就要进行验证码/是否需要主动重设密码验证
		if (!isOnlyUseBalance()) {
			// Returns with no feedback when there is no card list or no card at the selected
			// index.
			if (mBondCards == null
					|| mBondCards[mPayment.bankCardSelectedIdx] == null) {
				return;
			}
			mBondRequest.mBondCard = mBondCards[mPayment.bankCardSelectedIdx];
			BeanRequestCache.getInstance().addBeanRequestToCache(
					mBondRequest.getRequestId(), mBondRequest);
			// The password bean is created on every card attempt but executed only when the card
			// needs an SMS code; its success then opens the SMS screen from handleResponse.
			mPwdBean = (i) PayBeanFactory.getInstance().getBean(
					this, 258, TAG);
			if (mBondRequest.mBondCard.payNeedSmsCode()) {
				GlobalUtils.safeShowDialog(this,
						0, ResUtils.getString(this,
								"ebpay_safe_handle"));
				mPwdBean.setResponseCallback(this);// 注册callback
				mPwdBean.execBean();

			} else {
				GlobalUtils.safeShowDialog(this,
						0, ResUtils
								.getString(this, "ebpay_paying"));
				// The statistics events use mPayRequest.mSpNO as their label, or an empty string
				// when there is no request.
				String sp = mPayRequest != null ? mPayRequest.mSpNO : "";
				PayStatisticsUtil.onEvent(mContext, "onekeyClickpay", sp);
				PayStatisticsUtil.onEventEnd(mContext, "timeAllPay", sp);
				PayStatisticsUtil.onEventStart(mContext, "timePay", sp);
				mPayBean = (j) PayBeanFactory.getInstance().getBean(this,
						13, TAG);
				mPayBean.a(true);
				mPayBean.setResponseCallback(this);// 注册callback
				mPayBean.execBean();
			}
		} else {
			// Balance only: bean 14 pays directly, and handleResponse handles its
			// BalancePayResponse.
			GlobalUtils.safeShowDialog(this,
					0, ResUtils.getString(
							this, "ebpay_paying"));
			l bean = (l) PayBeanFactory.getInstance()
					.getBean(this, 14, TAG);
			bean.setResponseCallback(this);// 注册callback
			bean.execBean();
		}
	}

	private TextView mErrorTip;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFlagPaySdk();
		mContext = getActivity();
		isOneKeyPay = true;
		if (savedInstanceState == null) {
			mBondRequest = new BondPayRequest();
			mPayRequest = (PayRequest) BeanRequestCache.getInstance()
					.getBeanRequestFromCache("key_pay_request");
			mPayment = new Payment();
		} else {
			Object childObject = null;
			if ((childObject = savedInstanceState
					.getSerializable("mBondRequest")) != null
					&& childObject instanceof BondPayRequest) {
				mBondRequest = (BondPayRequest) childObject;
			}
			if ((childObject = savedInstanceState
					.getSerializable("mPayRequest")) != null
					&& childObject instanceof PayRequest) {
				mPayRequest = (PayRequest) childObject;
			}
			if ((childObject = savedInstanceState
					.getSerializable("mPayResponse")) != null
					&& childObject instanceof DirectPayContentResponse) {
				mPayResponse = (DirectPayContentResponse) childObject;
				// The restored response is passed to storeResponse, but the field is replaced
				// below by the value read from PayDataCache.
				mPayResponse.storeResponse(mContext);
			}
			if ((childObject = savedInstanceState
					.getSerializable("mPayment")) != null
					&& childObject instanceof Payment) {
				mPayment = (Payment) childObject;
			}
			if ((childObject = savedInstanceState
					.getSerializable("mPayPrice")) != null
					&& childObject instanceof PayRequest.PayPrice) {
				mPayPrice = (PayRequest.PayPrice) childObject;
			}
			mUseLocalCalculate = savedInstanceState
					.getBoolean("mUseLocalCalculate");
			mFirstRemoteCalculate = savedInstanceState
					.getBoolean("mFirstRemoteCalculate");
		}
		// 此处加一个判空
		if (mBondRequest == null || mPayRequest == null) {
			PayCallBackManager.b();
			return;
		} else {
			BeanRequestCache.getInstance().addBeanRequestToCache(
					mBondRequest.getRequestId(), mBondRequest);
			BeanRequestCache.getInstance().addBeanRequestToCache(
					mPayRequest.getRequestId(), mPayRequest);
			if (mPwdRequest != null) {
				BeanRequestCache.getInstance().addBeanRequestToCache(
						mPwdRequest.getRequestId(), mPwdRequest);
			}
		}

		// mPayResponse is always taken from PayDataCache, whether or not a copy was restored; an
		// invalid or missing response ends the screen.
		mPayResponse = PayDataCache.getInstance().getPayResponse();
		if (mPayResponse == null || !mPayResponse.checkResponseValidity()) {
			PayCallBackManager.b();
			return;
		}

		// Debit-only pay requests limit the choice to debit cards; every bankCardSelectedIdx
		// indexes this filtered array.
		mBondCards = mPayRequest.isOnlyUseDebitCard() ? mPayResponse.getBondDebitCards() : mPayResponse.getBondCards();

		// Without card one-key pay, the screen starts on balance only; with it, at least one card
		// is required and the default card is preselected. On a restore the saved selection is
		// kept.
		if (!PayDataCache.getInstance().isUseCardOneKeyPay()) {
			if (savedInstanceState == null) {
				mPayment.balanceSelected = true;
				mPayment.bankCardSelectedIdx = Payment.NOT_SELECTED;
			}
		} else {
			if (mBondCards == null || mBondCards.length == 0) {
				PayCallBackManager.b();
				return;
			}
			if (savedInstanceState == null) {
				mPayment.bankCardSelectedIdx = Utils.getDefaultBankCardIdx(mBondCards);
			}
		}

		setContentView(ResUtils.layout(mContext, "ebpay_pwdpay_activity"));
		mPwdPayLayout = (LinearLayout) findViewById(ResUtils.id(mContext,
				"pwd_pay_layout"));
		mPayAmount = ((TextView) findViewById(ResUtils.id(mContext,
				"pay_amount")));

		mCloseBtn = (ImageButton) findViewById(ResUtils.id(mContext,
				"btn_close"));
		mCloseBtn.setOnClickListener(this);

		mPriceBeforeChannel = ((TextView) findViewById(ResUtils.id(mContext,
				"pay_amount_before_channel")));

		mPaymentLayout = ((RelativeLayout) findViewById(ResUtils.id(mContext,
				"payment_layout")));
		mPaymentLayout.setOnClickListener(this);

		mPaymentTextView = (TextView) findViewById(ResUtils.id(mContext,
				"payment"));
		mPaymentDiscount = (TextView) findViewById(ResUtils.id(mContext,
				"payment_discount"));
		mScoreTipFirstLaunch = (TextView) findViewById(ResUtils.id(mContext,
				"score_tip_first_launch"));
		mSixNumberPwdView = (SixNumberPwdView) findViewById(ResUtils.id(
				mContext, "pwd_input_box"));
		mSixNumberPwdView.addSixNumberPwdChangedListenter(this);
		mErroArea = findViewById(ResUtils.id(mContext, "error_layout"));
		mErroArea.setVisibility(View.GONE);
		mErrorTip = (TextView) findViewById(ResUtils
				.id(mContext, "error_tip"));
		mForgetPasswd = findViewById(ResUtils.id(mContext, "forget_pwd"));
		mForgetPasswd.setOnClickListener(this);
		mSubmitLayout = (LinearLayout) findViewById(ResUtils.id(mContext,
				"pay_layout"));
		mSubmitLayout.setOnClickListener(this);
		mSubmitBtn = (Button) findViewById(ResUtils.id(mContext, "pay_btn"));

		// Pay stays disabled until onPwdChanged sees six digits.
		enableSubmitBtn(false);

		// With the initial flags the first calculation is local and posted to the password view,
		// so onDone runs after onCreate returns; the amount is shown only on SUCCESS, and FAIL
		// finishes the activity. A restore redraws from the saved mPayPrice.
		if (savedInstanceState == null) {
			countPayAmount(mPayment.balanceSelected, mPayment.scoreSelected,
					mPayment.bankCardSelectedIdx, new OnCountPayAmountListener() {
						@Override
						public void onDone(int result, PayRequest.PayPrice payPrice,
								String discountIds, String discountDesc) {
							if (result == OnCountPayAmountListener.SUCCESS) {
								mPayPrice = payPrice;
								storeParams();
								displayPayAmount();
							} else {
								finish();
							}
						}
					});
		} else {
			displayPayAmount();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves each object that onCreate's restore branch reads back, under the same keys.
		outState.putSerializable("mBondRequest", mBondRequest);
		outState.putSerializable("mPayRequest", mPayRequest);
		outState.putSerializable("mPayResponse", mPayResponse);
		outState.putSerializable("mPayment", mPayment);
		outState.putSerializable("mPayPrice", mPayPrice);
		outState.putBoolean("mUseLocalCalculate", mUseLocalCalculate);
		outState.putBoolean("mFirstRemoteCalculate", mFirstRemoteCalculate);

		super.onSaveInstanceState(outState);
	}

	/**
	 * Local mode computes at once but posts the result to the password view's queue, so the
	 * listener runs later on the UI thread in both modes; bankCardIndex is not used there. Remote
	 * mode sends the selected card (null for NOT_SELECTED) and both flags to bean 16, and the
	 * result arrives in handleResponse or handleFailure.
	 */
	final void countPayAmount(boolean balanceSelected, boolean scoreSelected,
			int bankCardIndex, final OnCountPayAmountListener listener) {
		if (mUseLocalCalculate) {
			final PayRequest.PayPrice payPrice = mPayRequest.countPayAmount(mContext,
					scoreSelected, balanceSelected);
			mSixNumberPwdView.post(new Runnable() {
				@Override
				public void run() {
					listener.onDone(OnCountPayAmountListener.SUCCESS,
							payPrice, null, null);
				}
			});
		} else {
			CardData.BondCard card = null;
			if (bankCardIndex != Payment.NOT_SELECTED) {
				card = mBondCards[bankCardIndex];
			}
			mOnCountPayAmountListener = listener;
			GlobalUtils.safeShowDialog(getTopActivity(),
					0,
					ResUtils.getString(this, "ebpay_calc_payment_loading"));
			h bean = (h) PayBeanFactory.getInstance()
					.getBean(mContext, 16, TAG);
			bean.setResponseCallback(this);
			mPreCheckBalanceState=bean.a(card, balanceSelected,
					scoreSelected);
			bean.execBean();
		}
	}

	/**
	 * Maps the response to a PayPrice. The totals come from PayDataCache, and balance or score
	 * counts as enabled whenever its transfer amount is non-zero, so balance_trans_amount "0"
	 * disables the balance row.
	 */
	private PayRequest.PayPrice getPayPriceFromCalcPaymentResponse(
			CalcPaymentResponse result) {
		PayRequest.PayPrice payPrice = new PayRequest.PayPrice();
		payPrice.balanceTotalAmount = PayDataCache.getInstance()
				.getCanBalance();
		payPrice.balanceAmount = result.balance_trans_amount;
		payPrice.balanceIsEnable = !Utils
				.isEmptyNumeric(result.balance_trans_amount);
		payPrice.balanceTip = result.balance_select_desc;
		// A false pre-check replaces the server's balance_select_desc with the pre-check's own
		// text.
		boolean okPdc=(Boolean)mPreCheckBalanceState.a;
		if(!okPdc)payPrice.balanceTip=(String)mPreCheckBalanceState.b;
		payPrice.scoreIsEnable = !Utils
				.isEmptyNumeric(result.score_trans_amount);
		payPrice.scoreTotalAmount = PayDataCache.getInstance()
				.getTotalScore();
		payPrice.scoreAmount = result.score_trans_amount;
		payPrice.scoreTransFen = result.score_trans_fen;
		payPrice.scoreTip = result.score_select_desc;
		payPrice.easyPrice = result.easypay_amount;
		payPrice.easyTip = result.easypay_select_desc;
		return payPrice;
	}

	/**
	 * The card branch indexes mBondCards with the selected index, so it relies on a card being
	 * selected whenever isOnlyUseBalance() is false.
	 */
	final void displayPayAmount() {
		if (isOnlyUseBalance()) {
			mPaymentTextView.setText(String.format(ResUtils.getString(mContext,
					"ebpay_pwdpay_payment_pre"),
					ResUtils.getString(mContext, "ebpay_pwdpay_balance_pay")));
			mPaymentDiscount.setVisibility(View.GONE);
		} else {
			mPaymentTextView.setText(String.format(ResUtils.getString(mContext,
					"ebpay_pwdpay_payment_pre"), Utils.getCardDesc(mContext,
					mBondCards[mPayment.bankCardSelectedIdx])));

			if (mPayment.channelActivityDesc != null) {
				mPaymentDiscount.setVisibility(View.VISIBLE);
				mPaymentDiscount.setText(mPayment.channelActivityDesc);
			} else {
				mPaymentDiscount.setVisibility(View.GONE);
			}
		}
		
		// The card path shows the request's easy-pay amount converted by fen2Yuan, with an empty
		// value treated as "0"; balance only shows mPayPrice.balanceAmount instead.
		String price = mPayRequest.getEasyPayAmount();
		if(TextUtils.isEmpty(price)){
			price = "0";
		}
		String payAmountText = StringUtils.fen2Yuan(isOnlyUseBalance() ? mPayPrice.balanceAmount : price);
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(payAmountText);
		mPayAmount.setText(String.format(ResUtils.getString(mContext,
				"bd_wallet_yuan"), stringBuffer.toString()));
		mScoreTipFirstLaunch.setVisibility(View.GONE);
		// 没有渠道活动或已不是首次远程计算时，积分提示只显示一次
		if (!Utils.hasChannelActivities(mBondCards) || !mFirstRemoteCalculate) {
			boolean isShowScoreTip = a.b(
					mContext, "pwdpay_display_score_tip", true);
			if (isShowScoreTip) {
				mScoreTipFirstLaunch.setVisibility(View.VISIBLE);
				a.a(mContext, "pwdpay_display_score_tip", false);
			}
		}
	}

	/**
	 * Enables the whole pay area, which is the click target, and swaps the button's icon and text
	 * color; the button itself is never disabled.
	 */
	private void enableSubmitBtn(boolean enabled) {
		mSubmitLayout.setEnabled(enabled);
		if (enabled) {
			mSubmitBtn.setCompoundDrawablesWithIntrinsicBounds(ResUtils
					.drawable(this, "wallet_base_pwdpay_logo_normal"), 0, 0, 0);
			mSubmitBtn.setTextColor(ResUtils.getColor(this, "ebpay_white"));
		} else {
			mSubmitBtn.setCompoundDrawablesWithIntrinsicBounds(ResUtils
					.drawable(this, "wallet_base_pwdpay_logo_disable"), 0, 0, 0);
			mSubmitBtn.setTextColor(ResUtils.getColor(this,
					"ebpay_gray_disable"));
		}
	}

	/**
	 * NOT_SELECTED as the card index is the only thing that marks balance-only payment.
	 */
	private boolean isOnlyUseBalance() {
		return mPayment.bankCardSelectedIdx == Payment.NOT_SELECTED;
	}

	Context mContext;
	LinearLayout mPwdPayLayout;
	/**
	 * 已绑定的银行卡列表
	 */
	CardData.BondCard[] mBondCards;
	BondPayRequest mBondRequest;
	CardData.BondCard mCardToComplete;
	/**
	 * 余额/积分/银行卡支付选择情况
	 */
	Payment mPayment;
	PayRequest.PayPrice mPayPrice;
	View mErroArea;
	DirectPayContentResponse mPayResponse;
	private ErrorContentResponse mErrContent;
	/**
	 * The screen starts in local mode with the first-remote flag set; the first id 16 result
	 * clears the flag and sets the mode, to remote on success or local on failure.
	 */
	boolean mUseLocalCalculate = true;
	boolean mFirstRemoteCalculate = true;

	@Override
	public void onPwdChanged(int resultNumber) {
		// Enabled exactly at six digits, so deleting a digit disables pay again.
		enableSubmitBtn((resultNumber == 6) ? true : false);
	}

	@Override
	public void onClick(View v) {
		if (v == mCloseBtn) {
			GlobalUtils.hideKeyboard(getActivity());
			PayCallBackManager.b();
		} else if (v == mSubmitLayout) {
			doPay();
		} else if (v == mForgetPasswd) {
			PasswordController.getPassWordInstance().fogetPasswd(mContext,
					new OnResultListener() {

						@Override
						public void onResult(int resultCode, String resultDesc) {
							// After a successful reset the pay flow starts again from the cached
							// order, sp number and extra info, with setDir(1) called first.
							if (resultCode == OnResultListener.RESULT_SUCCESS) {
								// 可能更改了密码,重新获取一遍prereaddata/支付数据
								PayDataCache.getInstance().setDir(1);
								PayController.getInstance().pay(
										PayDataCache.getInstance().getOrder(),
										PayDataCache.getInstance()
												.getSpNo(mContext),
										PayDataCache.getInstance()
												.getExtraInfo(), mContext);
							}

						}
					});
		} else if (v == mPaymentLayout) {
			// The pay layout is hidden while the selection dialog is open; onResult shows it
			// again.
			GlobalUtils.safeShowDialog(this, DIALOG_SELECT_PAYMENT, "");
			mPwdPayLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RESULTFROM_PWDPAYSMSACTIVITY) {
			mPwdPayLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BeanManager.getInstance().removeAllBeans(TAG);
	}

	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_SELECT_PAYMENT:
			// The dialog clones the Payment and PayPrice it is given, so its edits reach the
			// activity only through onResult or onNewCard.
			dialog = new SelectPaymentDialog(mContext, mPayResponse,
					mPayRequest, mBondCards, mPayment, mPayPrice,
					new OnSelectPaymentListener() {
						@Override
						public void onResult(Payment payment,
								PayRequest.PayPrice payPrice) {
							mPayment = payment;
							mPayPrice = payPrice;
							// 更新支付信息
							storeParams();
							displayPayAmount();
							GlobalUtils.safeDismissDialog(PwdPayActivity.this, DIALOG_SELECT_PAYMENT);
							mPwdPayLayout.setVisibility(View.VISIBLE);
						}

						@Override
						public void onCountPayAmount(boolean balanceSelected,
								boolean scoreSelected, int bankCardIndex,
								OnCountPayAmountListener listener) {
							// Recalculation requests from the dialog use the same local or remote
							// path, with the dialog as listener.
							countPayAmount(balanceSelected, scoreSelected,
									bankCardIndex, listener);
						}

						@Override
						public void onNewCard(Payment payment,
								PayRequest.PayPrice payPrice) {
							// The new selection is adopted before BankCardAddActivity opens; the
							// pay layout is not shown again here.
							mPayment = payment;
							mPayPrice = payPrice;
							BankCardAddActivity.show(PwdPayActivity.this,
									mPayRequest);
						}
					});
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@SuppressLint("NewApi")
	@Override
	public void onPrepareDialog(int id, Dialog dialog) {
		PromptDialog pDialog = null;
		switch (id) {
		case DIALOG_SELECT_PAYMENT:
			super.onPrepareDialog(id, dialog);
			// The width is the display width minus 20 dp, for example 1080 - 60 = 1020 px at a
			// density of 3; the height wraps its content.
			int width = DisplayUtils.getDisplayWidth(mContext)
					- DisplayUtils.dip2px(mContext, 20);
			dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
			break;
		// Dialog 12 shows the mDialogMsg set by handleFailure and offers only confirm, which
		// finishes the activity.
		case 12:
			pDialog = (PromptDialog) dialog;
			pDialog.setMessage(mDialogMsg);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setPositiveBtn(ResUtils.string(this, "ebpay_confirm"),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});
			pDialog.hideNegativeButton();
			break;
		// Dialog 18 comes from back. Its message and confirm label change when the request is a
		// balance charge; cancel brings the pay layout back and confirm finishes.
		case 18:
			pDialog = (PromptDialog) dialog;
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setMessage(ResUtils.getString(mContext, mPayRequest.isBalanceCharge() ?"ebpay_confirm_abandon_balance_charge" : "ebpay_confirm_abandon_pay"));
			pDialog.setNegativeBtn(ResUtils.string(mContext, "ebpay_cancel"),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							GlobalUtils.safeDismissDialog(PwdPayActivity.this, 18);
							mPwdPayLayout.setVisibility(View.VISIBLE);
						}
					});
			int sureBtnText = ResUtils.string(mContext,
					"ebpay_abandon_pay");
			if(mPayRequest.isBalanceCharge()){
				sureBtnText = ResUtils.string(mContext, "ebpay_abandon_balance_charge");
			}
			pDialog.setPositiveBtn(sureBtnText,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});
			break;

		// Dialog 11: cancel finishes the activity, while the settings button opens system settings
		// and leaves the dialog up.
		case 11:
			pDialog = (PromptDialog) dialog;
			pDialog.setMessage(this.getString(ResUtils.string(this,
					"ebpay_no_network")));
			pDialog.setCanceledOnTouchOutside(false);

			pDialog.setNegativeBtn(
					ResUtils.string(this, "ebpay_cancel"),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});
			pDialog.setPositiveBtn(ResUtils.string(this, "ebpay_setting"),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							GlobalUtils.openSetting(PwdPayActivity.this);
						}
					});
			break;
		// Dialog 17 shows mDialogMsg; cancel finishes and the positive button dials
		// Constant.KEFU_NUM through GlobalUtils.call.
		case 17:
			pDialog = (PromptDialog) dialog;
			pDialog.setMessage(mDialogMsg);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setNegativeBtn(
					ResUtils.string(mContext, "ebpay_cancel"),
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							finish();
						}
					});
			pDialog.setPositiveBtn(
					ResUtils.getString(mContext, "ebpay_call_kefu"),
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							GlobalUtils.call(Constant.KEFU_NUM, mContext);

						}

					});

			break;
		// Dialog 15: cancel finishes, while the positive button opens BankCardAddActivity with the
		// current pay request.
		case 15:
			pDialog = (PromptDialog) dialog;
			pDialog.setMessage(ResUtils.getString(mContext,
					"ebpay_tip_complete"));
			pDialog.setCanceledOnTouchOutside(false);

			pDialog.setNegativeBtn(ResUtils.string(mContext,
					"ebpay_cancel_fill_info"), new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
			pDialog.setPositiveBtn(
					ResUtils.string(mContext, "ebpay_fill_info"),
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							BankCardAddActivity.show(PwdPayActivity.this,
									mPayRequest);
						}
					});

			break;
		default:
			super.onPrepareDialog(id, dialog);
			break;
		}

	}


    /**
     * Tag on the balance and score rows: enabled comes from PayPrice, selected from Payment, and
     * updateCheckBox draws from both.
     */
    private static class ViewEnabledSeledTag {
		boolean enabled;
		boolean selected;

		public ViewEnabledSeledTag(boolean enabled, boolean selected) {
			this.enabled = enabled;
			this.selected = selected;
		}
	}

	/**
	 * On SUCCESS the PayPrice is set, and in remote mode also the activity ids and description;
	 * local results and FAIL pass null for those.
	 */
	interface OnCountPayAmountListener {
		int SUCCESS = 0;
		int FAIL = -1;

		void onDone(int result, PayRequest.PayPrice payPrice,
						String channelActivityIds, String channelActivityDesc);
	}

	/**
	 * The activity implements this for the dialog: onCountPayAmount forwards to countPayAmount,
	 * onResult commits the selection, and onNewCard commits it and opens card adding.
	 */
	interface OnSelectPaymentListener {
		void onResult(Payment payment, PayRequest.PayPrice payPrice);

		void onCountPayAmount(boolean balanceSelected, boolean scoreSelected,
				int bankCardIndex, OnCountPayAmountListener listener);

		void onNewCard(Payment payment, PayRequest.PayPrice payPrice);
	}

	interface OnBankCardItemClickListener {
		/**
		 * BankCardItemManager ignores the returned value.
		 */
		boolean onBankCardItemClick(int bankCardIndex);
	}

	/**
	 * Current choice of balance, score and card; NOT_SELECTED as the card index means balance
	 * only. It is serialized into the saved state.
	 */
	static class Payment implements Serializable, Cloneable {
		private static final long serialVersionUID = 5803112233141910015L;

		public static final int NOT_SELECTED = -1;

		public boolean balanceSelected;
		public boolean scoreSelected;
		public int bankCardSelectedIdx;
		public String channelActivityIds;
		public String channelActivityDesc;

		public Payment() {
			this.balanceSelected = false;
			this.scoreSelected = false;
			this.bankCardSelectedIdx = NOT_SELECTED;
			this.channelActivityIds = null;
			this.channelActivityDesc = null;
		}

		@Override
		protected Payment clone() {
			Payment payment = null;
			try {
				payment = (Payment) super.clone();

			} catch (CloneNotSupportedException e) {
				LogUtil.errord(TAG, e.toString());
			}
			return payment;
		}
	}

	private static class SelectPaymentDialog extends Dialog implements
			View.OnClickListener, OnBankCardItemClickListener,
			OnCountPayAmountListener {
		/**
		 * Pending choice during a recalculation: null when none is pending, and still set after a
		 * success until initBankCardList consumes it.
		 */
		private Payment mTempPayment;
		private OnSelectPaymentListener mOnResultListener;
		private Context mDlgContext;
		private PayRequest mPayRequest;
		private CardData.BondCard[] mBondCards;
		private Payment mPayment;
		private PayRequest.PayPrice mPayPrice;
		private BankCardItemManager mBankCardItemManager;
		private LinearLayout mBankCardListLayout;
		private LinearLayout mConfirmLayout;
		private TextView mBalanceTip;
		private TextView mScoreTip;
		private TextView mNewCard;
		private Button mConfirm;

		/**
		 * A missing card choice becomes the default card so one row starts selected; with no cards
		 * it stays -1.
		 */
		SelectPaymentDialog(Context context, DirectPayContentResponse response,
				PayRequest payRequest, CardData.BondCard[] bondCards,
				Payment payment, PayRequest.PayPrice payPrice,
				OnSelectPaymentListener onResultListener) {
			super(context, ResUtils
					.style(context, "EbpayPromptDialog"));
			mDlgContext = context;
			mPayRequest = payRequest;
			mBondCards = bondCards;
			mPayment = payment.clone();
			mPayPrice = payPrice.clone();
			mOnResultListener = onResultListener;
			if (mPayment.bankCardSelectedIdx == Payment.NOT_SELECTED) {
				mPayment.bankCardSelectedIdx = Utils.getDefaultBankCardIdx(mBondCards);
			}
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Back and outside touches do not close this dialog.
			setCancelable(false);
			setCanceledOnTouchOutside(false);
			setContentView(ResUtils.layout(mDlgContext,
					"ebpay_pwdpay_payment_select"));
			initViews();
		}

		private void initViews() {
			mBankCardListLayout = (LinearLayout) findViewById(ResUtils.id(
					mDlgContext, "bankcard_layout"));
			mBankCardItemManager = new BankCardItemManager(mBankCardListLayout,
					mPayment.bankCardSelectedIdx, mPayment.channelActivityDesc,
					this);
			mBankCardItemManager.addItems(mBondCards);
			mConfirmLayout = (LinearLayout) findViewById(ResUtils.id(
					mDlgContext, "confirm_layout"));
			mConfirmLayout.setOnClickListener(this);
			mConfirm = (Button) findViewById(ResUtils.id(mDlgContext, "confirm"));
			mNewCard = (TextView) findViewById(ResUtils.id(mDlgContext, "new_card"));
			mNewCard.setOnClickListener(this);
			// The new-card row is hidden once five cards are bound.
			if(Utils.isMaximumBondCards()){
				mNewCard.setVisibility(View.GONE);
			}
			// 更新界面
			displayCountPayAmountResult();
		}

		private void enableConfirmButton(boolean enabled) {
			mConfirm.setEnabled(enabled);
			if (enabled) {
				mConfirm.setTextColor(ResUtils.getColor(mDlgContext,
						"ebpay_white"));
			} else {
				mConfirm.setTextColor(ResUtils.getColor(mDlgContext,
						"ebpay_gray_disable"));
			}
		}

		/**
		 * Shrinks to 12 dp everything from the first '(' to the end, so the bracketed amount reads
		 * smaller than the label before it.
		 */
		private SpannableStringBuilder adjustTextFont(String text) {
			SpannableStringBuilder ssb = new SpannableStringBuilder(text);
			int start = text.indexOf('(');
			int end = text.length();
			ssb.setSpan(new AbsoluteSizeSpan(12, true), start, end,
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			return ssb;
		}

		/**
		 * A disabled row gets gray text and the disabled box whatever its selected flag; an
		 * enabled row shows checked or unchecked.
		 */
		private void updateCheckBox(TextView tv) {
			ViewEnabledSeledTag tag = (ViewEnabledSeledTag) tv.getTag();
			int id = 0;
			if (!tag.enabled) {
				tv.setTextColor(ResUtils.getColor(mDlgContext,
						"bd_wallet_pwdpay_light_gray"));
				id = ResUtils.drawable(mDlgContext, "ebpay_pwdpay_check_disable");
			} else {
				tv.setTextColor(ResUtils.getColor(mDlgContext,
						"bd_wallet_dialog_contenttext"));
				id = ResUtils
						.drawable(mDlgContext,
								tag.selected ? "ebpay_pwdpay_check_sel"
										: "ebpay_pwdpay_check_bg");
			}
			tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
		}

		/**
		 * Called once at creation and again after every recalculation; each pass re-reads the rows
		 * and rebuilds their tags from mPayPrice and mPayment.
		 */
		private void displayCountPayAmountResult() {
			initScore();
			initBalance();
			initBankCardList();
		}

		private void initBankCardList() {
			boolean confirmEnabled = false;
			// A zero easyPrice disables the card list, with easyTip as its tap message, and allows
			// confirm; otherwise confirm needs at least one card.
			if (Utils.isEmptyNumeric(mPayPrice.easyPrice)) {
				mBankCardItemManager.enableBankCardList(false,
						mPayPrice.easyTip);
				mNewCard.setTextColor(ResUtils.getColor(mDlgContext,
						"bd_wallet_pwdpay_light_gray"));
				confirmEnabled = true;
			} else {
				mBankCardItemManager.enableBankCardList(true,
						null);
				mNewCard.setTextColor(ResUtils.getColor(mDlgContext,
						"ebpay_blue"));
				confirmEnabled = (mBondCards != null && mBondCards.length != 0);
			}

			// 如果设置了card/activityId,更新银行卡/渠道活动信息
			if (mTempPayment != null) {
				mTempPayment = null;
				mBankCardItemManager.updateBankCardActivity(
						mPayment.bankCardSelectedIdx, mPayment.channelActivityDesc);
			}
			enableConfirmButton(confirmEnabled);
		}

		private void initBalance() {
			String balanceFormat = ResUtils.getString(mDlgContext,
					"ebpay_pwdpay_balance_pre");
			mBalanceTip = (TextView) findViewById(ResUtils.id(mDlgContext,
					"balance_tip"));
			// The first argument is the total balance and the second the usable amount, both
			// converted by fen2Yuan.
			mBalanceTip
					.setText(adjustTextFont(String.format(balanceFormat,
							StringUtils.fen2Yuan(mPayPrice.balanceTotalAmount),
							StringUtils.fen2Yuan(mPayPrice.balanceAmount))));
			mBalanceTip.setOnClickListener(this);
			mBalanceTip.setTag(new ViewEnabledSeledTag(mPayPrice.balanceIsEnable,
					mPayment.balanceSelected));
			updateCheckBox(mBalanceTip);
		}

		private void initScore() {
			mScoreTip = (TextView) findViewById(ResUtils.id(mDlgContext,
					"score_tip"));
			mScoreTip.setOnClickListener(this);
			String scoreFormat = ResUtils.getString(mDlgContext,
					"ebpay_pwdpay_score_pre");
			mScoreTip.setText(adjustTextFont(String.format(scoreFormat,
					Utils.getDisplayNumber(mPayPrice.scoreTotalAmount),
					StringUtils.fen2Yuan(mPayPrice.scoreTransFen),
					Utils.getDisplayNumber(mPayPrice.scoreAmount))));
			mScoreTip.setTag(new ViewEnabledSeledTag(mPayPrice.scoreIsEnable,
					mPayment.scoreSelected));
			updateCheckBox(mScoreTip);
		}

		/**
		 * A null argument keeps the current value. Balance and score choices are written into
		 * mPayRequest at once, using amounts from the current mPayPrice, before any recalculated
		 * result arrives.
		 */
		private void triggerCountPayment(Boolean balance, Boolean score,
				Integer bankCardIndex) {
			mTempPayment = mPayment.clone();
			if (balance != null) {
				mTempPayment.balanceSelected = balance.booleanValue();
				if (balance.booleanValue()) {
					mPayRequest.setmBalancePayAmount(mPayPrice.balanceAmount);
				} else {
					mPayRequest.setmBalancePayAmount(null);
				}
			}
			if (score != null) {
				mTempPayment.scoreSelected = score.booleanValue();
				if (score.booleanValue()) {
					mPayRequest.setmScorePayAmount(mPayPrice.scoreAmount);
				} else {
					mPayRequest.setmScorePayAmount(null);
				}
			}
			if (bankCardIndex != null) {
				mTempPayment.bankCardSelectedIdx = bankCardIndex.intValue();
			}
			// The answer comes back to onDone on this dialog.
			mOnResultListener.onCountPayAmount(mTempPayment.balanceSelected,
					mTempPayment.scoreSelected, mTempPayment.bankCardSelectedIdx,
					this);
		}

		@Override
		public void onClick(View v) {
			if (v == mBalanceTip) {
				// A disabled balance row only shows balanceTip, if there is one.
				if (v != mBalanceTip || mPayPrice.balanceIsEnable) {
					triggerCountPayment(!mPayment.balanceSelected, null, null);
				} else {
					Utils.toastIfNotEmpty(mDlgContext, mPayPrice.balanceTip);
				}
			} else if (v == mScoreTip) {
				if (v != mScoreTip || mPayPrice.scoreIsEnable) {
					triggerCountPayment(null, !mPayment.scoreSelected, null);
				} else {
					Utils.toastIfNotEmpty(mDlgContext, mPayPrice.scoreTip);
				}
			} else if (v == mConfirmLayout) {
				// The confirm button is never the click target; the layout is, so a disabled
				// confirm still receives taps and answers them with easyTip.
				if (mConfirm.isEnabled()) {
					// 银行卡列表不可用时，清除银行卡选择
					if (!mBankCardItemManager.getBankCardListEnabled()) {
						// With the list disabled, the activity receives a balance-only selection
						// with no channel activity.
						mPayment.bankCardSelectedIdx = Payment.NOT_SELECTED;
						mPayment.channelActivityDesc = null;
						mPayment.channelActivityIds = null;	
					}
					mOnResultListener.onResult(mPayment, mPayPrice);
				} else {
					Utils.toastIfNotEmpty(mDlgContext, mPayPrice.easyTip);
				}
			} else if (v == mNewCard) {
				// Adding a card is allowed only while the card list is enabled.
				if (mBankCardItemManager.getBankCardListEnabled()) {
					mOnResultListener.onNewCard(mPayment, mPayPrice);
				} else {
					Utils.toastIfNotEmpty(mDlgContext, mPayPrice.easyTip);
				}
			}
		}

		@Override
		public boolean onBankCardItemClick(int bankCardIndex) {
			// 在切换卡的时候，重新计算
			triggerCountPayment(null, null, bankCardIndex);
			return true;
		}

		@Override
		public void onDone(int result, PayRequest.PayPrice payPrice,
				String channelActivityIds, String channelActivityDesc) {
			// A failed result, or one with no pending choice, drops mTempPayment and redraws from
			// the unchanged mPayment.
			if (mTempPayment == null || result != OnCountPayAmountListener.SUCCESS) {
				mTempPayment = null;
			} else {
				// Success adopts the new price and activity data and forces balance off when it is
				// no longer enabled; mPayment becomes a clone, so later edits to mTempPayment do
				// not touch it.
				mPayPrice = payPrice;
				mTempPayment.channelActivityDesc = channelActivityDesc;
				mTempPayment.channelActivityIds = channelActivityIds;
				// 如果验算也发现不能使用余额,那么更新界面状况
				if (!mPayPrice.balanceIsEnable) {
					mTempPayment.balanceSelected = false;
				}
				mPayment = mTempPayment.clone();
			}
			// 根据结果更新界面
			displayCountPayAmountResult();
		}
	}

	/**
	 * 银行卡选项页面生成
	 */
	private static class BankCardItemManager implements View.OnClickListener {
		/**
		 * Controls both the radios and whether taps recalculate; it starts true and changes only
		 * through enableBankCardList.
		 */
		private boolean mBankCardListEnabled;
		private Context mMgrContext;
		private ViewGroup mParent;
		/**
		 * Index of the row drawn as selected, or -1 for none; kept in step by
		 * updateBankCardActivity.
		 */
		private int mCurrentSelected;
		private String mCurrentBankDiscountDesc;
		private OnBankCardItemClickListener mOnItemClickListener;
		private String mBankCardListDisableTip;

		public BankCardItemManager(LinearLayout parent,
								   int currentBankCardSelected,
								   String currentBankDiscountDesc,
								   OnBankCardItemClickListener onItemClickListener) {
			mBankCardListEnabled = true;
			mMgrContext = parent.getContext();
			mParent = parent;
			mCurrentSelected = currentBankCardSelected;
			mCurrentBankDiscountDesc = currentBankDiscountDesc;
			mOnItemClickListener = onItemClickListener;
			if (mCurrentSelected >= 0) {
				mBankCardListEnabled = true;
			}

		}

		private TextView getItemDescView(LinearLayout item) {
			return (TextView) item.findViewById(ResUtils.id(mMgrContext,
					"bankcard_name"));
		}

		private TextView getItemDiscountView(LinearLayout item) {
			return (TextView) item.findViewById(ResUtils.id(mMgrContext,
					"bankcard_discount"));
		}

		private RelativeLayout getItemLayout(LinearLayout item) {
			return (RelativeLayout) item.findViewById(ResUtils.id(mMgrContext,
					"bankcard_layout"));
		}

		private ImageView getItemRadioButton(LinearLayout item) {
			return (ImageView) item.findViewById(ResUtils.id(mMgrContext,
					"bankcard_select"));
		}

		private ViewIdxSeledTag getTag(LinearLayout item) {
			return (ViewIdxSeledTag) getItemLayout(item).getTag();
		}

		/**
		 * A disabled list draws no radio at all (resource 0), even though the tag still records
		 * which row is selected.
		 */
		private void updateBankCardRadio(LinearLayout item) {
			int id = 0;
			if (mBankCardListEnabled) {
				if (getTag(item).selected) {
					id = ResUtils.drawable(mMgrContext, "ebpay_pwdpay_radio_sel");
				}
			}
			getItemRadioButton(item).setImageResource(id);
		}

		private void setBankCardRadioSel(LinearLayout item, boolean selected) {
			getTag(item).selected = selected;
			updateBankCardRadio(item);
		}

		/**
		 * Inflates one row per card and tags it with its index and whether it matches
		 * mCurrentSelected; null cards add nothing. It ends by drawing the selection and activity
		 * text.
		 */
		public void addItems(CardData.BondCard[] cards) {
			LinearLayout layout = null;
			View divider = null;
			RelativeLayout itemLayout;
			 if (null == cards) return;
				
            for (int i = 0; i < cards.length; i++) {
                CardData.BondCard card = cards[i];
                layout = (LinearLayout) LayoutInflater
                        .from(mMgrContext)
                        .inflate(
                                ResUtils.layout(
                                        mMgrContext,
                                        "ebpay_pwdpay_payment_select_item"),
                                null);
                itemLayout = getItemLayout(layout);

                // 记录索引号
                itemLayout.setTag(new ViewIdxSeledTag(i, (i == mCurrentSelected)));

                itemLayout.setOnClickListener(this);

                // 设置显示文本
                getItemDescView(layout).setText(Utils.getCardDesc(mMgrContext, card));

                divider = (View) layout.findViewById(ResUtils.id(mMgrContext, "divider"));
                // 更新单选
                updateBankCardRadio(layout);

                // 把自身添加到view中
                mParent.addView(layout);
            }
            // divider holds only the last row's divider, so at five cards just that one is hidden.
            if(Utils.isMaximumBondCards()){
            	if(divider != null) {
            		 divider.setVisibility(View.GONE);
            	}
            }
            // 更新银行卡活动
            updateBankCardActivity(mCurrentSelected, mCurrentBankDiscountDesc);
    	}

		public boolean getBankCardListEnabled() {
			return mBankCardListEnabled;
		}

		/**
		 * Enabling keeps the old disable tip, which is read only while the list is disabled.
		 */
		public void enableBankCardList(boolean enable, String disabledTip) {
			int textColor;
			if (enable) {
				textColor = ResUtils.getColor(mMgrContext,
						"bd_wallet_dialog_contenttext");
			} else {
				textColor = ResUtils.getColor(mMgrContext,
						"bd_wallet_pwdpay_light_gray");
				mBankCardListDisableTip = disabledTip;
			}
			mBankCardListEnabled = enable;

			final int count = mParent.getChildCount();
			for (int i = 0; i < count; i++) {
				LinearLayout item = (LinearLayout) mParent.getChildAt(i);
				// 处理文字颜色
				getItemDescView(item).setTextColor(textColor);
				// 更新单选按钮
				updateBankCardRadio(item);

			}
		}

		/**
		 * Moves the selection and shows the description only under the selected row; index -1
		 * clears every radio and description.
		 */
		public void updateBankCardActivity(int bankCardIndex,
				String bankActivityDesc) {
			mCurrentSelected = bankCardIndex;
			mCurrentBankDiscountDesc = bankActivityDesc;
			final int count = mParent.getChildCount();
			for (int i = 0; i < count; i++) {
				LinearLayout item = (LinearLayout) mParent.getChildAt(i);
				// 处理活动描述
				TextView tv = getItemDiscountView(item);

				// 更新单选按钮
				setBankCardRadioSel(item, i == bankCardIndex);
				tv.setVisibility(View.GONE);
				if (i == bankCardIndex && bankActivityDesc != null) {
					tv.setText(bankActivityDesc);
					tv.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public void onClick(View v) {
			if (mBankCardListEnabled) {
				ViewIdxSeledTag tag = (ViewIdxSeledTag) v.getTag();
				// Tapping the current card does nothing; any other card asks the dialog to
				// recalculate first.
				if (tag.idx == mCurrentSelected) {
					return;
				}

				mOnItemClickListener.onBankCardItemClick(tag.idx);
			} else {
				Utils.toastIfNotEmpty(mMgrContext, mBankCardListDisableTip);
			}
		}

		/**
		 * Row tag pairing the card index with the radio state; getTag reads it from the row's
		 * bankcard_layout.
		 */
		private class ViewIdxSeledTag {
			int idx;
			boolean selected;

			public ViewIdxSeledTag(int idx, boolean selected) {
				this.idx = idx;
				this.selected = selected;
			}
		}
	}
}
