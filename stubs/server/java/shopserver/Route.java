package shopserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * One endpoint of the stand-in shop server: the request's fields (decrypted from `data`, or the
 * plain form) in, the whole JSON answer out (usually Reply.ok(...); throw Reply.Fail for an
 * app-level error).
 */
public interface Route {
    JsonObject answer(ShopServer shop, Map<String, String> in);
}
