/*
 * Part of the backend stand-in (stubs/server): the agreement pages the Clause screen loads in its
 * WebView (ag/agreement.html, ag/complaint.html, ag/profit.html), each made from its record in
 * the "pages" collection.
 */
package stubserver.area;

import com.google.gson.JsonObject;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class ClauseArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.on("ag/agreement.html", this::page);
        routes.on("ag/complaint.html", this::page);
        routes.on("ag/profit.html", this::page);
    }

    private Reply page(Request request) {
        JsonObject page = request.store.find("pages", "path", request.path);
        if (page == null) {
            return Reply.html("<html><body><p>页面不存在</p></body></html>");
        }
        String title = page.get("title").getAsString();
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + page.get("text").getAsString() + "</p></body></html>");
    }
}
