/*
 * Stand-in for the school's API server, student area: the endpoints of dynamic.school.student.network.MyNetworkClient
 * (Student/... and the Wallet/... billing stand-in), computed from the store (see SchoolApiServer and school.json).
 * The helpers here are shared with TeacherArea.
 */
package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Each handler reads the store and may change it. The small readers i, d and s give 0 or "" for a
 * missing or malformed field, so an unknown id yields empty results or a refusal rather than an
 * error. Marks are averaged over a group's exam types, then graded and ranked by comparing each
 * classmate's total. Receipts pay the oldest fee month first. A wallet payment stays Pending until
 * setWalletPaid(true) has been called on the server.
 */
final class StudentArea {

    private StudentArea() {
    }

    static void register(SchoolApiServer s) {
        s.on("GET", "Student/GetHomeworkList", r -> {
            JsonObject st = one(r.list("students"), "UserId", r.qInt("StudentId")); // the app sends the student's user id here
            JsonArray out = new JsonArray();
            for (JsonObject hw : rows(r.list("homework"), h -> forClass(h, st))) {
                JsonObject row = pick(hw, "TranId", "Chapter", "PageNumber", "Title", "Content", "Notes", "ContentPath", "FromDate", "ToDate");
                row.addProperty("HomeWorkTypeName", name(r, "homeworkTypes", i(hw, "HomeWorkTypeId")));
                row.addProperty("SubjectName", name(r, "subjects", i(hw, "SubjectId")));
                JsonArray docs = new JsonArray(); // paths from the server root, which the app puts before them
                for (JsonElement d : hw.getAsJsonArray("DocumentColl")) docs.add(d.getAsString().replaceFirst("^/", ""));
                row.add("DocumentColl", docs);
                row.addProperty("DocumentPath", docs.size() > 0 ? docs.get(0).getAsString() : "");
                row.addProperty("IsSummit", !submissions(r, i(hw, "TranId"), i(st, "StudentId")).isEmpty());
                out.add(row);
            }
            return out;
        });
        s.on("POST", "Student/SubmitHomework", r -> {
            JsonObject para = para(r);
            int hwId = i(para, "HomeWorkId"), sid = i(para, "StudentId");
            JsonObject hw = one(r.list("homework"), "TranId", hwId), st = student(r, sid);
            if (hw.size() == 0 || st.size() == 0 || !forClass(hw, st)) return rc(false, "No such homework for this student.");
            JsonArray old = r.list("homeworkSubmissions");
            for (JsonObject x : submissions(r, hwId, sid)) old.remove(x);
            JsonObject row = new JsonObject();
            row.addProperty("HomeWorkId", hwId);
            row.addProperty("StudentId", sid);
            row.addProperty("Remarks", s(para, "Remarks"));
            row.addProperty("SummitDateAD", SchoolApiServer.now());
            row.add("DocumentColl", keep(r, "/files/homework/" + hwId + "/" + sid + "/"));
            old.add(row);
            return rc(true, "Homework submitted with " + r.files.size() + " file(s).");
        });
        s.on("GET", "Student/GetELibraryType", r -> r.list("eLibraryTypes"));
        s.on("GET", "Student/GetELibrary", r -> library(r, i(student(r, r.qInt("StudentId")), "ClassId")));
        s.on("GET", "Student/GetAttendance", r -> {
            // the days of the month (BS or AD) up to today: a row's type, else present; Saturdays without a row are holidays
            int year = r.qInt("Year"), month = r.qInt("Month"), sid = i(student(r, r.qInt("StudentId")), "StudentId");
            boolean bs = Boolean.parseBoolean(r.q("IsBS"));
            LocalDate from = bs ? ad(year, month) : LocalDate.of(year, month, 1);
            LocalDate to = bs ? (month == 12 ? ad(year + 1, 1) : ad(year, month + 1)) : from.plusMonths(1);
            JsonArray out = new JsonArray();
            for (LocalDate d = from; sid != 0 && d.isBefore(to) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                LocalDate day = d;
                List<JsonObject> a = rows(r.list("attendance"), x -> i(x, "StudentId") == sid && AdminArea.day(x).equals(day));
                if (a.isEmpty() && day.getDayOfWeek() == DayOfWeek.SATURDAY) continue;
                JsonObject row = new JsonObject();
                row.addProperty("AttendanceType", a.isEmpty() ? 1 : i(a.get(0), "AttendanceType"));
                row.addProperty("DayId", (int) ChronoUnit.DAYS.between(from, day) + 1);
                row.addProperty("Remarks", a.isEmpty() ? "" : s(a.get(0), "Remarks"));
                out.add(row);
            }
            return out;
        });
        s.on("GET", "Student/GetClassSchedule", r -> {
            JsonObject st = student(r, r.qInt("StudentId"));
            JsonArray out = new JsonArray();
            for (JsonObject p : rows(r.list("routine"), p -> i(p, "ClassId") == i(st, "ClassId") && i(p, "SectionId") == i(st, "SectionId")
                    && (r.qInt("DayId") == 0 || i(p, "DayId") == r.qInt("DayId")))) {
                JsonObject row = pick(p, "PeriodNo", "DayId", "StartTime", "EndTime"), t = one(r.list("employees"), "EmployeeId", i(p, "EmployeeId"));
                for (String[] k : new String[][]{{"PhotoPath", "PhotoPath"}, {"Name", "Name"}, {"Code", "EmployeeCode"}, {"Emailid", "EmailId"},
                        {"Address", "Address"}, {"ContactNo", "ContactNo"}}) row.addProperty(k[0], s(t, k[1]));
                row.addProperty("SubjectName", name(r, "subjects", i(p, "SubjectId")));
                out.add(row);
            }
            return out;
        });
        s.on("POST", "Student/SaveComplain", r -> complain(r, "StudentId", student(r, r.bInt("StudentId")).size() > 0));
        s.on("GET", "Student/GetExamSchedule", r -> {
            JsonObject st = student(r, r.qInt("StudentId"));
            JsonArray out = new JsonArray();
            for (JsonObject e : rows(r.list("examSchedule"), e -> i(e, "ClassId") == i(st, "ClassId"))) out.add(examRow(r, e));
            return out;
        });
        s.on("GET", "Student/GetFeeDetails", StudentArea::fees);
        s.on("GET", "Student/GetObtainedMarks", r -> result(r, student(r, r.qInt("StudentId")), r.qInt("ExamTypeId")));
        s.on("GET", "Student/GetGroupObtainedMarks", r -> result(r, student(r, r.qInt("StudentId")), r.qInt("ExamTypeId")));
        s.on("GET", "Student/GetExamType", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : rows(r.list("examTypes"), e -> true)) out.add(pick(e, "Id", "Name", "IsGroup"));
            return out;
        });
        s.on("GET", "Student/GetMarkSheet", StudentArea::markSheet);
        s.on("GET", "Student/GetGroupMarkSheet", StudentArea::markSheet);
        s.on("GET", "Student/GetRemarks", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : rows(r.list("remarks"), x -> i(x, "StudentId") == r.qInt("StudentId")
                    && (r.qInt("RemarkTypeId") == 0 || i(x, "RemarkTypeId") == r.qInt("RemarkTypeId")))) out.add(pick(x, "RemarkType", "Remarks", "RemarkDate"));
            return out;
        });
        s.on("GET", "Student/GetNewAdmissionURL", r -> rc(r.store.has("admissionURL"), s(r.store, "admissionURL")));
        s.on("GET", "Student/GetOnlineClass", r -> {
            JsonObject st = student(r, r.qInt("StudentId"));
            JsonArray out = new JsonArray();
            for (JsonObject c : onlineClasses(r, st, r.qInt("TranId"))) {
                JsonObject row = pick(c, "TranId", "StartDateTime", "Duration", "MeetingId", "MeetingNumber", "MeetingPwd", "MeetingLink",
                        "MeetingJoinLink", "Notes", "IsClassRunning");
                row.addProperty("SubjectName", name(r, "subjects", i(c, "SubjectId")));
                row.addProperty("TeacherName", s(one(r.list("employees"), "EmployeeId", i(c, "EmployeeId")), "Name"));
                out.add(row);
            }
            return out;
        });
        s.on("GET", "Student/GetZoomCredentials", r -> r.store.getAsJsonObject("zoom"));
        s.on("GET", "Student/IsOnlineClassValid", r -> {
            List<JsonObject> c = onlineClasses(r, student(r, r.qInt("StudentId")), Math.max(1, r.qInt("TranId")));
            boolean running = !c.isEmpty() && c.get(0).get("IsClassRunning").getAsBoolean();
            return rc(running, c.isEmpty() ? "No such online class for this student." : running ? "The class is running." : "The class has ended.");
        });
        for (String area : new String[]{"Student", "Teacher"}) s.on("POST", area + "/ChangePassword", r -> {
            String oldPwd = r.q("OldPwd") + r.q("OldPassword"), newPwd = r.q("NewPwd") + r.q("NewPassword");
            for (JsonObject l : rows(r.list("logins"), l -> l.has(area.equals("Student") ? "StudentId" : "EmployeeId"))) {
                JsonObject who = area.equals("Student") ? student(r, i(l, "StudentId")) : one(r.list("employees"), "EmployeeId", i(l, "EmployeeId"));
                if (i(who, "UserId") != r.qInt("UserId")) continue;
                if (!s(l, "Pwd").equals(oldPwd)) return rc(false, "The old password is wrong.");
                if (newPwd.trim().isEmpty()) return rc(false, "Please enter a new password.");
                l.addProperty("Pwd", newPwd);
                return rc(true, "Password changed.");
            }
            return rc(false, "Unknown user.");
        });

        s.on("POST", "Wallet/GetPaymentGateways", r -> r.list("paymentGateways"));
        s.on("POST", "Wallet/PutPayment", r -> {
            double amount;
            try { amount = Double.parseDouble(r.bStr("Amount").trim()); } catch (NumberFormatException e) { amount = 0; }
            if (student(r, r.bInt("StudentId")).size() == 0 || amount <= 0) return wallet(false, "Enter a student and an amount above zero.", "");
            JsonArray pay = r.list("payments");
            JsonObject p = new JsonObject();
            p.addProperty("PaymentId", pay.size() + 1);
            p.addProperty("StudentId", r.bInt("StudentId"));
            p.addProperty("PaymentGateWay", r.bStr("PaymentGateWay"));
            p.addProperty("MobileNo", r.bStr("MobileNo"));
            p.addProperty("Amount", amount);
            p.addProperty("PublicKey", "PK-" + (pay.size() + 1));
            p.addProperty("Status", "Pending");
            pay.add(p);
            return wallet(true, "Payment of Rs. " + AdminArea.num(amount) + " is pending: enter the OTP sent to " + r.bStr("MobileNo") + ".", s(p, "PublicKey"));
        });
        s.on("POST", "Wallet/ConfirmPayment", r -> {
            List<JsonObject> pending = rows(r.list("payments"), p -> i(p, "StudentId") == r.bInt("StudentId") && "Pending".equals(s(p, "Status"))
                    && (r.bStr("PublicKey").isEmpty() || r.bStr("PublicKey").equals(s(p, "PublicKey"))));
            if (pending.isEmpty()) return wallet(false, "There is no pending payment to confirm.", "");
            JsonObject p = pending.get(pending.size() - 1);
            if (!r.store.has("walletPaid") || !r.store.get("walletPaid").getAsBoolean())
                return wallet(false, "The payment was not completed: the payment gateway did not confirm it.", "");
            p.addProperty("Status", "Paid");
            JsonObject rec = new JsonObject();
            rec.addProperty("ReceiptNo", "W-" + i(p, "PaymentId"));
            rec.addProperty("StudentId", i(p, "StudentId"));
            rec.addProperty("Date", LocalDate.now().toString());
            rec.addProperty("RecAmt", p.get("Amount").getAsDouble());
            rec.addProperty("DisAmt", 0);
            rec.addProperty("MoreAmt", 0);
            r.list("receipts").add(rec);
            return wallet(true, "Payment of Rs. " + AdminArea.num(p.get("Amount").getAsDouble()) + " received.", s(rec, "ReceiptNo"));
        });
    }

    /** The AD date of the 1st of a BS month. */
    static LocalDate ad(int year, int month) {
        com.hornet.dateconverter.d x = new com.hornet.dateconverter.a().d(year, month, 1);
        return LocalDate.of(x.d(), x.c() + 1, x.a());
    }

    // ---- store reading (shared with TeacherArea) -----------------------------------------------------------

    static List<JsonObject> rows(JsonArray a, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** The first row whose key has the number, else an empty object. */
    static JsonObject one(JsonArray a, String key, int id) {
        List<JsonObject> found = rows(a, x -> i(x, key) == id);
        return found.isEmpty() ? new JsonObject() : found.get(0);
    }

    static JsonObject student(SchoolApiServer.Req r, int id) {
        return one(r.list("students"), "StudentId", id);
    }

    static int i(JsonObject o, String key) {
        try { return o.has(key) && o.get(key).isJsonPrimitive() ? (int) Double.parseDouble(o.get(key).getAsString().trim()) : 0; }
        catch (NumberFormatException e) { return 0; }
    }

    static double d(JsonObject o, String key) {
        try { return o.has(key) && o.get(key).isJsonPrimitive() ? Double.parseDouble(o.get(key).getAsString().trim()) : 0; }
        catch (NumberFormatException e) { return 0; }
    }

    static String s(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    /** The Name of the row with that Id in a list of {Id, Name, ...}. */
    static String name(SchoolApiServer.Req r, String list, int id) {
        return s(one(r.list(list), "Id", id), "Name");
    }

    /** IsSuccess, ResponseMSG and CUserId. */
    static JsonObject rc(boolean ok, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", ok);
        o.addProperty("ResponseMSG", msg);
        o.addProperty("CUserId", 0);
        return o;
    }

    /** The paraData part of a multipart request, a JSON object. */
    static JsonObject para(SchoolApiServer.Req r) {
        String text = r.bStr("paraData");
        try { return JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException e) { return new JsonObject(); }
    }

    /** Keeps the request's uploaded files under a /files/ folder; their paths. */
    static JsonArray keep(SchoolApiServer.Req r, String folder) {
        JsonArray paths = new JsonArray();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            r.served.put(folder + f.getKey(), f.getValue());
            paths.add(folder + f.getKey());
        }
        return paths;
    }

    /** Whether a homework (or any row with ClassColl) is set for the student's class and section. */
    static boolean forClass(JsonObject hw, JsonObject st) {
        for (JsonElement e : hw.getAsJsonArray("ClassColl"))
            if (i(e.getAsJsonObject(), "ClassId") == i(st, "ClassId") && i(e.getAsJsonObject(), "SectionId") == i(st, "SectionId")) return true;
        return false;
    }

    static List<JsonObject> submissions(SchoolApiServer.Req r, int hwId, int studentId) {
        return rows(r.list("homeworkSubmissions"), x -> i(x, "HomeWorkId") == hwId && (studentId == 0 || i(x, "StudentId") == studentId));
    }

    /** Saves a complaint of a student or an employee (the body's Title, Message and id); ApiResponse. */
    static JsonObject complain(SchoolApiServer.Req r, String idKey, boolean known) {
        if (!known || r.bStr("Title").trim().isEmpty() || r.bStr("Message").trim().isEmpty())
            return rc(false, known ? "Please write a title and a message." : "Unknown " + idKey + ".");
        JsonObject row = new JsonObject();
        row.addProperty(idKey, r.bInt(idKey));
        row.addProperty("Title", r.bStr("Title"));
        row.addProperty("Message", r.bStr("Message"));
        row.addProperty("LogDateTime", SchoolApiServer.now());
        r.list("complaints").add(row);
        return rc(true, "Complaint No. " + r.list("complaints").size() + " saved.");
    }

    /** E-library books of a type (0 = all) for a class (0 = every class). */
    static JsonArray library(SchoolApiServer.Req r, int classId) {
        JsonArray out = new JsonArray();
        for (JsonObject b : rows(r.list("eLibrary"), b -> (r.qInt("TypeId") == 0 || i(b, "TypeId") == r.qInt("TypeId"))
                && (classId == 0 || i(b, "ClassId") == 0 || i(b, "ClassId") == classId))) {
            JsonObject row = pick(b, "Subject", "CanDownload", "FilePath", "Title", "ContentPath", "Description");
            row.addProperty("ELibraryType", name(r, "eLibraryTypes", i(b, "TypeId")));
            out.add(row);
        }
        return out;
    }

    static String paperType(int type) {
        return type == 2 ? "Practical" : type == 3 ? "Theory and Practical" : "Theory";
    }

    static JsonObject examRow(SchoolApiServer.Req r, JsonObject e) {
        JsonObject row = pick(e, "StartTime", "EndTime", "ExamDate", "Remarks");
        JsonObject sub = one(r.list("subjects"), "Id", i(e, "SubjectId"));
        row.addProperty("EnglishDate", s(e, "ExamDate"));
        row.addProperty("PaperType", paperType(i(sub, "PaperType")));
        row.addProperty("SubjectName", s(sub, "Name"));
        row.addProperty("ExamName", name(r, "examTypes", i(e, "ExamTypeId")));
        row.addProperty("ExamDisplayName", name(r, "examTypes", i(e, "ExamTypeId")));
        return row;
    }

    static List<JsonObject> onlineClasses(SchoolApiServer.Req r, JsonObject st, int tranId) {
        return rows(r.list("onlineClasses"), c -> i(c, "ClassId") == i(st, "ClassId") && (tranId == 0 || i(c, "TranId") == tranId)
                && Arrays.asList(s(c, "SectionId").split("\\s*,\\s*")).contains(String.valueOf(i(st, "SectionId"))));
    }

    // ---- endpoints -----------------------------------------------------------------------------------------

    /** FeeDetailsModel: the class's monthly fee rows, the student's discount spread over them, receipts paying the oldest first. */
    private static JsonObject fees(SchoolApiServer.Req r) {
        JsonObject st = student(r, r.qInt("StudentId"));
        List<JsonObject> months = rows(r.list("feeRows"), f -> st.size() > 0 && i(f, "ClassId") == i(st, "ClassId"));
        months.sort((a, b) -> i(a, "MonthId") - i(b, "MonthId"));
        double paid = 0;
        for (JsonObject rc : rows(r.list("receipts"), x -> i(x, "StudentId") == i(st, "StudentId"))) paid += d(rc, "RecAmt");
        double[] sum = new double[4];
        JsonArray coll = new JsonArray();
        for (JsonObject f : months) {
            double fee = d(f, "FeeAmt") + d(st, "MoreAmt") / months.size(), dis = (d(st, "DisAmt") + d(st, "FreeAmt")) / months.size();
            double pay = Math.min(paid, fee - dis);
            paid -= pay;
            double[] m = {fee, dis, pay, fee - dis - pay};
            JsonObject row = new JsonObject();
            row.addProperty("MonthId", s(f, "MonthId"));
            String[] keys = {"FeeAmt", "DisAmt", "PaidAmt", "DuesAmt"};
            for (int k = 0; k < 4; k++) { row.addProperty(keys[k], money(m[k])); sum[k] += m[k]; }
            row.addProperty("RecDetails", pay > 0 ? "Received Rs. " + AdminArea.num(pay) : "");
            coll.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Opening", money(paid > 0 ? -paid : 0));
        String[] keys = {"FeeAmt", "DisAmt", "PaidAmt", "DuesAmt"};
        for (int k = 0; k < 4; k++) o.addProperty(keys[k], money(sum[k] - (k == 3 ? paid : 0)));
        o.addProperty("UptoMonth", months.isEmpty() ? "" : s(months.get(months.size() - 1), "MonthId"));
        o.addProperty("IsSuccess", !months.isEmpty());
        o.addProperty("ResponseMSG", months.isEmpty() ? "No fee rows for this student." : "");
        o.add("MonthlyFeeColl", coll);
        return o;
    }

    /** An amount as the server's decimal fields give it, with two places ("15000.00"). */
    private static String money(double v) {
        return new java.math.BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** ReportCardModel: the URL of the mark sheet (a picture, its PDF twin beside it) when the student has marks in that exam. */
    private static JsonObject markSheet(SchoolApiServer.Req r) {
        JsonObject st = student(r, r.qInt("StudentId")), res = result(r, st, r.qInt("ExamTypeId"));
        boolean ok = res.get("IsSuccess").getAsBoolean();
        String path = "/files/marksheets/" + r.qInt("StudentId") + "-" + r.qInt("ExamTypeId");
        if (!ok) return rc(false, res.get("ResponseMSG").getAsString());
        List<String> lines = new ArrayList<>(Arrays.asList(s(r.store.getAsJsonObject("school"), "Name"), "Mark sheet: " + s(res, "ExamName"),
                s(st, "Name") + "   Roll No. " + s(st, "RollNo"), ""));
        for (JsonElement m : res.getAsJsonArray("MarkColl"))
            lines.add(s(m.getAsJsonObject(), "SubjectName") + "   " + s(m.getAsJsonObject(), "ObtainMark") + " / " + s(m.getAsJsonObject(), "FM")
                    + "   " + s(m.getAsJsonObject(), "ObtainGrade"));
        lines.add("");
        lines.add("Total " + s(res, "ObtainMark") + " / " + s(res, "FullMark") + "   GPA " + s(res, "GPA") + "   " + s(res, "Result"));
        r.served.put(path + ".pdf", pdf(lines));
        return rc(true, path + ".jpg");
    }

    /** A one-page PDF of text lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int k = 0; k < objs.length; k++) {
            offsets.add(out.length());
            out.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static final String[][] GRADES = {{"90", "A+", "4.0", "Outstanding"}, {"80", "A", "3.6", "Excellent"}, {"70", "B+", "3.2", "Very Good"},
            {"60", "B", "2.8", "Good"}, {"50", "C+", "2.4", "Satisfactory"}, {"40", "C", "2.0", "Acceptable"},
            {"30", "D+", "1.6", "Partially Acceptable"}, {"20", "D", "1.2", "Insufficient"}, {"0", "E", "0.8", "Very Insufficient"}};

    static String[] grade(double per) {
        for (String[] g : GRADES) if (per >= Double.parseDouble(g[0])) return g;
        return GRADES[GRADES.length - 1];
    }

    /** The exams an exam type stands for: itself, or a group's ExamTypeIds. */
    private static List<Integer> exams(SchoolApiServer.Req r, int examTypeId) {
        JsonObject et = one(r.list("examTypes"), "Id", examTypeId);
        List<Integer> ids = new ArrayList<>();
        if (et.has("ExamTypeIds")) for (JsonElement e : et.getAsJsonArray("ExamTypeIds")) ids.add(e.getAsInt());
        else ids.add(examTypeId);
        return ids;
    }

    /** MarkColl of a student (marks averaged over the exams); tot gets full, pass, obtained marks, grade points, subjects, fails. */
    private static JsonArray markColl(SchoolApiServer.Req r, int sid, List<Integer> exams, double[] tot) {
        JsonArray coll = new JsonArray();
        for (JsonObject sub : rows(r.list("subjects"), x -> true)) {
            List<JsonObject> ms = rows(r.list("marks"), m -> i(m, "StudentId") == sid && exams.contains(i(m, "ExamTypeId")) && i(m, "SubjectId") == i(sub, "Id"));
            if (ms.isEmpty()) continue;
            double th = 0, pr = 0;
            for (JsonObject m : ms) { th += d(m, "ObtTH"); pr += d(m, "ObtPR"); }
            th /= ms.size();
            pr /= ms.size();
            double full = d(sub, "FTH") + d(sub, "FPR"), pass = d(sub, "PTH") + d(sub, "PPR");
            String[] g = grade(full == 0 ? 0 : 100 * (th + pr) / full);
            double[] add = {full, pass, th + pr, Double.parseDouble(g[2]), 1, th < d(sub, "PTH") || pr < d(sub, "PPR") ? 1 : 0};
            for (int k = 0; k < 6; k++) tot[k] += add[k];
            JsonObject row = new JsonObject();
            row.addProperty("SNo", String.valueOf(coll.size() + 1));
            row.addProperty("SubjectName", s(sub, "Name"));
            row.addProperty("SubjectCode", s(sub, "Code"));
            row.addProperty("FM", AdminArea.num(full));
            row.addProperty("PM", AdminArea.num(pass));
            row.addProperty("ObtainMark", AdminArea.num(th + pr));
            row.addProperty("ObtainGrade", g[1]);
            row.addProperty("GradePoint", g[2]);
            coll.add(row);
        }
        return coll;
    }

    /** ObtainedMarksPojo of a student in an exam type, ranks among the class's and the section's students. */
    static JsonObject result(SchoolApiServer.Req r, JsonObject st, int examTypeId) {
        List<Integer> exams = exams(r, examTypeId);
        double[] tot = new double[6];
        JsonArray coll = markColl(r, i(st, "StudentId"), exams, tot);
        int inClass = 1, inSection = 1;
        for (JsonObject o : rows(r.list("students"), x -> i(x, "ClassId") == i(st, "ClassId") && i(x, "StudentId") != i(st, "StudentId"))) {
            double[] t = new double[6];
            markColl(r, i(o, "StudentId"), exams, t);
            if (t[2] > tot[2]) { inClass++; if (i(o, "SectionId") == i(st, "SectionId")) inSection++; }
        }
        double per = tot[0] == 0 ? 0 : 100 * tot[2] / tot[0];
        boolean passed = tot[5] == 0;
        String[] g = grade(per);
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", coll.size() > 0);
        o.addProperty("ResponseMSG", coll.size() > 0 ? "" : "No marks entered for this exam yet.");
        o.addProperty("ExamName", name(r, "examTypes", examTypeId));
        o.addProperty("FullMark", AdminArea.num(tot[0]));
        o.addProperty("PassMark", AdminArea.num(tot[1]));
        o.addProperty("ObtainMark", AdminArea.num(tot[2]));
        o.addProperty("ObtainPer", AdminArea.num(per));
        o.addProperty("Result", coll.size() == 0 ? "" : passed ? "Pass" : "Fail");
        o.addProperty("Division", !passed || coll.size() == 0 ? "" : per >= 80 ? "Distinction" : per >= 60 ? "First" : per >= 45 ? "Second" : "Third");
        o.addProperty("Grade", g[1]);
        o.addProperty("GPA", AdminArea.num(tot[4] == 0 ? 0 : tot[3] / tot[4]));
        o.addProperty("GradeDesc", g[3]);
        o.addProperty("GradePoint", g[2]);
        o.addProperty("RankInClass", coll.size() > 0 ? String.valueOf(inClass) : "");
        o.addProperty("RankInSection", coll.size() > 0 ? String.valueOf(inSection) : "");
        o.addProperty("TotalFailSubject", AdminArea.num(tot[5]));
        o.addProperty("Remarks", coll.size() == 0 ? "" : passed ? g[3] : "Needs to improve in " + AdminArea.num(tot[5]) + " subject(s).");
        o.add("MarkColl", coll);
        return o;
    }

    /** InitPaymentResponse / PaymentConfirmationResponse; a refusal carries its reason as JSON {"detail": ...}. */
    private static JsonObject wallet(boolean ok, String msg, String values) {
        JsonObject o = new JsonObject(), detail = new JsonObject();
        detail.addProperty("detail", msg);
        o.addProperty("IsSuccess", ok);
        o.addProperty("ResponseMSG", ok ? msg : detail.toString());
        o.addProperty("ResponeValues", values);
        return o;
    }
}
