/*
 * Describes one timetable period, with its period number, day id, subject, a person's name, code,
 * email, address and contact number, start and end times and a photo path, and lets Android pass
 * it between components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order: two ints, six strings, then three values of any type.
 * getHumanReadable joins the start and end times into a "start - end" string. Each time goes
 * through DateHelper.toEnglishDate, and also through DateHelper.localizeDate when LocaleHelper
 * reports a language other than English.
 */
package dynamic.school.student.mvvm.model;

import android.os.Parcel;
import android.os.Parcelable;

import dynamic.school.utils.DateHelper;
import dynamic.school.utils.LocaleHelper;

public class DailyScheduleModel implements Parcelable {

    /**
     * Parcelable requires this: Android calls createFromParcel to rebuild an instance through the
     * protected Parcel constructor, and newArray to allocate arrays of this type.
     */
    public static final Creator<DailyScheduleModel> CREATOR = new Creator<DailyScheduleModel>() {
        @Override
        public DailyScheduleModel createFromParcel(Parcel in) {
            return new DailyScheduleModel(in);
        }

        @Override
        public DailyScheduleModel[] newArray(int size) {
            return new DailyScheduleModel[size];
        }
    };

    private int PeriodNo;
    private int DayId;
    /**
     * The times and the photo path are typed as Object, so they travel through readValue and
     * writeValue, which store a type tag with each value; getHumanReadable uses only their
     * toString text.
     */
    private Object StartTime;
    private Object EndTime;
    private Object PhotoPath;
    private String Name;
    private String Code;
    private String Emailid;
    private String Address;
    private String ContactNo;
    private String SubjectName;

    /**
     * Reads in exactly the order writeToParcel writes: PeriodNo, DayId, SubjectName, Name, Code,
     * Emailid, Address, ContactNo, StartTime, EndTime, PhotoPath. Adding or moving a field in one
     * method but not the other shifts every later read onto the wrong data.
     */
    protected DailyScheduleModel(Parcel in) {
        PeriodNo = in.readInt();
        DayId = in.readInt();
        SubjectName = in.readString();
        Name = in.readString();
        Code = in.readString();
        Emailid = in.readString();
        Address = in.readString();
        ContactNo = in.readString();
        // The class loader lets readValue rebuild whatever object type was written for these
        // Object fields.
        StartTime = in.readValue(DailyScheduleModel.class.getClassLoader());
        EndTime = in.readValue(DailyScheduleModel.class.getClassLoader());
        PhotoPath = in.readValue(DailyScheduleModel.class.getClassLoader());
    }

    public String getAddress() {
        return Address;
    }

    public String getCode() {
        return Code;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public int getDayId() {
        return DayId;
    }

    public String getEmailid() {
        return Emailid;
    }

    public Object getEndTime() {
        return EndTime;
    }

    /**
     * Returns an empty string when either time is null. Otherwise both ends pass through
     * toEnglishDate, and only for a non-English locale is each result also wrapped in localizeDate
     * before the two are joined with ' - '.
     */
    public String getHumanReadable() {
        if (StartTime == null || EndTime == null) return "";
        return LocaleHelper.isEnglishLanguage() ? (DateHelper
                .toEnglishDate(StartTime.toString()) + " - " + DateHelper.toEnglishDate(
                EndTime.toString())) :
                (DateHelper.localizeDate(DateHelper.toEnglishDate(StartTime.toString())) + " - "
                        + DateHelper.localizeDate(DateHelper.toEnglishDate(EndTime.toString())));
    }

    public String getName() {
        return Name;
    }

    public int getPeriodNo() {
        return PeriodNo;
    }

    public Object getPhotoPath() {
        return PhotoPath;
    }

    public Object getStartTime() {
        return StartTime;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setContactNo(String ContactNo) {
        this.ContactNo = ContactNo;
    }

    public void setDayId(int DayId) {
        this.DayId = DayId;
    }

    public void setEmailid(String Emailid) {
        this.Emailid = Emailid;
    }

    public void setEndTime(Object EndTime) {
        this.EndTime = EndTime;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPeriodNo(int PeriodNo) {
        this.PeriodNo = PeriodNo;
    }

    public void setPhotoPath(Object PhotoPath) {
        this.PhotoPath = PhotoPath;
    }

    public void setStartTime(Object StartTime) {
        this.StartTime = StartTime;
    }

    public void setSubjectName(String SubjectName) {
        this.SubjectName = SubjectName;
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the order of writes here is the layout that the Parcel
     * constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PeriodNo);
        dest.writeInt(DayId);
        dest.writeString(SubjectName);
        dest.writeString(Name);
        dest.writeString(Code);
        dest.writeString(Emailid);
        dest.writeString(Address);
        dest.writeString(ContactNo);
        dest.writeValue(StartTime);
        dest.writeValue(EndTime);
        dest.writeValue(PhotoPath);
    }
}
