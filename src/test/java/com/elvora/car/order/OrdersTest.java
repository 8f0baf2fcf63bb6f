/*
 * Drives two newer-generation order screens, opened through Orders.open as the demo user. The
 * first test cancels unpaid order 81 with a chosen reason, then reviews received order 84 with a
 * shop score, a goods score, text and a photo. It checks the stored rows, goods 32's review list
 * and shop 42's rating. The second test adds the same photo twice to order 84's review and deletes
 * one, checking that the other stays.
 */
package com.elvora.car.order;

import static com.elvora.car.order.Orders.child;
import static com.elvora.car.order.Orders.login;
import static com.elvora.car.order.Orders.open;
import static com.elvora.car.order.Orders.order;
import static com.elvora.car.order.Orders.pickedPhoto;
import static com.elvora.car.order.Orders.settle;
import static com.elvora.car.order.Orders.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.fragment.goods.GoodsEvaluateFra;
import com.elvora.car.ui.fragment.order.CancelOrderFra;
import com.elvora.car.ui.fragment.order.EvaluateOrderFra;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import standin.Backend;

/**
 * Orders: an unpaid order is cancelled with a reason; a received one is reviewed with a score, text and a
 * photo, and the review shows among the goods' reviews and its shop rating as the shop's score.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void unpaidOrderIsCancelledWithAReasonAndReceivedOneIsReviewed() throws Exception {
        login();
        NaviActivity cancel = open(CancelOrderFra.class, "orderId", "81");
        RecyclerView reasons = cancel.findViewById(R.id.rvReason);
        // Row 2, the third reason, is stored as the order's cancleReason, and status 8 is what the
        // backend records for the cancelled order.
        child(reasons, 2).performClick();
        cancel.findViewById(R.id.tvConfirm).performClick();
        waitFor(cancel::isFinishing);
        assertEquals("8", order("81").get("status").getAsString());
        assertEquals("其他原因", order("81").get("cancleReason").getAsString());

        for (JsonElement e : Backend.shared().table("orders")) {
            e.getAsJsonObject().remove("storeScore"); // 84 becomes its shop's only review, whichever class ran first
        }
        JsonArray evaluates = Backend.shared().table("evaluates");
        // Walks backwards so that removing a row does not shift the rows still to be checked.
        for (int i = evaluates.size() - 1; i >= 0; i--) {
            if ("32".equals(evaluates.get(i).getAsJsonObject().get("goodsId").getAsString())) {
                evaluates.remove(i); // and its goods' only review, whichever class ran first
            }
        }
        NaviActivity evaluate = open(EvaluateOrderFra.class, "orderId", "84");
        // The store name appearing means the order has loaded and its goods rows are coming.
        waitFor(() -> "二七区汽车用品店".equals(((TextView) evaluate.findViewById(R.id.tvStoreName)).getText().toString()));
        ((MaterialRatingBar) evaluate.findViewById(R.id.shopScore)).setRating(2);
        RecyclerView goods = evaluate.findViewById(R.id.recyclerView);
        ((MaterialRatingBar) child(goods, 0).findViewById(R.id.goodsScore)).setRating(4);
        ((EditText) goods.getChildAt(0).findViewById(R.id.etContent)).setText("座套很合身");
        // Hands the picked-photo result straight to the fragment with request code 2, as if the
        // picker had returned; settle then waits out any loading dialog this opens.
        evaluate.getFragment().onActivityResult(2, Activity.RESULT_OK, pickedPhoto());
        settle();
        evaluate.findViewById(R.id.submitTv).performClick();
        waitFor(evaluate::isFinishing);
        // Status 5 marks the order as reviewed.
        assertEquals("5", order("84").get("status").getAsString());
        JsonObject review = null;
        // Keeps the last review found for order 84.
        for (JsonElement e : Backend.shared().table("evaluates")) {
            if ("84".equals(e.getAsJsonObject().get("orderId").getAsString())) {
                review = e.getAsJsonObject();
            }
        }
        assertEquals("32", review.get("goodsId").getAsString());
        assertEquals("4", review.get("orderScore").getAsString());
        assertEquals("座套很合身", review.get("content").getAsString());
        assertEquals(1, review.getAsJsonArray("imageList").size());
        // One image, with a /files/ path, is stored for the photo picked above.
        assertTrue(review.getAsJsonArray("imageList").get(0).getAsString().contains("/files/"));

        NaviActivity reviews = open(GoodsEvaluateFra.class, "id", "32");
        TextView first = child(reviews.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_context);
        assertEquals("座套很合身", first.getText().toString());

        ShopDetailAct shop = Robolectric.buildActivity(ShopDetailAct.class, new Intent().putExtra("id", "42")).setup().get();
        waitFor(() -> "二七区汽车用品店".equals(((TextView) shop.findViewById(R.id.tvname)).getText().toString()));
        // Exactly 2, since order 84 is the only order left with a storeScore after the loop above.
        assertEquals(2f, ((MaterialRatingBar) shop.findViewById(R.id.integral)).getRating(), 0f);
    }

    @Test
    public void aDeletedPhotoLeavesTheOtherPhotoOfItsGoods() throws Exception {
        login();
        NaviActivity evaluate = open(EvaluateOrderFra.class, "orderId", "84");
        RecyclerView goods = evaluate.findViewById(R.id.recyclerView);
        child(goods, 0);
        Intent photo = pickedPhoto();
        evaluate.getFragment().onActivityResult(2, Activity.RESULT_OK, photo);
        // The same result delivered twice adds two photos.
        evaluate.getFragment().onActivityResult(2, Activity.RESULT_OK, photo);
        settle();
        GridView photos = child(goods, 0).findViewById(R.id.gvImage);
        // Deletes the second photo: two photos plus the add button made three cells, and one fewer
        // leaves two.
        child(photos, 1).findViewById(R.id.ivDelete).performClick();
        assertEquals(2, photos.getAdapter().getCount()); // one photo left and the add button
    }
}
