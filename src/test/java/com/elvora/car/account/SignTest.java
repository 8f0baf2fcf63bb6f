/*
 * Checks the daily sign-in from the newer member tab against the shared Backend. One test signs in
 * once, reopens the screen and reads the refusal and the one record; the other opens two sign-in
 * screens before either signs, so the second refusal must come from the backend. Both check that
 * the user ends with 5 points.
 */
package com.elvora.car.account;

import static com.elvora.car.account.Screens.await;
import static com.elvora.car.account.Screens.click;
import static com.elvora.car.account.Screens.login;
import static com.elvora.car.account.Screens.mine;
import static com.elvora.car.account.Screens.next;
import static com.elvora.car.account.Screens.save;
import static com.elvora.car.account.Screens.settle;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.SignAct;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** The daily sign-in: the day's points once a day, a second sign-in the same day refused, the record listing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignTest {

    @Test
    public void signingInAddsTheDaysPointsOnceAndTheRecordListsIt() throws Exception {
        JsonObject user = login();
        MainActivity home = mine();
        click(home, R.id.tvSign);
        SignAct sign = next(home);
        TextView days = sign.findViewById(R.id.tvSignDays);
        // A freshly copied user starts with no signed days and 0 points.
        await(() -> "连续签到0天".contentEquals(days.getText()));
        assertEquals("0", ((TextView) sign.findViewById(R.id.tvQuantity)).getText().toString());
        // tvSignDays itself is the sign-in button.
        click(sign, R.id.tvSignDays);
        await(() -> "连续签到1天".contentEquals(days.getText()));
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        // One sign-in adds 5 points, the day's amount shown in tvQuantity.
        assertEquals("5", ((TextView) sign.findViewById(R.id.tvQuantity)).getText().toString());
        settle();
        save(sign, "sign.png");

        // the member tab opened again knows the user signed in today
        MainActivity later = mine();
        click(later, R.id.tvSign);
        SignAct again = next(later);
        click(again, R.id.tvSignDays);
        // The reopened screen already knows today is signed and answers with its own message.
        assertEquals("您今日已签到！", ShadowToast.getTextOfLatestToast());
        RecyclerView records = again.findViewById(R.id.xRecyclerView);
        // The record list holds one row: day 1 and the 5 points.
        await(() -> records.getChildCount() == 1);
        assertEquals("连续签到第1天", ((TextView) records.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("+5", ((TextView) records.getChildAt(0).findViewById(R.id.tvMoney)).getText().toString());
        assertEquals(5, user.get("point").getAsInt());
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedWithItsMessage() throws Exception {
        JsonObject user = login();
        MainActivity home = mine();
        click(home, R.id.tvSign);
        SignAct first = next(home);
        // A second sign-in screen is opened before the first signs, so both load the same unsigned
        // state.
        click(home, R.id.tvSign);
        SignAct second = next(home);
        settle();
        click(first, R.id.tvSignDays);
        await(() -> "签到成功！".equals(ShadowToast.getTextOfLatestToast()));
        click(second, R.id.tvSignDays);
        // The second screen cannot know about the first sign-in, so this refusal, worded
        // differently, comes from the backend.
        await(() -> "您今日已签到，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, user.get("point").getAsInt());
        // Counts the pointRecords rows whose uid equals this user's id; exactly one shows the
        // refused sign-in wrote no record.
        int records = 0;
        for (JsonElement e : Backend.shared().table("pointRecords")) {
            records += user.get("id").equals(e.getAsJsonObject().get("uid")) ? 1 : 0;
        }
        assertEquals(1, records);
    }
}
