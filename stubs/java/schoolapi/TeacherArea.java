/*
 * Stand-in for the school's API server, teacher area: the endpoints of dynamic.school.teacher.network.MyNetworkClient,
 * computed from the store's teaching rows, sections, students, homework, marks and attendance (see SchoolApiServer
 * and school.json; the shared helpers are in StudentArea).
 */
package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static schoolapi.StudentArea.i;
import static schoolapi.StudentArea.one;
import static schoolapi.StudentArea.pick;
import static schoolapi.StudentArea.rc;
import static schoolapi.StudentArea.rows;
import static schoolapi.StudentArea.s;

final class TeacherArea {

    private TeacherArea() {
    }

    static void register(SchoolApiServer s) {
        s.on("GET", "Teacher/GetClassList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sec : rows(r.list("sections"), x -> r.qInt("ClassType") == 2 ? i(x, "ClassTeacherId") == r.qInt("EmployeeId")
                    : !rows(r.list("teaching"), t -> i(t, "EmployeeId") == r.qInt("EmployeeId") && same(t, x)).isEmpty())) {
                JsonObject row = pick(sec, "ClassId", "ClassName", "SectionId");
                row.add("Section", sec.get("SectionName"));
                out.add(row);
            }
            return out;
        });
        s.on("GET", "Teacher/GetStudentListForAttendance", r -> {
            LocalDate on = SchoolApiServer.date(r.q("ForDate"));
            JsonArray out = new JsonArray();
            for (JsonObject st : students(r, r.qInt("ClassId"), r.qInt("SectionId"))) {
                List<JsonObject> a = attendance(r, i(st, "StudentId"), on);
                JsonObject at = a.isEmpty() ? new JsonObject() : a.get(0), row = pick(st, "StudentId", "AutoNumber", "Name", "RollNo", "FatherName", "Address", "PhotoPath");
                row.add("FatherContactNo", st.get("FatherContact"));
                row.addProperty("AttendanceType", a.isEmpty() ? 0 : i(at, "AttendanceType"));
                for (String k : new String[]{"ATNY", "ATNM", "ATND"}) row.addProperty(k, i(at, k));
                row.addProperty("Remarks", s(at, "Remarks"));
                out.add(row);
            }
            return out;
        });
        s.on("POST", "Teacher/SaveStudentAttendance", r -> {
            LocalDate on = SchoolApiServer.date(r.q("ForDate"));
            int n = 0;
            for (JsonObject x : list(r)) {
                if (StudentArea.student(r, i(x, "StudentId")).size() == 0) continue;
                for (JsonObject old : attendance(r, i(x, "StudentId"), on)) r.list("attendance").remove(old);
                JsonObject row = pick(x, "StudentId", "AttendanceType", "Remarks", "ATNY", "ATNM", "ATND");
                row.addProperty("Date", on.toString());
                r.list("attendance").add(row);
                n++;
            }
            return rc(n > 0, n > 0 ? "Attendance of " + n + " student(s) saved for " + on + "." : "No student to save.");
        });
        s.on("GET", "Teacher/GetSubjectList", TeacherArea::subjects);
        s.on("GET", "Teacher/GetSubjectListForHomework", TeacherArea::subjects);
        s.on("GET", "Teacher/GetHomeworkTypes", r -> r.list("homeworkTypes"));
        s.on("POST", "Teacher/SaveHomework", r -> {
            JsonObject para = StudentArea.para(r);
            if (s(para, "Title").trim().isEmpty() && s(para, "Chapter").trim().isEmpty() || i(para, "SubjectId") == 0
                    || !para.has("ClassColl") || para.getAsJsonArray("ClassColl").size() == 0)
                return rc(false, "Please give a title or a chapter, a subject and at least one class.");
            int id = 0;
            for (JsonObject h : rows(r.list("homework"), x -> true)) id = Math.max(id, i(h, "TranId"));
            JsonObject hw = pick(para, "EmployeeId", "SubjectId", "HomeWorkTypeId", "Title", "Content", "Notes", "Chapter", "PageNumber", "FromDate", "ToDate", "ClassColl");
            hw.addProperty("TranId", id + 1);
            hw.addProperty("ContentPath", "");
            hw.add("DocumentColl", StudentArea.keep(r, "/files/homework/" + (id + 1) + "/"));
            r.list("homework").add(hw);
            return rc(true, "Homework No. " + (id + 1) + " saved.");
        });
        s.on("GET", "Teacher/GetExamTypes", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : rows(r.list("examTypes"), e -> true)) out.add(pick(e, "Id", "Name", "IsGroup"));
            return out;
        });
        s.on("GET", "Teacher/GetStudentListForMarkEntry", r -> {
            JsonObject sub = one(r.list("subjects"), "Id", r.qInt("SubjectId"));
            JsonArray out = new JsonArray();
            for (JsonObject st : students(r, r.qInt("ClassId"), r.qInt("SectionId"))) {
                List<JsonObject> m = marks(r, i(st, "StudentId"), r.qInt("ExamTypeId"), r.qInt("SubjectId"));
                JsonObject row = pick(st, "AutoNumber", "StudentId", "RollNo", "Name", "RegdNo", "PhotoPath"), mk = m.isEmpty() ? new JsonObject() : m.get(0);
                row.addProperty("SymbolNo", "SYM-" + s(st, "AutoNumber"));
                row.addProperty("PaperType", i(sub, "PaperType"));
                for (String k : new String[]{"FTH", "PTH", "FPR", "PPR"}) row.addProperty(k, StudentArea.d(sub, k));
                row.addProperty("ObtTH", s(mk, "ObtTH"));
                row.addProperty("ObtPR", s(mk, "ObtPR"));
                row.addProperty("IsAbsentTH", mk.has("IsAbsentTH") && mk.get("IsAbsentTH").getAsBoolean());
                row.addProperty("IsAbsentPR", mk.has("IsAbsentPR") && mk.get("IsAbsentPR").getAsBoolean());
                double full = StudentArea.d(sub, "FTH") + StudentArea.d(sub, "FPR");
                row.addProperty("Grade", m.isEmpty() || full == 0 ? ""
                        : StudentArea.grade(100 * (StudentArea.d(mk, "ObtTH") + StudentArea.d(mk, "ObtPR")) / full)[1]);
                out.add(row);
            }
            return out;
        });
        s.on("POST", "Teacher/SaveMarkEntry", r -> {
            int n = 0;
            for (JsonObject x : list(r)) {
                if (StudentArea.student(r, i(x, "StudentId")).size() == 0) continue;
                for (JsonObject old : marks(r, i(x, "StudentId"), r.qInt("ExamTypeId"), r.qInt("SubjectId"))) r.list("marks").remove(old);
                JsonObject row = pick(x, "StudentId", "ObtTH", "ObtPR", "IsAbsentTH", "IsAbsentPR");
                row.addProperty("ExamTypeId", r.qInt("ExamTypeId"));
                row.addProperty("SubjectId", r.qInt("SubjectId"));
                r.list("marks").add(row);
                n++;
            }
            return rc(n > 0, n > 0 ? "Marks of " + n + " student(s) saved." : "No student to save.");
        });
        s.on("GET", "Teacher/GetStudentResultSummary", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject st : students(r, r.qInt("ClassId"), r.qInt("SectionId"))) {
                JsonObject res = StudentArea.result(r, st, r.qInt("ExamTypeId")), row = new JsonObject();
                for (String k : new String[]{"AutoNumber", "StudentId", "RollNo", "Name", "FatherName", "FatherContact", "ContactNo", "Address"})
                    row.addProperty(k, s(st, k));
                for (String k : new String[]{"FullMark", "PassMark", "ObtainMark", "ObtainPer", "Grade", "Result", "Division", "TotalFailSubject",
                        "RankInClass", "RankInSection"}) row.add(k, res.get(k));
                row.add("ObtainGrade", res.get("Grade"));
                row.add("ObtainGradePoint", res.get("GPA"));
                out.add(row);
            }
            return out;
        });
        s.on("GET", "Teacher/GetHomeworkList", r -> {
            LocalDate a = r.q("DateFrom").isEmpty() ? LocalDate.MIN : SchoolApiServer.date(r.q("DateFrom"));
            LocalDate b = r.q("DateTo").isEmpty() ? LocalDate.MAX : SchoolApiServer.date(r.q("DateTo"));
            LocalDate from = a.isAfter(b) ? b : a, to = a.isAfter(b) ? a : b;   // the range, whichever end comes first
            JsonArray out = new JsonArray();
            for (JsonObject hw : rows(r.list("homework"), h -> i(h, "EmployeeId") == r.qInt("EmployeeId")
                    && !SchoolApiServer.date(s(h, "FromDate")).isAfter(to) && !SchoolApiServer.date(s(h, "ToDate")).isBefore(from)))
                for (JsonElement c : hw.getAsJsonArray("ClassColl")) {
                    JsonObject sec = section(r, c.getAsJsonObject());
                    JsonObject row = pick(hw, "TranId", "Title", "Content", "ContentPath", "Chapter", "PageNumber", "Notes", "FromDate", "ToDate", "DocumentColl");
                    row.addProperty("SNo", out.size() + 1);
                    row.add("ClassName", sec.get("ClassName"));
                    row.add("SectionName", sec.get("SectionName"));
                    row.addProperty("SubjectName", StudentArea.name(r, "subjects", i(hw, "SubjectId")));
                    row.addProperty("HomeWorkType", StudentArea.name(r, "homeworkTypes", i(hw, "HomeWorkTypeId")));
                    for (String k : new String[]{"FromDateBS", "ToDateBS", "LogDateBS"}) row.addProperty(k, "");
                    row.addProperty("NoOfStudent", rows(r.list("homeworkSubmissions"), x -> i(x, "HomeWorkId") == i(hw, "TranId")
                            && same(StudentArea.student(r, i(x, "StudentId")), sec)).size());
                    out.add(row);
                }
            return out;
        });
        s.on("GET", "Teacher/GetHomeworkSubmitList", r -> {
            JsonObject hw = one(r.list("homework"), "TranId", r.qInt("TranId"));
            JsonArray out = new JsonArray();
            if (i(hw, "EmployeeId") == r.qInt("EmployeeId")) for (JsonObject x : StudentArea.submissions(r, r.qInt("TranId"), 0)) {
                JsonObject st = StudentArea.student(r, i(x, "StudentId")), row = pick(x, "Remarks", "SummitDateAD", "DocumentColl");
                row.addProperty("SNo", out.size() + 1);
                row.addProperty("RollNo", i(st, "RollNo"));
                row.addProperty("Name", s(st, "Name"));
                row.addProperty("SummitDateBS", bs(s(x, "SummitDateAD")));
                out.add(row);
            }
            return out;
        });
        s.on("GET", "Teacher/GetHomeworkCheckerStudents", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject st : students(r, r.qInt("ClassId"), r.qInt("SectionId"))) {
                List<JsonObject> c = checks(r, i(st, "StudentId"), r.qInt("SubjectId"), r.q("Date"));
                JsonObject row = pick(st, "StudentId", "AutoNumber", "Name", "RollNo", "FatherName", "Address", "PhotoPath");
                row.add("FatherContactNo", st.get("FatherContact"));
                row.addProperty("AttendanceType", c.isEmpty() ? 0 : i(c.get(0), "Status"));   // 0 = not checked yet
                out.add(row);
            }
            return out;
        });
        s.on("POST", "Teacher/SaveHomeworkChecker", r -> {
            int n = 0;
            for (JsonObject x : list(r)) {
                if (StudentArea.student(r, i(x, "StudentId")).size() == 0 || i(x, "AttendanceType") < 1 || i(x, "AttendanceType") > 3) continue;
                for (JsonObject old : checks(r, i(x, "StudentId"), r.qInt("SubjectId"), r.q("Date"))) r.list("homeworkChecks").remove(old);
                JsonObject row = pick(x, "StudentId");
                row.addProperty("SubjectId", r.qInt("SubjectId"));
                row.addProperty("Date", checkDate(r.q("Date")).toString());
                row.addProperty("Status", i(x, "AttendanceType"));   // 1 complete, 2 incomplete, 3 no
                row.addProperty("UserId", r.qInt("UserId"));
                r.list("homeworkChecks").add(row);
                n++;
            }
            JsonObject o = rc(n > 0, n > 0 ? "Homework status of " + n + " student(s) saved." : "No student to save.");
            o.addProperty("CUserId", r.qInt("UserId"));
            return o;
        });
        s.on("GET", "Teacher/GetPendingHomework", r -> {
            JsonObject sec = new JsonObject();
            sec.addProperty("ClassId", r.qInt("ClassId"));
            sec.addProperty("SectionId", r.qInt("SectionId"));
            List<JsonObject> st = students(r, r.qInt("ClassId"), r.qInt("SectionId"));
            JsonArray out = new JsonArray();
            for (JsonObject hw : rows(r.list("homework"), h -> i(h, "SubjectId") == r.qInt("SubjectId") && StudentArea.forClass(h, sec)
                    && st.stream().anyMatch(x -> StudentArea.submissions(r, i(h, "TranId"), i(x, "StudentId")).isEmpty()))) {
                JsonObject row = pick(hw, "TranId", "Title");
                row.addProperty("EmpName", s(one(r.list("employees"), "EmployeeId", i(hw, "EmployeeId")), "Name"));
                out.add(row);
            }
            return out;
        });
        s.on("GET", "Teacher/GetPendingHomeworkSubmissions", r -> {
            JsonObject hw = one(r.list("homework"), "TranId", r.qInt("TranId"));
            JsonArray out = new JsonArray();
            if (hw.size() > 0) for (JsonElement c : hw.getAsJsonArray("ClassColl"))
                for (JsonObject st : students(r, i(c.getAsJsonObject(), "ClassId"), i(c.getAsJsonObject(), "SectionId"))) {
                    List<JsonObject> sub = StudentArea.submissions(r, r.qInt("TranId"), i(st, "StudentId"));
                    JsonObject row = pick(st, "StudentId", "Name", "FatherName", "RollNo");
                    row.addProperty("SubmissionDate", sub.isEmpty() ? "" : SchoolApiServer.date(s(sub.get(0), "SummitDateAD")).toString());
                    row.addProperty("Remarks", sub.isEmpty() ? "" : s(sub.get(0), "Remarks"));
                    row.addProperty("SummitType", sub.isEmpty() ? "" : s(sub.get(0), "SummitType"));
                    out.add(row);
                }
            return out;
        });
        s.on("POST", "Teacher/SavePendingHomeworkSubmissions", r -> {
            int id = r.qInt("TranId"), n = 0;
            if (one(r.list("homework"), "TranId", id).size() == 0) return rc(false, "Unknown homework.");
            for (JsonObject x : list(r)) {
                List<JsonObject> old = StudentArea.submissions(r, id, i(x, "StudentId"));
                if (s(x, "SubmissionDate").trim().isEmpty()) {   // not handed in
                    for (JsonObject o : old) r.list("homeworkSubmissions").remove(o);
                    continue;
                }
                JsonObject row = old.isEmpty() ? new JsonObject() : old.get(0);
                if (old.isEmpty()) {
                    row.addProperty("HomeWorkId", id);
                    row.addProperty("StudentId", i(x, "StudentId"));
                    row.add("DocumentColl", new JsonArray());
                    r.list("homeworkSubmissions").add(row);
                }
                if (old.isEmpty() || !SchoolApiServer.date(s(row, "SummitDateAD")).equals(SchoolApiServer.date(s(x, "SubmissionDate"))))
                    row.addProperty("SummitDateAD", SchoolApiServer.date(s(x, "SubmissionDate")) + "T00:00:00");
                row.addProperty("Remarks", s(x, "Remarks"));
                row.addProperty("SummitType", s(x, "SummitType"));
                n++;
            }
            return rc(true, n + " submission(s) of homework No. " + id + " saved.");
        });
        s.on("POST", "Teacher/SaveComplain", r -> StudentArea.complain(r, "EmployeeId", one(r.list("employees"), "EmployeeId", r.bInt("EmployeeId")).size() > 0));
        s.on("POST", "Teacher/SaveOnlineClassAttendance", r -> onlineAttendance(r, "Teacher"));
        s.on("POST", "Teacher/SaveStudentOnlineClassAttendance", r -> onlineAttendance(r, "Student"));
        s.on("POST", "Teacher/SendOnlineClassNotification", r -> {
            List<JsonObject> running = rows(r.list("onlineClasses"), x -> "true".equals(s(x, "IsClassRunning")) && s(x, "MeetingId").equals(r.bStr("MeetingId")));
            JsonObject c = one(r.list("onlineClasses"), "TranId", r.bInt("TranId"));
            if (c.size() == 0 && !running.isEmpty()) c = running.get(0); // a meeting already running is that class (a rejoin sends TranId 0)
            if (c.size() == 0) {
                c.addProperty("TranId", r.list("onlineClasses").size() + 1);
                c.addProperty("StartDateTime", SchoolApiServer.now() + ".000");
                c.addProperty("Duration", 40);
                r.list("onlineClasses").add(c);
            }
            for (String[] k : new String[][]{{"EmployeeId", "EmployeeId"}, {"ClassId", "ClassId"}, {"SectionId", "SectionId"}, {"SubjectId", "SubjectId"},
                    {"MeetingId", "MeetingId"}, {"MeetingNumber", "MeetingNumber"}, {"MeetingPwd", "MeetingPassword"}, {"MeetingLink", "MeetingUrl"},
                    {"MeetingJoinLink", "MeetingUrl"}, {"Notes", "Notes"}, {"IsClassRunning", "IsClassRunning"}})
                if (!r.b(k[1]).isJsonNull()) c.add(k[0], r.b(k[1]));
            JsonObject o = rc(true, "Students of the class are told about online class No. " + i(c, "TranId") + ".");
            o.addProperty("TranId", i(c, "TranId"));
            return o;
        });
        s.on("GET", "Teacher/GetExamSchedule", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : rows(r.list("examSchedule"), e -> !rows(r.list("teaching"), t -> i(t, "EmployeeId") == r.qInt("EmployeeId")
                    && i(t, "ClassId") == i(e, "ClassId") && i(t, "SubjectId") == i(e, "SubjectId")).isEmpty())) {
                JsonObject row = StudentArea.examRow(r, e);
                row.addProperty("ClassName", s(one(r.list("sections"), "ClassId", i(e, "ClassId")), "ClassName"));
                out.add(row);
            }
            return out;
        });
        s.on("GET", "Teacher/GetELibraryTypes", r -> r.list("eLibraryTypes"));
        s.on("GET", "Teacher/GetELibrary", r -> StudentArea.library(r, 0));
        s.on("POST", "Teacher/GetPaperType", r -> {
            JsonObject sub = one(r.list("subjects"), "Id", r.bInt("SubjectId"));
            return rc(sub.size() > 0, sub.size() > 0 ? String.valueOf(i(sub, "PaperType")) : "Unknown subject.");
        });
        s.on("POST", "Teacher/GetStudentListForExamAttendance", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject st : students(r, r.bInt("ClassId"), r.bInt("SectionId"))) {
                List<JsonObject> a = rows(r.list("examAttendance"), x -> i(x, "StudentId") == i(st, "StudentId") && i(x, "SubjectId") == r.bInt("SubjectId")
                        && i(x, "ExamTypeId") == r.bInt("ExamTypeId") && i(x, "PaperType") == r.bInt("PaperType"));
                JsonObject row = pick(st, "AutoNumber", "StudentId", "Name", "RegdNo", "RollNo");
                row.addProperty("SymbolNo", "SYM-" + s(st, "AutoNumber"));
                row.addProperty("AttendanceType", a.isEmpty() ? 1 : i(a.get(0), "AttendanceType"));
                row.addProperty("Remarks", a.isEmpty() ? "" : s(a.get(0), "Remarks"));
                out.add(row);
            }
            return out;
        });
        s.on("POST", "Teacher/SaveStudentExamAttendance", r -> save(r, "examAttendance", "StudentId", "SubjectId", "ExamTypeId", "PaperType"));
        s.on("POST", "Teacher/GetExamWiseAttendanceForClass", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject st : students(r, r.bInt("classId"), r.bInt("sectionId"))) {
                List<JsonObject> a = rows(r.list("examWiseAttendance"), x -> i(x, "StudentId") == i(st, "StudentId") && i(x, "ExamTypeId") == r.bInt("examTypeId"));
                JsonObject row = pick(st, "StudentId", "ClassId", "SectionId");
                for (String k : new String[]{"WorkingDays", "PresentDays", "AbsentDays"}) row.addProperty(k, a.isEmpty() ? 0 : i(a.get(0), k));
                row.addProperty("Remarks", a.isEmpty() ? "" : s(a.get(0), "Remarks"));
                out.add(row);
            }
            return out;
        });
        s.on("POST", "Teacher/SaveExamWiseAttendance", r -> save(r, "examWiseAttendance", "StudentId", "ExamTypeId"));
        s.on("POST", "Teacher/SaveCasMarkEntry", r -> {
            JsonElement coll = r.b("markEntryColl");
            int n = 0;
            if (coll.isJsonArray()) for (JsonElement e : coll.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                for (String k : new String[]{"employeeId", "classId", "sectionId", "subjectId", "examDate", "remarks"}) row.add(k, r.b(k));
                r.list("casMarks").add(row);
                n++;
            }
            return rc(n > 0, n > 0 ? "CAS marks of " + n + " student(s) saved." : "No marks to save.");
        });
        s.on("GET", "Teacher/GetClassSchedule", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : rows(r.list("routine"), p -> i(p, "EmployeeId") == r.qInt("EmployeeId") && (r.qInt("DayId") == 0 || i(p, "DayId") == r.qInt("DayId")))) {
                JsonObject row = pick(p, "DayId", "PeriodNo", "StartTime", "EndTime"), sec = section(r, p);
                row.addProperty("Subject", StudentArea.name(r, "subjects", i(p, "SubjectId")));
                row.add("ClassName", sec.get("ClassName"));
                row.add("Section", sec.get("SectionName"));
                out.add(row);
            }
            return out;
        });
        s.on("GET", "Teacher/GetSingleStudentResult", r -> StudentArea.result(r, StudentArea.student(r, r.qInt("StudentId")), r.qInt("ExamTypeId")).get("MarkColl"));
        s.on("POST", "Teacher/SaveStudentRemarks", r -> {
            String type = StudentArea.name(r, "remarkTypes", r.bInt("RemarkTypeId"));
            if (StudentArea.student(r, r.bInt("StudentId")).size() == 0 || type.isEmpty() || r.bStr("Remarks").trim().isEmpty())
                return rc(false, "Please choose a student, a remark type and write the remarks.");
            JsonObject row = pick(r.body.getAsJsonObject(), "StudentId", "RemarkTypeId", "Remarks");
            row.addProperty("RemarkType", type);
            row.addProperty("RemarkDate", LocalDate.now() + "T00:00:00");
            r.list("remarks").add(row);
            return rc(true, "Remarks saved.");
        });
        s.on("GET", "Teacher/GetCasTypes", r -> r.list("casTypes"));
        s.on("POST", "Teacher/SaveClassTestMarkEntry", r -> {
            JsonElement coll = r.b("markEntryColl");
            int n = 0;
            if (coll.isJsonArray()) for (JsonElement e : coll.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                for (String k : new String[]{"employeeId", "classId", "sectionId", "subjectId", "examDate", "paperType"}) row.add(k, r.b(k));
                r.list("classTestMarks").add(row);
                n++;
            }
            return rc(n > 0, n > 0 ? "Class test marks of " + n + " student(s) saved." : "No marks to save.");
        });
    }

    /** A date (yyyy-M-d...) in Bikram Sambat, yyyy-MM-dd. */
    static String bs(String ad) {
        LocalDate d = SchoolApiServer.date(ad);
        com.hornet.dateconverter.d n = new com.hornet.dateconverter.a().getNepaliDate(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
        return String.format("%d-%02d-%02d", n.d(), n.c() + 1, n.a());
    }

    private static boolean same(JsonObject a, JsonObject b) {
        return i(a, "ClassId") == i(b, "ClassId") && i(a, "SectionId") == i(b, "SectionId");
    }

    static JsonObject section(SchoolApiServer.Req r, JsonObject classSection) {
        List<JsonObject> sec = rows(r.list("sections"), x -> same(x, classSection));
        return sec.isEmpty() ? new JsonObject() : sec.get(0);
    }

    /** The current students of a class and section, by roll number. */
    static List<JsonObject> students(SchoolApiServer.Req r, int classId, int sectionId) {
        List<JsonObject> out = rows(r.list("students"), x -> i(x, "ClassId") == classId && i(x, "SectionId") == sectionId
                && !(x.has("IsLeft") && x.get("IsLeft").getAsBoolean()));
        out.sort((a, b) -> i(a, "RollNo") - i(b, "RollNo"));
        return out;
    }

    private static List<JsonObject> attendance(SchoolApiServer.Req r, int studentId, LocalDate on) {
        return rows(r.list("attendance"), a -> i(a, "StudentId") == studentId && AdminArea.day(a).equals(on));
    }

    /** The homework checker's dates come as yyyy-MMM-dd (2026-Dec-11). */
    private static LocalDate checkDate(String text) {
        try { return LocalDate.parse(text.trim(), java.time.format.DateTimeFormatter.ofPattern("yyyy-MMM-dd", java.util.Locale.ENGLISH)); }
        catch (RuntimeException e) { return SchoolApiServer.date(text); }
    }

    private static List<JsonObject> checks(SchoolApiServer.Req r, int studentId, int subjectId, String date) {
        String on = checkDate(date).toString();
        return rows(r.list("homeworkChecks"), c -> i(c, "StudentId") == studentId && i(c, "SubjectId") == subjectId && s(c, "Date").equals(on));
    }

    private static List<JsonObject> marks(SchoolApiServer.Req r, int studentId, int examTypeId, int subjectId) {
        return rows(r.list("marks"), m -> i(m, "StudentId") == studentId && i(m, "ExamTypeId") == examTypeId && i(m, "SubjectId") == subjectId);
    }

    /** The rows of a JSON array body. */
    private static List<JsonObject> list(SchoolApiServer.Req r) {
        return r.body.isJsonArray() ? rows(r.body.getAsJsonArray(), x -> true) : new ArrayList<>();
    }

    /** SubjectListModel: the subjects the employee teaches in any of the given class/section pairs. */
    private static JsonArray subjects(SchoolApiServer.Req r) {
        List<Integer> classes = r.qInts("ClassId"), sections = r.qInts("SectionId");
        JsonArray out = new JsonArray();
        for (JsonObject sub : rows(r.list("subjects"), x -> true)) {
            Predicate<JsonObject> taught = t -> {
                for (int k = 0; k < classes.size(); k++)
                    if (i(t, "ClassId") == classes.get(k) && (k >= sections.size() || i(t, "SectionId") == sections.get(k))) return true;
                return false;
            };
            if (!rows(r.list("teaching"), t -> i(t, "EmployeeId") == r.qInt("EmployeeId") && i(t, "SubjectId") == i(sub, "Id") && taught.test(t)).isEmpty())
                out.add(pick(sub, "Id", "Name", "PaperType"));
        }
        return out;
    }

    /** Saves a JSON array body into a store list, a row replacing the one with the same key values (query values fill missing keys). */
    private static JsonObject save(SchoolApiServer.Req r, String list, String... keys) {
        int n = 0;
        for (JsonObject x : list(r)) {
            JsonObject row = x.deepCopy();
            for (String k : keys) if (!row.has(k) || i(row, k) == 0) row.addProperty(k, r.qInt(k));
            for (JsonObject old : rows(r.list(list), o -> {
                for (String k : keys) if (i(o, k) != i(row, k)) return false;
                return true;
            })) r.list(list).remove(old);
            r.list(list).add(row);
            n++;
        }
        return rc(n > 0, n > 0 ? n + " row(s) saved." : "Nothing to save.");
    }

    /** Teacher/SaveOnlineClassAttendance and SaveStudentOnlineClassAttendance: the body kept in "onlineClassAttendance". */
    private static JsonObject onlineAttendance(SchoolApiServer.Req r, String who) {
        JsonObject row = r.body.isJsonObject() ? r.body.getAsJsonObject().deepCopy() : new JsonObject();
        row.remove("PassKey");
        row.addProperty("Who", who);
        row.addProperty("LogDateTime", SchoolApiServer.now());
        r.list("onlineClassAttendance").add(row);
        return rc(true, who + " attendance saved.");
    }
}
