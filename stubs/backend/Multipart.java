// Stand-in helper for the app's backend (not available here): a small multipart/form-data parser
// for BackendServer. Text parts go to fields (a part named "args" holds a JSON object whose
// entries become fields); parts with a filename go to files.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

class Multipart {

    static void parse(byte[] body, String boundary, Map<String, String> fields, Map<String, Part> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8).replace("%22", "\"");
            int end = next - 2; // CRLF before the next boundary
            byte[] data = new byte[Math.max(0, end - headEnd - 4)];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    files.put(name, new Part(filename, data));
                } else {
                    String text = new String(data, StandardCharsets.UTF_8);
                    if (name.equals("args")) putJson(text, fields);
                    else fields.put(name, text);
                }
            }
            pos = next;
        }
    }

    /** Copies the entries of a JSON object into fields as strings (nulls left out). */
    static void putJson(String text, Map<String, String> fields) {
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            JsonElement v = en.getValue();
            if (v.isJsonNull()) continue;
            fields.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private static String attr(String head, String key) {
        int i = -1;
        String k = key + "=\"";
        do {
            i = head.indexOf(k, i + 1);
        } while (i > 0 && Character.isLetter(head.charAt(i - 1))); // "name" inside "filename"
        if (i < 0) return null;
        int j = head.indexOf('"', i + k.length());
        return j < 0 ? null : head.substring(i + k.length(), j);
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }
}
