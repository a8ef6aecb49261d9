/*
 * Part of the backend stand-in (stubs/server): the writer backend's users, a separate system with
 * its own ids. jiedan_get_user_id finds the writer id of a phone number and answers it outside
 * the data envelope, in the shape UserIDBean reads.
 */
package stubserver.area;

import com.google.gson.JsonObject;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Routes;

public class WriterUserArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("admin/jiedan_get_user_id", request -> {
            String phone = request.param("phone");
            JsonObject writer = phone == null ? null : request.store.find("writer_users", "phone", phone);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", writer == null ? 1 : 0);
            reply.addProperty("msg", phone == null ? "缺少手机号" : writer == null ? "该手机号未注册写手" : "成功");
            if (writer != null) {
                reply.add("user_id", writer.get("id"));
            }
            return Reply.json(reply);
        });
    }
}
