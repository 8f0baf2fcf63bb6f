/*
 * Walks a VIP application on the newer home: from the member tab it switches to the home tab,
 * opens the fourth home-menu entry, confirms the hint dialog and fills in the form that opens. A
 * submit without the phone is refused by toast. Once the phone and a sex choice are given, the
 * form finishes, and exactly one row for the user is found in the Backend's vipApplications table,
 * holding the typed values.
 */
package com.elvora.car.wallet;

import static com.elvora.car.wallet.Wallets.newUser;
import static com.elvora.car.wallet.Wallets.rows;
import static com.elvora.car.wallet.Wallets.started;
import static com.elvora.car.wallet.Wallets.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.main.HomeFra;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** VIP application: a member who is not a VIP asks from the home menu's VIP entry; the application form is refused empty, then recorded. */
@RunWith(RobolectricTestRunner.class)
public class VipApplicationTest {

    @Test
    public void vipHintLeadsToTheApplicationWhichWantsEachFieldAndIsRecorded() throws Exception {
        JsonObject user = newUser("100.00");
        // Reuses the newer home's member-tab setup, then switches to the tab tagged home and
        // settles.
        MainActivity home = NewerWalletTest.memberTab();
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("home");
        Wallets.settle();
        RecyclerView menu = ((HomeFra) home.getSupportFragmentManager().findFragmentByTag("home")).getView().findViewById(R.id.rv);
        // Child 3 is the fourth menu entry; the wait also needs tvContent in the latest dialog, so
        // a loading dialog shown before the hint is not taken for it.
        menu.getChildAt(3).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("开通VIP会员，尊享会员价和专属优惠", ((TextView) hint.findViewById(R.id.tvContent)).getText().toString());
        hint.findViewById(R.id.tvConfirm).performClick();
        NaviActivity apply = started(home);
        assertEquals("申请群英会会员", apply.titleTv.getText().toString());

        // fields and values pair up by index; etphone is left out, so the first submit is refused
        // for it.
        int[] fields = {R.id.etgongsiName, R.id.etgongsiGuimo, R.id.etjingyingfanwei, R.id.etxiaoshouqudao,
                R.id.etgongsiAddress, R.id.etgongsiFuzeren};
        String[] values = {"郑州车饰有限公司", "50人", "汽车脚垫", "线下门店", "郑州市金水区经三路10号", "王小明"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) apply.findViewById(fields[i])).setText(values[i]);
        }
        apply.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.etphone)).setText("13800000001");
        // Choosing rbNv is what makes the stored gongsiFuzerenSex read 女.
        apply.findViewById(R.id.rbNv).performClick();
        apply.findViewById(R.id.tvSubmit).performClick();
        waitFor(apply::isFinishing);
        assertEquals("申请成功，请等待后台审核！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("vipApplications", user));
        // The row is looked up by the user's id as a string and checked for company name, sex and
        // phone.
        JsonObject application = Wallets.backend().find("vipApplications", "uid", user.get("id").getAsString());
        assertEquals("郑州车饰有限公司", application.get("gongsiName").getAsString());
        assertEquals("女", application.get("gongsiFuzerenSex").getAsString());
        assertEquals("13800000001", application.get("phone").getAsString());
    }
}
