/*
 * Keeps the user's profile, login flag, jPushID, rongYunToken, location, balance fields and
 * first-run flags in one process-wide object backed by the user_config file. Values are loaded
 * into fields once, when the object is created. Getters and setters touch only those fields, and
 * savePreferences writes every field back in a single apply. resetPreferences wipes the file for
 * logout but carries over the first-run flags and the push id.
 */
package com.elvora.car.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvora.car.MyApplication;

/**
 * 用户信息、登录状态和启动标记，保存在 SharedPreferences 里；set 之后调用 savePreferences() 才保存
 */
public class SPUserUtils {

    /**
     * This is a separate file from SharePrefUtil's config file, so clearing it leaves those keys
     * untouched.
     */
    private static final String FILE_NAME = "user_config";

    /**
     * sharedInstance replaces this whenever the application context it returns changes.
     */
    private static SPUserUtils instance;

    private final Context context;
    private final SharedPreferences sp;

    /**
     * Each field mirrors the preference key of the same name. A new key must be added to both
     * loadPreferences and savePreferences, or it will not survive a restart.
     */
    private boolean firstRunYinSi;
    private boolean firstRun;
    private String jPushID;
    private boolean login;
    private String uid;
    private String rongYunToken;
    private String username;
    private String phone;
    private String code;
    private String state;
    private String flag;
    private String latitude;
    private String longitude;
    private String remind;
    private String balance;
    private String money;
    private String money1;
    private String money2;
    private String amount;
    private String sum;
    private String icon;
    private String sex;
    private String age;
    private String nickName;
    private String isApply;
    private int payword;

    private SPUserUtils(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        loadPreferences();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. A new instance is built
     * when MyApplication.getContext() returns a different object from the one held. That reloads
     * every field from disk and drops any changes not yet saved.
     */
    public static synchronized SPUserUtils sharedInstance() {
        Context context = MyApplication.getContext();
        if (instance == null || instance.context != context) {
            instance = new SPUserUtils(context);
        }
        return instance;
    }

    private void loadPreferences() {
        // The defaults describe a fresh install: both first-run flags true, logged out, empty
        // strings and payword 0.
        firstRunYinSi = sp.getBoolean("firstRunYinSi", true);
        firstRun = sp.getBoolean("firstRun", true);
        jPushID = sp.getString("jPushID", "");
        login = sp.getBoolean("login", false);
        uid = sp.getString("uid", "");
        rongYunToken = sp.getString("rongYunToken", "");
        username = sp.getString("username", "");
        phone = sp.getString("phone", "");
        code = sp.getString("code", "");
        state = sp.getString("state", "");
        flag = sp.getString("flag", "");
        latitude = sp.getString("latitude", "");
        longitude = sp.getString("longitude", "");
        remind = sp.getString("remind", "");
        balance = sp.getString("balance", "");
        money = sp.getString("money", "");
        money1 = sp.getString("money1", "");
        money2 = sp.getString("money2", "");
        amount = sp.getString("amount", "");
        sum = sp.getString("sum", "");
        icon = sp.getString("icon", "");
        sex = sp.getString("sex", "");
        age = sp.getString("age", "");
        nickName = sp.getString("nickName", "");
        isApply = sp.getString("isApply", "");
        payword = sp.getInt("payword", 0);
    }

    /**
     * Every field is written each time, so saving after one change also rewrites all the others
     * from memory. A null string passed to putString removes that key, and the next load turns it
     * back into an empty string. apply updates the in-memory preferences at once and writes to
     * disk in the background.
     */
    public void savePreferences() {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("firstRunYinSi", firstRunYinSi);
        editor.putBoolean("firstRun", firstRun);
        editor.putString("jPushID", jPushID);
        editor.putBoolean("login", login);
        editor.putString("uid", uid);
        editor.putString("rongYunToken", rongYunToken);
        editor.putString("username", username);
        editor.putString("phone", phone);
        editor.putString("code", code);
        editor.putString("state", state);
        editor.putString("flag", flag);
        editor.putString("latitude", latitude);
        editor.putString("longitude", longitude);
        editor.putString("remind", remind);
        editor.putString("balance", balance);
        editor.putString("money", money);
        editor.putString("money1", money1);
        editor.putString("money2", money2);
        editor.putString("amount", amount);
        editor.putString("sum", sum);
        editor.putString("icon", icon);
        editor.putString("sex", sex);
        editor.putString("age", age);
        editor.putString("nickName", nickName);
        editor.putString("isApply", isApply);
        editor.putInt("payword", payword);
        editor.apply();
    }

    /**
     * 退出登录：清除用户信息，启动标记和推送id保留
     */
    public void resetPreferences() {
        // The three kept values are copied to locals first, because loadPreferences would
        // otherwise reset them to their defaults.
        boolean firstRunYinSi = this.firstRunYinSi;
        boolean firstRun = this.firstRun;
        String jPushID = this.jPushID;
        // clear().apply() empties the in-memory preferences immediately, so the following
        // loadPreferences sees only defaults.
        sp.edit().clear().apply();
        loadPreferences();
        this.firstRunYinSi = firstRunYinSi;
        this.firstRun = firstRun;
        this.jPushID = jPushID;
        // Restoring before saving matters, because saving first would store both first-run flags
        // as true again and drop the push id.
        savePreferences();
    }

    public boolean isFirstRunYinSi() {
        return firstRunYinSi;
    }

    public void setFirstRunYinSi(boolean firstRunYinSi) {
        this.firstRunYinSi = firstRunYinSi;
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
    }

    public String getjPushID() {
        return jPushID;
    }

    public void setjPushID(String jPushID) {
        this.jPushID = jPushID;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRongYunToken() {
        return rongYunToken;
    }

    public void setRongYunToken(String rongYunToken) {
        this.rongYunToken = rongYunToken;
    }

    /** The user's name (RongCloud's user info) is the nick name that getUserInfo keeps. */
    public String getUsername() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney1() {
        return money1;
    }

    public void setMoney1(String money1) {
        this.money1 = money1;
    }

    public String getMoney2() {
        return money2;
    }

    public void setMoney2(String money2) {
        this.money2 = money2;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    public int getPayword() {
        return payword;
    }

    public void setPayword(int payword) {
        this.payword = payword;
    }
}
