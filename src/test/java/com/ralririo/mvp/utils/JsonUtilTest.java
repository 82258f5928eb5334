/*
 * Feeds partial or malformed replies to the app's JSON helpers and bean parsers and pins what each
 * returns when fields are absent. It covers JsonUtil's bean parse and field lookup,
 * Coupen.parseJson, JSONUtil's money and int getters, and OrderProccing's array parse.
 */
package com.ralririo.mvp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralririo.view.bean.ConfirmReceipt;
import com.ralririo.view.bean.Coupen;
import com.ralririo.view.bean.OrderProccing;
import com.ralririo.view.common.JSONUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    @Test
    public void replyWithMissingFieldsGivesDefaults() throws Exception {
        ConfirmReceipt refused = JsonUtil.parseJsonToBean(
                "{\"Header\":{\"Code\":3,\"Message\":\"订单状态不允许\"}}", ConfirmReceipt.class);
        assertEquals(3, refused.getHeader().getCode());
        // A body that is not JSON gives null instead of throwing, so callers of parseJsonToBean
        // must check for null.
        assertNull(JsonUtil.parseJsonToBean("<html>502</html>", ConfirmReceipt.class));
        // A field missing from the reply reads as an empty string, not null.
        assertEquals("", JsonUtil.getFieldValue("{\"Header\":{}}", "token"));

        JSONObject coupon = new JSONObject("{\"Title\":\"满100减10\",\"CouponAmount\":10}");
        Coupen coupen = Coupen.parseJson(coupon);
        // The numeric amount 10 in the JSON comes back as the string "10".
        assertEquals("10", coupen.getCouponAmount());
        assertNull(coupen.getEndDate());
        // An absent money field formats as 0.00 with two decimals, and an absent int reads as 0.
        assertEquals("0.00", JSONUtil.getMoney(coupon, "OrderAmountLimit"));
        assertEquals(0, JSONUtil.getInt(coupon, "Status"));

        // A reply holding only a Header and no list yields an empty list rather than null.
        assertTrue(OrderProccing.parseJsonArray(new JSONObject("{\"Header\":{\"Code\":0}}")).isEmpty());
    }
}
