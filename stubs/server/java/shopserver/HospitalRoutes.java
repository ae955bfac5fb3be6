package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Hospitals and appointments: hospitals (HomeListBean rows; lily_hospital_type_id from
 * hospital_types, tabs = the home tabs "0".."5" each shows under), their doctors, goods
 * (hospital_goods; doctor_id, when set, is the one doctor who does it) and weekly schedules
 * (schedules: a doctor's time slot on the weekdays "1".."7" with so many places). Bookings go to
 * appointments {appointmentId, userId, hospitalId, goodsId, orderId, doctorId, doctorDateTypeId,
 * appointmentDate, insertTime}. The hospital's page (/app/goods/getHospitalDetailApp) is a file
 * under data/pages that reads getHospitalDetailIndex, getHospitalDoctors and getHospitalGoods.
 */
final class HospitalRoutes {
    private HospitalRoutes() {
    }

    static void register(ShopServer shop) {
        shop.route("/app/goods/getHospitalType", (s, in) -> Reply.ok(s.table("hospital_types")));
        shop.route("/app/goods/getHospital", HospitalRoutes::getHospital);
        shop.route("/app/goods/getHospitalDetailIndex", (s, in) -> Reply.ok(hospital(s, in.get("hospitalId"))));
        shop.route("/app/goods/getHospitalDoctors", (s, in) -> Reply.ok(s.rows("doctors", "hospitalId", hospitalId(s, in))));
        shop.route("/app/goods/getHospitalGoods", (s, in) -> Reply.ok(s.rows("hospital_goods", "hospital_id", hospitalId(s, in))));
        for (String neu : new String[]{"", "New"}) {
            shop.route("/app/user/appointmentMonth" + neu, HospitalRoutes::appointmentMonth);
            shop.route("/app/user/selectDoctorSchedulePage" + neu, HospitalRoutes::doctorSchedules);
            shop.route("/app/user/toAppointment" + neu, HospitalRoutes::toAppointment);
        }
    }

    /**
     * pageNum, pageSize, [hospitalTypeId, classifyId (of its goodsclassify), tab, sort ("score", "count" or "distance"), latitude,
     * longitude] → HomeListBean rows with juli (distance from the given place) and projuctNumber.
     */
    static JsonObject getHospital(ShopServer shop, Map<String, String> in) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : shop.table("hospitals")) {
            if (given(in, "hospitalTypeId") && !in.get("hospitalTypeId").equals(text(row, "lily_hospital_type_id"))) continue;
            if (given(in, "classifyId") && !row.getAsJsonArray("goodsclassify").toString().contains("\"classify_id\":\"" + in.get("classifyId") + "\"")) continue;
            if (given(in, "tab") && !row.getAsJsonArray("tabs").toString().contains("\"" + in.get("tab") + "\"")) continue;
            JsonObject bean = row.deepCopy();
            bean.addProperty("projuctNumber", String.valueOf(shop.rows("hospital_goods", "hospital_id", text(row, "hospital_id")).size()));
            double km = distance(in, row);
            bean.addProperty("km", km);
            bean.addProperty("juli", km < 0 ? "" : String.format("%.1fkm", km));
            rows.add(bean);
        }
        if ("score".equals(in.get("sort"))) rows.sort(Comparator.comparingDouble((JsonObject r) -> number(r, "score")).reversed());
        if ("count".equals(in.get("sort"))) rows.sort(Comparator.comparingDouble((JsonObject r) -> number(r, "orderNumber")).reversed());
        if ("distance".equals(in.get("sort"))) rows.sort(Comparator.comparingDouble((JsonObject r) -> r.get("km").getAsDouble()));
        int size = given(in, "pageSize") ? Integer.parseInt(in.get("pageSize")) : 10;
        int from = (given(in, "pageNum") ? Integer.parseInt(in.get("pageNum")) - 1 : 0) * size;
        return Reply.ok(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /**
     * hospitalId, [goodsId], month "yyyy-MM" (or any date in it) → the days of that month from today
     * on that a doctor of the hospital (of the goods, where it names one) works:
     * {appointmentDate, week "1".."7", state "1" while a place is free, else "0"}.
     */
    static JsonObject appointmentMonth(ShopServer shop, Map<String, String> in) {
        String month = in.get("month") == null ? in.get("appointmentDate") : in.get("month");
        YearMonth ym = month == null ? YearMonth.now() : YearMonth.parse(month.substring(0, 7));
        JsonArray days = new JsonArray();
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            LocalDate date = ym.atDay(d);
            if (date.isBefore(LocalDate.now())) continue;
            List<JsonObject> doctors = doctorSchedules(shop, in, date);
            if (doctors.isEmpty()) continue;
            boolean free = false;
            for (JsonObject doctor : doctors) free |= doctor.toString().contains("\"doctorDateType\":\"0\"");
            JsonObject day = new JsonObject();
            day.addProperty("appointmentDate", date.toString());
            day.addProperty("week", String.valueOf(date.getDayOfWeek().getValue()));
            day.addProperty("state", free ? "1" : "0");
            days.add(day);
        }
        return Reply.ok(days);
    }

    /** hospitalId, [goodsId, userId], appointmentDate → DoctorsListEntity rows with that day's slots. */
    static JsonObject doctorSchedules(ShopServer shop, Map<String, String> in) {
        return Reply.ok(doctorSchedules(shop, in, date(in.get("appointmentDate"))));
    }

    /**
     * userId, hospitalId, [goodsId, orderId], doctorId, doctorDateTypeId, appointmentDate → books a
     * place in the slot on that day: not for a past day, a slot the doctor doesn't work that
     * weekday, a full slot, or a second time by the same user.
     */
    static JsonObject toAppointment(ShopServer shop, Map<String, String> in) {
        if (!given(in, "userId") || shop.find("users", "userId", in.get("userId")) == null) {
            throw new Reply.Fail("201", "请先登录");
        }
        if (!given(in, "doctorDateTypeId") || !given(in, "appointmentDate")) {
            throw new Reply.Fail("201", "请选择预约时间");
        }
        LocalDate date = date(in.get("appointmentDate"));
        if (date.isBefore(LocalDate.now())) {
            throw new Reply.Fail("201", "不能预约今天以前的日期");
        }
        JsonObject slot = shop.find("schedules", "doctorDateTypeId", in.get("doctorDateTypeId"));
        if (slot == null || !text(slot, "doctorId").equals(in.get("doctorId")) || !works(slot, date)) {
            throw new Reply.Fail("201", "该医生当天不出诊");
        }
        List<JsonObject> booked = booked(shop, slot, date);
        for (JsonObject b : booked) {
            if (in.get("userId").equals(text(b, "userId"))) throw new Reply.Fail("201", "您已预约该时段");
        }
        if (booked.size() >= number(slot, "places")) {
            throw new Reply.Fail("201", "该时段已约满");
        }
        JsonObject row = new JsonObject();
        row.addProperty("appointmentId", String.valueOf(shop.table("appointments").size() + 1));
        for (String field : Arrays.asList("userId", "goodsId", "orderId", "doctorId", "doctorDateTypeId")) {
            row.addProperty(field, in.get(field));
        }
        row.addProperty("hospitalId", text(slot, "hospitalId"));
        row.addProperty("appointmentDate", date.toString());
        row.addProperty("insertTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        shop.table("appointments").add(row);
        return Reply.ok("预约成功", row);
    }

    private static List<JsonObject> doctorSchedules(ShopServer shop, Map<String, String> in, LocalDate date) {
        String only = null;
        if (given(in, "goodsId")) {
            JsonObject goods = shop.find("hospital_goods", "goods_id", in.get("goodsId"));
            only = goods == null ? null : text(goods, "doctor_id");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject doctor : shop.rows("doctors", "hospitalId", hospitalId(shop, in))) {
            if (only != null && !only.isEmpty() && !only.equals(text(doctor, "doctorId"))) continue;
            JsonArray slots = new JsonArray();
            for (JsonObject slot : shop.rows("schedules", "doctorId", text(doctor, "doctorId"))) {
                if (!works(slot, date)) continue;
                List<JsonObject> booked = booked(shop, slot, date);
                boolean mine = false;
                for (JsonObject b : booked) mine |= text(b, "userId").equals(in.get("userId"));
                boolean full = booked.size() >= number(slot, "places");
                JsonObject item = new JsonObject();
                for (String f : Arrays.asList("doctorDateTypeId", "doctorDateTypeName", "doctorDateTypeTime", "doctorDateTypeSort")) {
                    item.add(f, slot.get(f));
                }
                item.addProperty("doctorDateType", full || mine ? "1" : "0");
                item.addProperty("doctorDateStateName", mine ? "已预约" : full ? "已约满" : "可预约");
                slots.add(item);
            }
            if (slots.size() == 0) continue;
            JsonObject bean = doctor.deepCopy();
            bean.addProperty("appointmentDate", date.toString());
            bean.addProperty("goodsId", in.get("goodsId"));
            bean.add("doctorScheduleMapList", slots);
            list.add(bean);
        }
        return list;
    }

    private static List<JsonObject> booked(ShopServer shop, JsonObject slot, LocalDate date) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : shop.rows("appointments", "doctorDateTypeId", text(slot, "doctorDateTypeId"))) {
            if (date.toString().equals(text(b, "appointmentDate"))) list.add(b);
        }
        return list;
    }

    private static boolean works(JsonObject slot, LocalDate date) {
        return Arrays.asList(text(slot, "weekdays").split(",")).contains(String.valueOf(date.getDayOfWeek().getValue()));
    }

    private static JsonObject hospital(ShopServer shop, String id) {
        JsonObject hospital = id == null ? null : shop.find("hospitals", "hospital_id", id);
        if (hospital == null) {
            throw new Reply.Fail("201", "机构不存在");
        }
        JsonObject detail = hospital.deepCopy();
        JsonObject type = shop.find("hospital_types", "lily_hospital_type_id", text(hospital, "lily_hospital_type_id"));
        detail.add("lily_hospital_type_name", type == null ? null : type.get("lily_hospital_type_name"));
        return detail;
    }

    private static String hospitalId(ShopServer shop, Map<String, String> in) {
        return text(hospital(shop, in.get("hospitalId")), "hospital_id");
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException | NullPointerException e) {
            throw new Reply.Fail("201", "日期格式错误");
        }
    }

    /** Kilometres between the request's latitude/longitude and the row's, or -1 without them. */
    private static double distance(Map<String, String> in, JsonObject row) {
        if (!given(in, "latitude") || !given(in, "longitude")) return -1;
        double la1 = Math.toRadians(Double.parseDouble(in.get("latitude"))), la2 = Math.toRadians(number(row, "latitude"));
        double dLo = Math.toRadians(number(row, "longitude") - Double.parseDouble(in.get("longitude")));
        double c = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dLo);
        return 6371 * Math.acos(Math.min(1, c));
    }

    private static boolean given(Map<String, String> in, String field) {
        return in.get(field) != null && !in.get(field).isEmpty();
    }

    private static double number(JsonObject row, String field) {
        return Double.parseDouble(text(row, field));
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
