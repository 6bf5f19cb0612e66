/*
 * Holds one student's profile record, which Gson reads from JSON through the SerializedName keys
 * and Room stores as a row keyed by studentId. The same mutable fields serve both, so renaming a
 * property changes its column name but leaves its JSON key unchanged.
 */
package dynamic.school.informatics.mvvm.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * With no tableName given, Room names the table after the class. Every constructor parameter has a
 * default, so Kotlin also generates a no-argument constructor. photoPath is the only nullable
 * field, so only its column accepts null.
 */
@Entity
data class ParentLoginModel(

    @field:SerializedName("Address")
    var address: String = "",

    @field:SerializedName("AutoNumber")
    var autoNumber: Int = 0,

    @field:SerializedName("ClassName")
    var className: String = "",

    @field:SerializedName("ContactNo")
    var contactNo: String = "",

    @field:SerializedName("DOBND")
    var dOBND: Int = 0,

    @field:SerializedName("DOBNM")
    var dOBNM: Int = 0,

    @field:SerializedName("DOBNY")
    var dOBNY: Int = 0,

    @field:SerializedName("DateOfBirthAD")
    var dateOfBirthAD: String = "",

    @field:SerializedName("EmailId")
    var emailId: String = "",

    @field:SerializedName("FatherContact")
    var fatherContact: String = "",

    @field:SerializedName("FatherName")
    var fatherName: String = "",

    @field:SerializedName("MotherContact")
    var motherContact: String = "",

    @field:SerializedName("MotherName")
    var motherName: String = "",

    @field:SerializedName("Name")
    var name: String = "",

    @field:SerializedName("PhotoPath")
    var photoPath: String? = "",

    @field:SerializedName("RegdNo")
    var regdNo: String = "",

    @field:SerializedName("RollNo")
    var rollNo: Int = 0,

    @field:SerializedName("Section")
    var section: String = "",

    @field:SerializedName("StudentId")
    @PrimaryKey
    var studentId: Int = 0,

    @field:SerializedName("UserId")
    var userId: Int = 0,

    @field:SerializedName("UserName")
    var userName: String = ""
) :
    ILoginResponse
