package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * The shop's JSON envelope {"code","msg","data"}: code "200" on success; any other code carries
 * a msg the app shows. App-level errors still travel as HTTP 200.
 */
public final class Reply {
    private static final Gson GSON = new Gson();

    private Reply() {
    }

    public static JsonObject ok(Object data) {
        return envelope("200", "成功", data);
    }

    public static JsonObject ok(String msg, Object data) {
        return envelope("200", msg, data);
    }

    public static JsonObject error(String code, String msg) {
        return envelope(code, msg, null);
    }

    public static JsonObject envelope(String code, String msg, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return json;
    }

    /** Thrown by a route, or a helper it calls, to answer with an app-level error. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
