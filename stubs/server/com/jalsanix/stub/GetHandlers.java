/*
 * STAND-IN: part of the backend stand-in (see BackendServer). The plain GET resources:
 *   /mb_flow_print.aspx?id=N        flow print page (HTML)            -> FlowHandlers.printPage
 *   /att.aspx?id=N                  a flow attachment file            -> FlowHandlers.attachment
 *   /doc.aspx?id=N&token=T          a shared document page            -> DocsMeHandlers.document
 *   /download/<file>                the update package (Range honoured by BackendServer)
 */
package com.jalsanix.stub;

import java.util.Map;

final class GetHandlers {
    private GetHandlers() {
    }

    static final class Body {
        final String type;
        final byte[] bytes;

        Body(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** The body for the path, or null (404). */
    static Body get(String path, Map<String, String> q) throws Exception {
        switch (path) {
            case "/mb_flow_print.aspx":
                return FlowHandlers.printPage(q.getOrDefault("id", ""));
            case "/att.aspx":
                return FlowHandlers.attachment(q.getOrDefault("id", ""));
            case "/doc.aspx":
                return DocsMeHandlers.document(q.getOrDefault("id", ""), q.getOrDefault("token", ""));
            default:
                if (path.startsWith("/download/")) return AuthHandlers.updatePackage(path.substring(10));
                return null;
        }
    }

    static Body html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>";
        return new Body("text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
