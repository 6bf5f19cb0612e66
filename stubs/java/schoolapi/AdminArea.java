/*
 * Stand-in for the school's API server, administrator area: the endpoints of
 * dynamic.school.administrator.network.AdministratorNetworkClient, computed from the store's students,
 * employees, sections, attendance, receipts and accounts (see SchoolApiServer and school.json).
 */
package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.TextStyle;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Static handlers only: register binds each admin route to a function of the request, and the
 * helpers below read the students, employees, sections, attendance, receipts, accounts and logins
 * lists through that request to build Gson replies.
 */
final class AdminArea {

    private AdminArea() {
    }

    static void register(SchoolApiServer s) {
        // The dashboard and the fee reminder take the current date at call time, so their figures
        // move with the clock even when the store stays the same.
        s.on("POST", "Admin/GetDashboard", r -> dashboard(r, LocalDate.now()));
        s.on("POST", "Teacher/GetAdminDashBoard", AdminArea::summary);
        s.on("POST", "Admin/GetSummaryList", AdminArea::summaryList);
        s.on("POST", "Admin/GetDetailsList", AdminArea::detailsList);
        s.on("POST", "Admin/GetFeeReminder", r -> {
            JsonArray out = new JsonArray();
            // Every student is scanned, left ones included, which is why IsLeft is echoed; a row
            // is written only when dues (index 6 of fee) are positive, so fully paid or overpaid
            // students are skipped.
            for (JsonObject st : students(r, x -> true)) {
                double[] f = fee(r, st, LocalDate.now());
                if (f[6] <= 0) continue;
                JsonObject row = new JsonObject();
                // Each of these keys must exist on the student row: JsonObject.get gives null for
                // a missing key and getAsString then throws. Values go out as strings whatever
                // type they are stored as.
                for (String k : new String[]{"StudentId", "AutoNumber", "Name", "FatherName", "RegdNo", "RollNo", "ContactNo", "AccountNo"})
                    row.addProperty(k, st.get(k).getAsString());
                row.addProperty("ClassName", className(r, st));
                row.addProperty("Section", sectionName(r, st));
                row.addProperty("FeeAmount", num(f[0]));
                row.addProperty("PaidAmount", num(f[1]));
                row.addProperty("DuesAmount", num(f[6]));
                row.addProperty("MSG", "");
                row.addProperty("Subject", "");
                row.addProperty("IsLeft", st.get("IsLeft").getAsBoolean());
                out.add(row);
            }
            return out;
        });
        // Both push routes share one handler; only the channel label differs.
        s.on("POST", "Admin/PushSMS", r -> push(r, "SMS"));
        s.on("POST", "Admin/PushNotification", r -> push(r, "Notification"));
    }

    // ---- store reading -------------------------------------------------------------------------------------

    static JsonObject section(SchoolApiServer.Req r, JsonObject st) {
        // Linear scan matching both ClassId and SectionId; a student with no matching section gets
        // an empty object, so className and sectionName then return empty strings instead of
        // failing.
        for (JsonElement e : r.list("sections")) {
            JsonObject sec = e.getAsJsonObject();
            if (sec.get("ClassId").getAsInt() == st.get("ClassId").getAsInt()
                    && sec.get("SectionId").getAsInt() == st.get("SectionId").getAsInt()) return sec;
        }
        return new JsonObject();
    }

    static String className(SchoolApiServer.Req r, JsonObject st) {
        JsonObject sec = section(r, st);
        return sec.has("ClassName") ? sec.get("ClassName").getAsString() : "";
    }

    static String sectionName(SchoolApiServer.Req r, JsonObject st) {
        JsonObject sec = section(r, st);
        return sec.has("SectionName") ? sec.get("SectionName").getAsString() : "";
    }

    /**
     * Copies the matches into a new list, so callers may iterate the result more than once; each
     * array element must be a JSON object or getAsJsonObject throws.
     */
    private static Iterable<JsonObject> rows(JsonArray a, Predicate<JsonObject> keep) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static Iterable<JsonObject> students(SchoolApiServer.Req r, Predicate<JsonObject> keep) {
        return rows(r.list("students"), keep);
    }

    /**
     * Counts by iterating because rows returns an Iterable, not a collection.
     */
    private static int count(Iterable<JsonObject> rows) {
        int n = 0;
        for (JsonObject ignored : rows) n++;
        return n;
    }

    private static boolean flag(JsonObject o, String key) {
        // A missing key reads as false, so a student without IsLeft counts as current and one
        // without Transport or Hostel as outside that group.
        return o.has(key) && o.get(key).getAsBoolean();
    }

    /** The date of a dated row: "Date" (yyyy-MM-dd), else today less "DaysAgo". */
    static LocalDate day(JsonObject o) {
        // Example: a row with DaysAgo 3 and no Date is dated three days before the current date;
        // with neither key it is dated today.
        return o.has("Date") ? SchoolApiServer.date(o.get("Date").getAsString())
                : LocalDate.now().minusDays(o.has("DaysAgo") ? o.get("DaysAgo").getAsInt() : 0);
    }

    /** Attendance on a day: 1 present, 2 absent, 3 late, 4 leave; no row that day = present. */
    private static int attendance(SchoolApiServer.Req r, String key, int id, LocalDate on) {
        // The first row in list order dated on that day decides; later duplicates for the same
        // person and day are ignored. Students and employees share this lookup through the key
        // name.
        for (JsonObject a : rows(r.list("attendance"), a -> a.has(key) && a.get(key).getAsInt() == id))
            if (day(a).equals(on)) return a.get("AttendanceType").getAsInt();
        return 1;
    }

    /** FeeAmt, RecAmt, DisAmt, MoreAmt, FreeAmt, TodayRecAmt, Dues of one student (receipts up to today). */
    private static double[] fee(SchoolApiServer.Req r, JsonObject st, LocalDate today) {
        // rec adds every receipt of the student, while todayRec adds only those whose day equals
        // the given date.
        double rec = 0, todayRec = 0;
        for (JsonObject rc : rows(r.list("receipts"), x -> x.get("StudentId").getAsInt() == st.get("StudentId").getAsInt())) {
            rec += rc.get("RecAmt").getAsDouble();
            if (day(rc).equals(today)) todayRec += rc.get("RecAmt").getAsDouble();
        }
        double fee = st.get("FeeAmt").getAsDouble(), dis = st.get("DisAmt").getAsDouble(),
                more = st.get("MoreAmt").getAsDouble(), free = st.get("FreeAmt").getAsDouble();
        // Dues are fee minus discount minus free plus extra minus received. Example: FeeAmt 5000,
        // DisAmt 500, FreeAmt 0, MoreAmt 200 and receipts of 3000 give 1700; overpayment gives a
        // negative figure. feeSummary, summaryList and detailsList depend on this index order.
        return new double[]{fee, rec, dis, more, free, todayRec, fee - dis - free + more - rec};
    }

    /** FeeSummary / LeftStudentFeeSummary of the current or the left students. */
    private static JsonObject feeSummary(SchoolApiServer.Req r, boolean left, LocalDate today) {
        double[] sum = new double[7];
        // Sums the seven figures index by index; negative dues of overpayers lower TotalDues.
        for (JsonObject st : students(r, x -> flag(x, "IsLeft") == left)) {
            double[] f = fee(r, st, today);
            for (int i = 0; i < 7; i++) sum[i] += f[i];
        }
        JsonObject o = new JsonObject();
        String[] keys = {"FeeAmt", "RecAmt", "DisAmt", "MoreAmt", "FreeAmt", "TodayRecAmt", "TotalDues"};
        for (int i = 0; i < 7; i++) o.addProperty(keys[i], num(sum[i]));
        return o;
    }

    /**
     * The range is inclusive at both ends, and the Today figures look only at today whether or not
     * it lies inside [from, to].
     */
    private static JsonObject accountSummary(SchoolApiServer.Req r, LocalDate from, LocalDate to, LocalDate today) {
        double inc = 0, exp = 0, tInc = 0, tExp = 0;
        for (JsonObject a : rows(r.list("accounts"), x -> true)) {
            LocalDate d = day(a);
            if (!d.isBefore(from) && !d.isAfter(to)) { inc += a.get("Income").getAsDouble(); exp += a.get("Expenses").getAsDouble(); }
            if (d.equals(today)) { tInc += a.get("Income").getAsDouble(); tExp += a.get("Expenses").getAsDouble(); }
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalIncome", num(inc));
        o.addProperty("TotalExpenses", num(exp));
        o.addProperty("TodayIncome", num(tInc));
        o.addProperty("TodayExpenses", num(tExp));
        return o;
    }

    static String num(double v) {
        // new BigDecimal(double) takes the exact binary value before rounding half-up to two
        // places; stripping zeros turns 100.00 into 1E+2, which toPlainString writes as "100", and
        // 2.50 becomes "2.5".
        return new BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static boolean birthday(JsonObject person, LocalDate from, LocalDate to) {
        if (!person.has("DateOfBirthAD")) return false;
        LocalDate dob = SchoolApiServer.date(person.get("DateOfBirthAD").getAsString());
        // Walks day by day from from to to, but never past from plus 366 days (367 days at most),
        // comparing month and day only; a 29 February birthday matches only when the range
        // contains a leap day.
        for (LocalDate d = from; !d.isAfter(to) && !d.isAfter(from.plusDays(366)); d = d.plusDays(1))
            if (d.getMonth() == dob.getMonth() && d.getDayOfMonth() == dob.getDayOfMonth()) return true;
        return false;
    }

    /** Birthday rows (TodayBirthDay / BirthDayList) of students and employees born on a day in [from, to]. */
    private static JsonArray birthdays(SchoolApiServer.Req r, LocalDate from, LocalDate to, boolean withGender) {
        JsonArray out = new JsonArray();
        // Pass 0 reads students, pass 1 employees; left people are skipped. Employees give
        // EmployeeCode as RegdNo and empty RollNo, class and section.
        for (int pass = 0; pass < 2; pass++) {
            boolean isStudent = pass == 0;
            for (JsonObject p : rows(r.list(isStudent ? "students" : "employees"), x -> !flag(x, "IsLeft") && birthday(x, from, to))) {
                JsonObject b = new JsonObject();
                b.addProperty("Id", p.get(isStudent ? "StudentId" : "EmployeeId").getAsString());
                b.addProperty("IsStudent", isStudent);
                b.addProperty("RollNo", isStudent ? p.get("RollNo").getAsString() : "");
                b.addProperty("RegdNo", isStudent ? p.get("RegdNo").getAsString() : p.get("EmployeeCode").getAsString());
                b.addProperty("Name", p.get("Name").getAsString());
                // Gender is coded "1" for Male and "2" for any other value, and only when
                // withGender is set.
                if (withGender) b.addProperty("Gender", "Male".equals(p.get("Gender").getAsString()) ? "1" : "2");
                b.addProperty("DOB", p.get("DateOfBirthAD").getAsString());
                b.addProperty("Address", p.get("Address").getAsString());
                // Copied as a JSON element, so an absent PhotoPath becomes JSON null instead of
                // throwing as getAsString would.
                b.add("PhotoPath", p.get("PhotoPath"));
                b.addProperty("ContactNo", p.get("ContactNo").getAsString());
                b.addProperty("SectionName", isStudent ? sectionName(r, p) : "");
                b.addProperty("ClassName", isStudent ? className(r, p) : "");
                out.add(b);
            }
        }
        return out;
    }

    // ---- endpoints -----------------------------------------------------------------------------------------

    /** Admin/GetDashboard → ReturnAdminDashboardModel for today. */
    private static JsonObject dashboard(SchoolApiServer.Req r, LocalDate today) {
        // The caller fixes today once, so every part of the reply uses the same day; each part
        // rescans the store lists on its own.
        JsonObject o = new JsonObject();
        Predicate<JsonObject> cur = x -> !flag(x, "IsLeft");
        // Each pair is a key suffix and a flag name: the first counts all current students, the
        // others add the Transport or Hostel flag, giving keys such as NoOfBoysT and
        // NoOfStudentInHostel.
        String[][] groups = {{"", ""}, {"T", "Transport"}, {"H", "Hostel"}};
        for (String[] g : groups) {
            Predicate<JsonObject> in = g[1].isEmpty() ? cur : cur.and(x -> flag(x, g[1]));
            int boys = count(students(r, in.and(x -> "Male".equals(x.get("Gender").getAsString()))));
            int girls = count(students(r, in.and(x -> "Female".equals(x.get("Gender").getAsString()))));
            int all = count(students(r, in));
            o.addProperty("NoOfBoys" + g[0], String.valueOf(boys));
            o.addProperty("NoOfGirls" + g[0], String.valueOf(girls));
            // Other is the remainder: students whose Gender is neither Male nor Female.
            o.addProperty("NoOfOtherStudent" + g[0], String.valueOf(all - boys - girls));
            o.addProperty(g[1].isEmpty() ? "NoOfStudent" : "NoOfStudentIn" + g[1], String.valueOf(all));
        }
        // Employees are counted without any IsLeft filter, unlike students.
        JsonArray emp = r.list("employees");
        int male = count(rows(emp, x -> "Male".equals(x.get("Gender").getAsString())));
        int female = count(rows(emp, x -> "Female".equals(x.get("Gender").getAsString())));
        o.addProperty("NoOfEmployee", String.valueOf(emp.size()));
        o.addProperty("NoOfMaleEmp", String.valueOf(male));
        o.addProperty("NoOfFemaleEmp", String.valueOf(female));
        o.addProperty("NoOfOtherEmp", String.valueOf(emp.size() - male - female));
        // Any attendance type other than absent (2) counts as attending, so late and leave
        // students are included.
        o.addProperty("AttendStudents", String.valueOf(count(students(r,
                cur.and(x -> attendance(r, "StudentId", x.get("StudentId").getAsInt(), today) != 2)))));
        // Parents are counted from login rows with Role parent, not derived from students.
        o.addProperty("NoOfParents", String.valueOf(count(rows(r.list("logins"), x -> "parent".equals(x.get("Role").getAsString())))));
        o.add("FeeSummary", feeSummary(r, false, today));
        // LocalDate.MIN as the start makes the income and expense totals cover every account row
        // dated up to today.
        JsonObject acc = accountSummary(r, LocalDate.MIN, today, today);
        o.add("AccountSummary", acc);

        JsonArray classes = new JsonArray();
        Map<Integer, JsonObject> byClass = new LinkedHashMap<>();
        for (JsonElement e : r.list("sections")) {
            JsonObject sec = e.getAsJsonObject();
            // Keyed by ClassId, so classes with several sections yield one entry, named after
            // their first section row; the entry is added to the array inside the mapping, so the
            // output keeps the order of first appearance.
            byClass.computeIfAbsent(sec.get("ClassId").getAsInt(), id -> {
                int[] n = new int[5];
                for (JsonObject st : students(r, cur.and(x -> x.get("ClassId").getAsInt() == id))) {
                    // n[0] is the class total and the attendance type indexes n[1] to n[4]
                    // directly.
                    n[0]++;
                    n[attendance(r, "StudentId", st.get("StudentId").getAsInt(), today)]++;
                }
                JsonObject c = new JsonObject();
                c.addProperty("ClassId", String.valueOf(id));
                c.addProperty("ClassName", sec.get("ClassName").getAsString());
                c.addProperty("NoOfStudent", String.valueOf(n[0]));
                c.addProperty("NoOfAttend", String.valueOf(n[0] - n[2]));
                c.addProperty("NoAttend", String.valueOf(n[2]));
                // Example: 30 students with 2 absent and 1 late give NoOfAttend 28, Present 27,
                // Late 1 and AttendPer "93.33"; an empty class gives 0 instead of dividing by
                // zero.
                c.addProperty("AttendPer", num(n[0] == 0 ? 0 : 100.0 * (n[0] - n[2]) / n[0]));
                c.addProperty("Present", String.valueOf(n[1]));
                c.addProperty("Absent", String.valueOf(n[2]));
                c.addProperty("Late", String.valueOf(n[3]));
                c.addProperty("Leave", String.valueOf(n[4]));
                classes.add(c);
                return c;
            });
        }
        o.add("ClassWiseAttendance", classes);

        double[] months = new double[13];
        // Index 0 stays unused so months index directly; receipts of every year fall into the same
        // month bucket.
        for (JsonObject rc : rows(r.list("receipts"), x -> true)) months[day(rc).getMonthValue()] += rc.get("RecAmt").getAsDouble();
        JsonArray receipts = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            // Months with a zero total are left out of ReceiptColl.
            if (months[m] == 0) continue;
            JsonObject c = new JsonObject();
            c.addProperty("RecAmt", num(months[m]));
            c.addProperty("MonthName", java.time.Month.of(m).getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            c.addProperty("MonthId", String.valueOf(m));
            receipts.add(c);
        }
        o.add("ReceiptColl", receipts);

        JsonArray ages = new JsonArray();
        for (String gender : new String[]{"Male", "Female"}) {
            // n[0] counts students without a DOB; the rest go to n[years/5 + 1] capped at 5: ages
            // 0-4 land in S1, 5-9 in S2, 10-14 in S3, 15-19 in S4, 20 and over in S5. Only Male
            // and Female students are analysed.
            int[] n = new int[6];
            for (JsonObject st : students(r, cur.and(x -> gender.equals(x.get("Gender").getAsString())))) {
                if (!st.has("DateOfBirthAD") || st.get("DateOfBirthAD").getAsString().isEmpty()) { n[0]++; continue; }
                int years = Period.between(SchoolApiServer.date(st.get("DateOfBirthAD").getAsString()), today).getYears();
                n[Math.min(5, years / 5 + 1)]++;
            }
            JsonObject a = new JsonObject();
            a.addProperty("Gender", gender);
            a.addProperty("NODOB", String.valueOf(n[0]));
            for (int i = 1; i <= 5; i++) a.addProperty("S" + i, String.valueOf(n[i]));
            ages.add(a);
        }
        o.add("GenderWiseAgeAnalysisColl", ages);
        o.add("TodayBirthDay", birthdays(r, today, today, true));
        return o;
    }

    /** Teacher/GetAdminDashBoard → AdminDashboardResponse for ForDate, accounts and birthdays in FromDate..ToDate. */
    private static JsonObject summary(SchoolApiServer.Req r) {
        LocalDate forDate = SchoolApiServer.date(r.q("ForDate"));
        // Empty FromDate or ToDate fall back to ForDate, so a request with only ForDate gets
        // account totals and birthdays for that single day.
        LocalDate from = r.q("FromDate").isEmpty() ? forDate : SchoolApiServer.date(r.q("FromDate"));
        LocalDate to = r.q("ToDate").isEmpty() ? forDate : SchoolApiServer.date(r.q("ToDate"));
        Predicate<JsonObject> cur = x -> !flag(x, "IsLeft");
        // Index 0 is a placeholder so att[t] names attendance type t.
        String[] att = {"", "Present", "Absent", "Late", "Leave"};
        JsonObject student = new JsonObject(), employee = new JsonObject();
        student.addProperty("TotalStudent", String.valueOf(count(students(r, cur))));
        student.addProperty("NoOfStudentInTransport", String.valueOf(count(students(r, cur.and(x -> flag(x, "Transport"))))));
        student.addProperty("NoOfStudentInHostel", String.valueOf(count(students(r, cur.and(x -> flag(x, "Hostel"))))));
        employee.addProperty("TotalEmployee", String.valueOf(r.list("employees").size()));
        for (int t = 1; t <= 4; t++) {
            // Copies the loop variable because the lambdas need an effectively final value.
            int type = t;
            student.addProperty(att[t], String.valueOf(count(students(r,
                    cur.and(x -> attendance(r, "StudentId", x.get("StudentId").getAsInt(), forDate) == type)))));
            employee.addProperty(att[t], String.valueOf(count(rows(r.list("employees"),
                    x -> attendance(r, "EmployeeId", x.get("EmployeeId").getAsInt(), forDate) == type))));
        }
        JsonObject o = new JsonObject();
        o.add("Student", student);
        o.add("Employee", employee);
        // Both fee summaries use ForDate only for TodayRecAmt; the other figures do not depend on
        // the date.
        o.add("FeeSummary", feeSummary(r, false, forDate));
        o.add("LeftStudentFeeSummary", feeSummary(r, true, forDate));
        o.add("AccountSummary", accountSummary(r, from, to, forDate));
        o.add("BirthDayList", birthdays(r, from, to, false));
        return o;
    }

    /** The students a summary tile stands for (Flag 1 all, 2 transport, 3 hostel, 4 attendance, 7 fee, 8 left). */
    private static Predicate<JsonObject> studentsOf(SchoolApiServer.Req r) {
        // Flag 1, 7 and any unlisted value fall to the default of all current students; flag 8
        // selects left students only. ForDate is parsed even when only flag 4 uses it.
        int flag = r.bInt("Flag"), type = r.bInt("AttendanceType");
        LocalDate forDate = SchoolApiServer.date(r.bStr("ForDate"));
        Predicate<JsonObject> cur = x -> !flag(x, "IsLeft");
        switch (flag) {
            case 2: return cur.and(x -> flag(x, "Transport"));
            case 3: return cur.and(x -> flag(x, "Hostel"));
            case 4: return cur.and(x -> attendance(r, "StudentId", x.get("StudentId").getAsInt(), forDate) == type);
            case 8: return x -> flag(x, "IsLeft");
            default: return cur;
        }
    }

    /** Admin/GetSummaryList, switching on Flag as SummaryIterationValue.apiCode does. */
    private static JsonArray summaryList(SchoolApiServer.Req r) {
        int flag = r.bInt("Flag");
        JsonArray out = new JsonArray();
        LocalDate forDate = SchoolApiServer.date(r.bStr("ForDate"));
        // Flag 5 lists every employee with their attendance type on ForDate; flag 6 keeps only
        // those whose type equals AttendanceType.
        if (flag == 5 || flag == 6) {               // TeacherListModel
            int type = r.bInt("AttendanceType");
            for (JsonObject e : rows(r.list("employees"), x -> true)) {
                int at = attendance(r, "EmployeeId", e.get("EmployeeId").getAsInt(), forDate);
                if (flag == 6 && at != type) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"EmployeeId", "AutoNumber", "EmployeeCode", "Name", "Gender", "Address",
                        "ContactNo", "EmailId", "DateOfBirthAD", "PhotoPath"}) row.add(k, e.get(k));
                row.addProperty("AttendanceType", at);
                out.add(row);
            }
        } else if (flag == 9) {                     // ReceiptModel
            // An empty ForDate lists receipts of every date; otherwise only those dated ForDate.
            for (JsonObject rc : rows(r.list("receipts"), x -> r.bStr("ForDate").isEmpty() || day(x).equals(forDate))) {
                // The first student with the same StudentId is used; if none exists, next() throws
                // NoSuchElementException.
                JsonObject st = rows(r.list("students"), x -> x.get("StudentId").getAsInt() == rc.get("StudentId").getAsInt()).iterator().next();
                JsonObject row = new JsonObject();
                row.addProperty("ReceiptNo", rc.get("ReceiptNo").getAsString());
                // LocalDate prints as yyyy-MM-dd, so the time suffix yields an ISO date-time
                // string.
                row.addProperty("ReceiptDateAD", day(rc) + "T00:00:00");
                row.addProperty("ReceiptDateBS", rc.has("DateBS") ? rc.get("DateBS").getAsString() : "");
                // These amounts and RollNo go out as whole JSON numbers through getAsInt, unlike
                // the strings num gives elsewhere.
                for (String k : new String[]{"RecAmt", "DisAmt", "MoreAmt"}) row.addProperty(k, rc.get(k).getAsInt());
                row.addProperty("StudentName", st.get("Name").getAsString());
                row.addProperty("RollNo", st.get("RollNo").getAsInt());
                row.addProperty("ClassName", className(r, st));
                row.addProperty("SectionName", sectionName(r, st));
                out.add(row);
            }
        } else {                                    // per class and section: ClassListModel or StudentFeeModel
            // The tile's filter is combined with each section, and sections with no matching
            // students produce no row.
            Predicate<JsonObject> who = studentsOf(r);
            for (JsonElement e : r.list("sections")) {
                JsonObject sec = e.getAsJsonObject();
                Predicate<JsonObject> here = who.and(x -> x.get("ClassId").getAsInt() == sec.get("ClassId").getAsInt()
                        && x.get("SectionId").getAsInt() == sec.get("SectionId").getAsInt());
                int n = count(students(r, here));
                if (n == 0) continue;
                JsonObject row = new JsonObject();
                // Flags 7 and 8 give fee totals per section, for current or left students, with
                // the section name under the key Sectionname; other flags give only a head count.
                if (flag == 7 || flag == 8) {
                    double[] sum = new double[7];
                    for (JsonObject st : students(r, here)) {
                        double[] f = fee(r, st, forDate);
                        for (int i = 0; i < 7; i++) sum[i] += f[i];
                    }
                    row.addProperty("ClassId", sec.get("ClassId").getAsString());
                    row.addProperty("SectionId", sec.get("SectionId").getAsString());
                    row.addProperty("ClassName", sec.get("ClassName").getAsString());
                    row.addProperty("Sectionname", sec.get("SectionName").getAsString());
                    String[] keys = {"FeeAmt", "RecAmt", "DisAmt", "MoreAmt", "FreeAmt", "TodayRecAmt", "DuesAmt"};
                    for (int i = 0; i < 7; i++) row.addProperty(keys[i], num(sum[i]));
                } else {
                    for (String k : new String[]{"ClassId", "ClassName", "SectionId", "SectionName"}) row.add(k, sec.get(k));
                    // NoOfStudent is a number here, while the dashboard sends its counts as
                    // strings.
                    row.addProperty("NoOfStudent", n);
                }
                out.add(row);
            }
        }
        return out;
    }

    /** Admin/GetDetailsList: the students of one class and section of a tile (StudentFeeResponse for Flag 7/8). */
    private static JsonArray detailsList(SchoolApiServer.Req r) {
        int flag = r.bInt("Flag");
        LocalDate forDate = SchoolApiServer.date(r.bStr("ForDate"));
        JsonArray out = new JsonArray();
        // SectionId 0 takes every section of the requested class; other values must match exactly.
        for (JsonObject st : students(r, studentsOf(r).and(x -> x.get("ClassId").getAsInt() == r.bInt("ClassId")
                && (r.bInt("SectionId") == 0 || x.get("SectionId").getAsInt() == r.bInt("SectionId"))))) {
            JsonObject row = new JsonObject();
            if (flag == 7 || flag == 8) {
                // Fee rows keep fields as stored and add the seven raw doubles without num
                // rounding; other rows turn every field into a string.
                for (String k : new String[]{"StudentId", "Name", "ContactNo", "RegdNo", "FatherName", "RollNo"}) row.add(k, st.get(k));
                double[] f = fee(r, st, forDate);
                String[] keys = {"FeeAmt", "RecAmt", "DisAmt", "MoreAmt", "FreeAmt", "TodayRecAmt", "DuesAmt"};
                for (int i = 0; i < 7; i++) row.addProperty(keys[i], f[i]);
            } else {
                for (String k : new String[]{"StudentId", "Name", "ContactNo", "RegdNo", "FatherName", "RollNo"})
                    row.addProperty(k, st.get(k).getAsString());
            }
            out.add(row);
        }
        return out;
    }

    /** Admin/PushSMS and Admin/PushNotification: the messages are kept in "sentMessages"; ApiResponse. */
    private static JsonObject push(SchoolApiServer.Req r, String channel) {
        // Only a JSON array body sends anything; each element must be an object or getAsJsonObject
        // throws. A non-array or empty body reports failure with "No student selected.".
        JsonArray sent = r.list("sentMessages");
        int n = 0;
        if (r.body.isJsonArray()) for (JsonElement e : r.body.getAsJsonArray()) {
            // The deep copy leaves the request body as received while the stored row gains Channel
            // and SentAt.
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("Channel", channel);
            row.addProperty("SentAt", SchoolApiServer.now());
            sent.add(row);
            n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", n > 0);
        // n counts array elements, so the message reports how many rows were stored, not distinct
        // students.
        o.addProperty("ResponseMSG", n > 0 ? channel + " sent to " + n + " student(s)." : "No student selected.");
        return o;
    }
}
