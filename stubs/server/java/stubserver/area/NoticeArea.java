/*
 * Part of the backend stand-in (stubs/server): the notice feed NoticeActivity pulls,
 * OAWeb.aspx?PacketType=0002, answered on the port of the setting notice.base.url (8080). The
 * reply is the XML NoticeParseXML reads, one list element (ID, title, wordTitle, wordPath,
 * content, createTime) per record of the "notices" collection.
 */
package stubserver.area;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class NoticeArea implements Area {

    private static final String[] FIELDS = {"ID", "title", "wordTitle", "wordPath", "content", "createTime"};

    @Override
    public void register(Routes routes) {
        routes.on("OAWeb.aspx", this::packet);
    }

    private Reply packet(Request request) {
        if (!"0002".equals(request.param("PacketType"))) {
            return Reply.notFound("no packet type " + request.param("PacketType"));
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<notices>\n");
        for (JsonElement element : request.store.collection("notices")) {
            JsonObject notice = element.getAsJsonObject();
            xml.append("<list>");
            for (String field : FIELDS) {
                xml.append('<').append(field).append('>')
                        .append(escape(notice.get(field).getAsString()))
                        .append("</").append(field).append('>');
            }
            xml.append("</list>\n");
        }
        xml.append("</notices>\n");
        return Reply.bytes("text/xml; charset=utf-8", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
