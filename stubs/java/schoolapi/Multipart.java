/*
 * Stand-in for the school's API server, multipart requests (Student/SubmitHomework, Teacher/SaveHomework):
 * reads a multipart/form-data body into its text parts (a JSON object, one string per part name) and its
 * file parts (file name → bytes).
 */
package schoolapi;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private Multipart() {
    }

    static JsonObject parse(byte[] body, String contentType, Map<String, byte[]> files) {
        JsonObject parts = new JsonObject();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return parts;
        String raw = new String(body, StandardCharsets.ISO_8859_1), sep = "--" + b.group(1);
        for (String part : raw.split(Pattern.quote(sep))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) files.put(file.group(1), Arrays.copyOf(bytes, bytes.length));
            else if (name.find()) parts.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
        return parts;
    }
}
