// Stand-in for the Zoom client's us.zoom.text.TemplateFormatter: fills {name} placeholders of a template.
package us.zoom.text;

import java.util.Map;

public class TemplateFormatter {
    private final String template;

    public TemplateFormatter(String template) { this.template = template; }

    public String format(Map<String, String> params) {
        String s = template;
        for (Map.Entry<String, String> e : params.entrySet()) s = s.replace("{" + e.getKey() + "}", String.valueOf(e.getValue()));
        return s;
    }
}
