/*
 * Parses review lists from an old-API reply into Comment beans and checks NumMath's discount
 * string as the goods detail shows it.
 */
package com.ralririo.view.bean;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.brisarex.common.NumMath;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Test
    public void reviewsParsedFromAnOldApiReply() throws Exception {
        JSONObject reply = new JSONObject("{\"Header\":{\"Code\":0,\"Message\":\"\"},\"ReviewList\":["
                + "{\"ReviewType\":\"1\",\"ProductId\":\"1001\",\"Grade\":\"5\",\"ReviewContent\":\"好酒\","
                + "\"StoreName\":\"东城酒行\",\"CreateTime\":\"2026-12-01\",\"IsAnonymous\":\"0\"},"
                + "{\"ProductId\":\"1001\",\"Grade\":\"3\"}]}");
        List<Comment> list = Comment.parseArrayJson(reply.getJSONArray("ReviewList"));
        assertEquals(2, list.size());
        assertEquals("好酒", list.get(0).getReviewContent());
        assertEquals("东城酒行", list.get(0).getStoreName());
        // A field absent from a review becomes null, and the entry is still kept in the list of 2.
        assertEquals(null, list.get(1).getReviewContent());
        // Grade stays the string it was sent as.
        assertEquals("3", list.get(1).getGrade());
    }

    @Test
    public void goodsDetailDiscountIsVipOverSalePrice() {
        // 80 over 100 is 0.8, shown as 8 in tenths; 85.00 over 100.00 gives 8.5, with trailing
        // zeros dropped.
        assertEquals("8", NumMath.discount("80", "100"));
        assertEquals("8.5", NumMath.discount("85.00", "100.00"));
    }
}
