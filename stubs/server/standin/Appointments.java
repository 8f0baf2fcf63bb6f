/*
 * Backend stand-in, shop appointments: 我的预约 (select_me_appointment) lists the rows of table
 * appointments (orderNum, orderId, type, status, meAppointmentProductResponses), select_appointment answers one by
 * orderId with the shop (storeName, logo, mobile), nickName and appointmentTime. The status moves as the screens
 * ask: 1 未预约 and 3 已取消 are booked for a time by order_operation (operationType 4) and become 2 已预约;
 * cancel_reservation takes 2 back to 3; 4 已完成 moves no more. A step the status does not allow is refused.
 * The /authc/ requests name no user: the appointments are the logged-in user's.
 */
package standin;

import com.google.gson.JsonObject;

class Appointments {

    static void register(Backend backend) {
        backend.on("/authc/api/business/select_me_appointment", req -> Backend.one("data", backend.table("appointments")));
        backend.on("/authc/api/business/select_appointment", req -> Backend.one("data", find(backend, "orderId", req.str("orderId"))));
        backend.on("/authc/api/business/order_operation", req -> {
            JsonObject row = find(backend, "orderNum", req.str("orderNum"));
            if (!"4".equals(req.str("operationType"))) {
                throw new Backend.Fail("不支持的操作");
            }
            String status = row.get("status").getAsString();
            if (!"1".equals(status) && !"3".equals(status)) {
                throw new Backend.Fail("2".equals(status) ? "该订单已预约" : "该预约已完成");
            }
            if (req.str("appointmentTime") == null) {
                throw new Backend.Fail("请选择预约时间");
            }
            row.addProperty("appointmentTime", req.str("appointmentTime"));
            row.addProperty("status", "2");
            return null;
        });
        backend.on("/authc/api/business/cancel_reservation", req -> {
            JsonObject row = find(backend, "id", req.str("id"));
            if (!"2".equals(row.get("status").getAsString())) {
                throw new Backend.Fail("3".equals(row.get("status").getAsString()) ? "该预约已取消" : "该预约已完成，不能取消");
            }
            row.addProperty("status", "3");
            return null;
        });
    }

    private static JsonObject find(Backend backend, String field, String value) {
        JsonObject row = backend.find("appointments", field, value);
        if (row == null) {
            throw new Backend.Fail("预约不存在");
        }
        return row;
    }
}
