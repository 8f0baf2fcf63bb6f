/*
 * Each timers() call starts a new 60-second CountDownTimer. Every second it shows the whole
 * seconds left and keeps the view unclickable. On finish it restores the prompt text and makes the
 * view clickable again.
 */
package com.elvora.car.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的60秒倒计时
 */
public class TimerUtil {

    private TextView tvCode;

    public TimerUtil(TextView tvCode) {
        this.tvCode = tvCode;
    }

    public void timers() {
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText("还剩" + millisUntilFinished / 1000 + "秒");
                tvCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvCode.setText("重新获取验证码");
                tvCode.setClickable(true);
            }
        }.start();
    }
}
