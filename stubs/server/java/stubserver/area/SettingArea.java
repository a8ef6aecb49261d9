/*
 * Part of the backend stand-in (stubs/server): the app's settings. android/test answers the
 * display switch IsTestUtils reads (tag 1 hides the shop and the awards), from the setting
 * "android_test".
 */
package stubserver.area;

import com.google.gson.JsonObject;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Routes;

public class SettingArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("app/setting/android/test", request -> {
            JsonObject data = new JsonObject();
            data.add("tag", request.store.setting("android_test"));
            return Reply.ok(data);
        });
    }
}
