/*
 * Carries the school's profile strings and a list of phone numbers. It moves them between
 * processes as an Android Parcelable, and to and from text as JSON through Gson. The constructor
 * that reads a Parcel and writeToParcel must use one field order. Gson works on the fields
 * directly by their exact names, so the two formats are independent of each other.
 */
package dynamic.school.informatics.mvvm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

public class AboutSchoolModel implements Parcelable {

    public static final String PREF_KEY = "ASM_model";

    /**
     * The field names are also the JSON keys that Gson reads and writes, so a key must match case
     * exactly, for example "Address" rather than "address". Renaming a field changes the JSON
     * format.
     */
    private String Address, ContentPath, EmailId, ImagePath, Name, PackageName, PhoneNo, LogoPath;
    private List<String> PhoneNoArray;

    /**
     * Reads values in the exact order writeToParcel writes them: EmailId, Name, Address, PhoneNo,
     * LogoPath, ImagePath, ContentPath, PackageName, then the phone list. A new field must go at
     * the same position in both methods.
     */
    AboutSchoolModel(Parcel in) {
        EmailId = in.readString();
        Name = in.readString();
        Address = in.readString();
        PhoneNo = in.readString();
        LogoPath = in.readString();

        ImagePath = in.readString();
        ContentPath = in.readString();
        PackageName = in.readString();

        // A null list written by writeStringList comes back as null here, not as an empty list.
        PhoneNoArray = in.createStringArrayList();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new AboutSchoolModel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new AboutSchoolModel[size];
        }
    };

    /**
     * Generate about model object from json.
     *
     * @param json Json string.
     * @return Model object.
     */
    public static AboutSchoolModel fromJson(String json) {
        Gson gson = new Gson();
        // JSON keys missing from the input leave their fields null, and unknown keys are ignored.
        // This path does not run the Parcel constructor.
        return gson.fromJson(json, AboutSchoolModel.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return Address;
    }

    public String getContentPath() {
        return ContentPath;
    }

    public String getEmailId() {
        return EmailId;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public String getLogoPath() {
        return LogoPath;
    }

    public String getName() {
        return Name;
    }

    public String getPackageName() {
        return PackageName;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public List<String> getPhoneNoArray() {
        return PhoneNoArray;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setContentPath(String ContentPath) {
        this.ContentPath = ContentPath;
    }

    public void setEmailId(String EmailId) {
        this.EmailId = EmailId;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

    public void setLogoPath(String logoPath) {
        this.LogoPath = logoPath;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPackageName(String PackageName) {
        this.PackageName = PackageName;
    }

    public void setPhoneNo(String PhoneNo) {
        this.PhoneNo = PhoneNo;
    }

    public void setPhoneNoArray(List<String> PhoneNoArray) {
        this.PhoneNoArray = PhoneNoArray;
    }

    /**
     * Convert the object into json.
     *
     * @return Json string.
     */
    public String toJson() {
        Gson gson = new Gson();
        // Gson leaves out null fields by default, so a model with no LogoPath produces JSON
        // without that key.
        return gson.toJson(this, AboutSchoolModel.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EmailId);
        dest.writeString(Name);
        dest.writeString(Address);
        dest.writeString(PhoneNo);

        dest.writeString(LogoPath);
        dest.writeString(ImagePath);
        dest.writeString(ContentPath);

        dest.writeString(PackageName);
        dest.writeStringList(PhoneNoArray);
    }


}
