/*
 * Stand-in for the school's API server, public information area: the endpoints of
 * dynamic.school.informatics.network.MyNetworkClient, answered from the store (see SchoolApiServer).
 */
package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps each route to a lookup in the shared store, where most routes return a store list
 * unchanged. Logins match on role, on the trimmed user name without regard to case, and on the
 * exact password, and then expand into employee or student rows. A suggestion is appended with the
 * next TranId only when at least one of its primitive fields is non-blank.
 */
final class InformaticsArea {

    private InformaticsArea() {
    }

    static void register(SchoolApiServer s) {
        s.on("GET", "About", r -> {
            JsonArray out = new JsonArray();
            out.add(r.store.get("school"));
            return out;
        });
        s.on("GET", "Developer", r -> r.list("developers"));
        s.on("GET", "Executives/GetExecutivesList", r -> r.list("contacts"));
        s.on("GET", "Executives", r -> r.list("executives"));
        s.on("GET", "Facilities", r -> where(r.list("facilities"), "NewsTypeId", r.qInt("newsType")));
        s.on("GET", "Gallery/GetGalleryList", r -> r.list("gallery"));
        s.on("GET", "Slider/GetSliderList", r -> r.list("sliders"));
        s.on("GET", "News/GetNewsList", r -> r.list("news"));
        s.on("GET", "Notice", r -> r.list("notices"));
        s.on("POST", "Notice/GetAllEventCalendar", r -> events(r.list("events"), LocalDate.MIN, LocalDate.MAX));
        s.on("POST", "Notice/GetEventCalendar", r ->
                events(r.list("events"), SchoolApiServer.date(r.q("fromDate")), SchoolApiServer.date(r.q("toDate"))));

        s.on("GET", "Teacher/IsValidUser", r -> login(r, "teacher", r.q("userName"), r.q("pwd")));
        s.on("GET", "Teacher/IsValidAdminUser", r -> login(r, "admin", r.q("userName"), r.q("pwd")));
        s.on("GET", "Student/IsValidUser", r -> login(r, "student", r.q("userName"), r.q("pwd")));
        s.on("GET", "Student/IsValidParentUser", r -> login(r, "parent", r.q("UserName"), r.q("Pwd")));

        s.on("POST", "Student/GetNotificationLog", r -> logs(r, "StudentId", r.qInt("StudentId")));
        s.on("POST", "Teacher/GetNotificationLog", r -> logs(r, "EmployeeId", r.qInt("EmployeeId")));

        s.on("PUT", "Suggestion/PutSaveSuggestionDet", r -> {
            JsonObject result = new JsonObject();
            boolean filled = r.body.isJsonObject() && r.body.getAsJsonObject().entrySet().stream()
                    .anyMatch(e -> e.getValue().isJsonPrimitive() && !e.getValue().getAsString().trim().isEmpty());
            JsonArray saved = r.list("suggestions");
            if (filled) {
                JsonObject row = r.body.getAsJsonObject().deepCopy();
                row.addProperty("TranId", saved.size() + 1);
                row.addProperty("LogDateTime", LocalDateTime.now().withNano(0).toString());
                saved.add(row);
            }
            result.addProperty("CUserId", 0);
            result.addProperty("IsSuccess", filled);
            result.addProperty("ResponseMSG", filled ? "Suggestion No. " + saved.size() + " saved. Thank you."
                    : "Please write your suggestion.");
            return result;
        });
    }

    /** The rows whose key has the given number. */
    static JsonArray where(JsonArray rows, String key, int value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsInt() == value) out.add(e);
        }
        return out;
    }

    /** EventModel: the events that touch [from, to]. */
    private static JsonObject events(JsonArray all, LocalDate from, LocalDate to) {
        JsonArray data = new JsonArray();
        for (JsonElement e : all) {
            JsonObject ev = e.getAsJsonObject();
            LocalDate start = SchoolApiServer.date(ev.get("StartDate").getAsString());
            LocalDate end = SchoolApiServer.date(ev.get("EndDate").getAsString());
            if (!end.isBefore(from) && !start.isAfter(to)) data.add(ev);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", data.size() > 0);
        out.addProperty("message", data.size() + " event(s) from " + (from == LocalDate.MIN ? "the start" : from)
                + " to " + (to == LocalDate.MAX ? "the end" : to));
        out.add("data", data);
        return out;
    }

    /**
     * The user records a login opens: "logins" holds UserName, Pwd, Role and the ids of the records
     * ("EmployeeId" in "employees", "StudentId" in "students", a parent's "StudentIds").
     */
    private static JsonArray login(SchoolApiServer.Req r, String role, String user, String pwd) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.list("logins")) {
            JsonObject l = e.getAsJsonObject();
            if (!l.get("Role").getAsString().equals(role) || !l.get("UserName").getAsString().equalsIgnoreCase(user.trim())
                    || !l.get("Pwd").getAsString().equals(pwd)) continue;
            if (l.has("EmployeeId"))
                for (JsonElement emp : where(r.list("employees"), "EmployeeId", l.get("EmployeeId").getAsInt())) {
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"EmployeeId", "UserId", "Name", "EmployeeCode", "PhotoPath", "Address", "EmailId",
                            "ContactNo", "CitizenshipNo", "PanId", "FatherName", "MotherName", "DateOfBirthAD", "DOBNY", "DOBNM",
                            "DOBND", "MarkSheetType"}) row.add(k, emp.getAsJsonObject().get(k));
                    out.add(row);
                }
            if (l.has("StudentId")) out.addAll(studentLogins(r, l.get("StudentId").getAsInt(), false));
            if (l.has("StudentIds"))
                for (JsonElement id : l.getAsJsonArray("StudentIds")) out.addAll(studentLogins(r, id.getAsInt(), true));
        }
        return out;
    }

    /** StudentLogin (or ParentLoginModel) rows: the student record, its user, class and section names. */
    private static JsonArray studentLogins(SchoolApiServer.Req r, int studentId, boolean forParent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where(r.list("students"), "StudentId", studentId)) {
            JsonObject st = e.getAsJsonObject(), row = new JsonObject();
            for (String k : new String[]{"StudentId", "UserId", "AutoNumber", "Name", "Address", "RegdNo", "RollNo",
                    "EmailId", "ContactNo", "UserName", "FatherName", "FatherContact", "MotherName", "MotherContact",
                    "PhotoPath", "DateOfBirthAD", "DOBNY", "DOBNM", "DOBND"}) row.add(k, st.get(k));
            row.addProperty("ClassName", AdminArea.className(r, st));
            row.addProperty("Section", AdminArea.sectionName(r, st));
            if (!forParent) row.add("MarkSheetType", st.get("MarkSheetType"));
            out.add(row);
        }
        return out;
    }

    /** LogModel rows of one student or employee, newest first. */
    private static JsonArray logs(SchoolApiServer.Req r, String key, int id) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : where(r.list("notificationLogs"), key, id)) {
            JsonObject l = e.getAsJsonObject(), row = new JsonObject();
            for (String k : new String[]{"Heading", "Content", "LogDateTime"}) row.add(k, l.get(k));
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("LogDateTime").getAsString().compareTo(a.get("LogDateTime").getAsString()));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }
}
