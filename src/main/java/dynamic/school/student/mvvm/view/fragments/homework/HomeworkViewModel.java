/*
 * Keeps homework submission form state in a HomeworkSubmitUi2 and sends it as a multipart request
 * through the network client built in the constructor. Callers fill submitUi through its setters
 * and the list from getAttachments, and can check isValid. They then call submitHomework, which
 * builds a token part, a JSON-like data part and one file part per attachment path, enqueues the
 * call, and returns a fresh LiveData that HomeworkSubmitCallback fills with the result string.
 */
package dynamic.school.student.mvvm.view.fragments.homework;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.network.MyNetworkClient;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import java.io.File;
import java.util.ArrayList;

public final class HomeworkViewModel extends ViewModel {
    private final MyNetworkClient networkClient;
    private HomeworkSubmitUi2 submitUi;

    public final HomeworkSubmitUi2 getSubmitUi() {
        return this.submitUi;
    }

    /**
     * Returns at once, and the result arrives later on the returned LiveData; each call makes a
     * new LiveData, so observers must attach to the instance from that call.
     */
    public final MutableLiveData<String> submitHomework() {
        final MutableLiveData<String> livedata = new MutableLiveData<>();
        RequestBody bodyPart1 = RequestBody.Companion.create(MediaType.parse("text/plain"), "YOUR_API_TOKEN");

        // Escape the remarks so they cannot break out of the single-quoted value
        String remarks = this.submitUi.getRemarks();
        if (remarks != null) {
            remarks = remarks.replace("\\", "\\\\").replace("'", "\\'");
        }
        // With studentId 5, homeworkId 7 and remarks it's, this builds
        // {StudentId:5,HomeWorkId:7,Remarks:'it\'s'}.
        String bodyData = "{StudentId:" + this.submitUi.getStudentId() + ",HomeWorkId:" + this.submitUi.getHomeworkId() + ",Remarks:'" + remarks + "'}";
        RequestBody bodyPart2 = RequestBody.Companion.create(MediaType.parse("application/json"), bodyData);
        ArrayList<MultipartBody.Part> multipartBody = new ArrayList<>();
        ArrayList<File> files = new ArrayList<>();

        // files is filled in the same order as the attachment paths, so index in the loop below
        // refers to the same attachment in both lists.
        for (String path : this.submitUi.getAttachments()) {
            files.add(new File(path));
        }

        int count = this.submitUi.getAttachments().size();

        for (int index = 0; index < count; ++index) {
            String partName;
            // Part names are zero-padded to two digits: file00 .. file09, then file10 ..
            if (index <= 9) {
                partName = "file0";
            } else {
                partName = "file";
            }

            partName = partName + index;
            // Each part carries the file's name as its filename and the file's contents as its
            // body.
            multipartBody.add(MultipartBody.Part.createFormData(partName, files.get(index).getName(), RequestBody.Companion.create(MediaType.parse("multipart/form-data"), files.get(index))));
        }

        Call<ResponseBody> call = this.networkClient.submitHomework(bodyPart1, bodyPart2, multipartBody);
        call.enqueue(new HomeworkSubmitCallback(livedata));
        return livedata;
    }

    public HomeworkViewModel() {
        // Mask 15 selects all four defaults, so a new form has empty remarks, ids of -1 and an
        // empty attachment list, and isValid stays false until both ids and an attachment are set.
        this.submitUi = new HomeworkSubmitUi2((String) null, 0, 0, (ArrayList<String>) null, 15, (DefaultConstructorMarker) null);
        MyNetworkClient client = ApiServiceFactory.createService(MyNetworkClient.class);
        this.networkClient = client;
    }

    /**
     * Mutable form state for one submission; equals and hashCode use the same four fields, so
     * forms with equal values hash alike.
     */
    public static final class HomeworkSubmitUi2 {
        private ArrayList<String> attachments;
        private int homeworkId;
        private String remarks;
        private int studentId;

        public final void clearAllAttachments() {
            this.attachments.clear();
        }

        /**
         * Logs every field at debug level, then requires both ids to be positive and at least one
         * attachment; the remarks are not checked.
         */
        public final boolean isValid() {

            String message = "student: " + this.studentId + " | homework: " + this.homeworkId + " | remarks: " + this.remarks + " | attachments: " + this.attachments.size();
            timber.log.Timber.d(message);
            return this.studentId > 0 && this.homeworkId > 0 && !this.attachments.isEmpty();
        }

        /**
         * Empties the list in place, like clearAllAttachments, so any reference obtained from
         * getAttachments sees it empty too.
         */
        public final void clearAttachments() {
            this.attachments.clear();
        }

        @Override
        public String toString() {
            return "HomeworkSubmitUi(remarks=" + this.remarks + ", studentId=" + this.studentId + ", homeworkId=" + this.homeworkId + ", attachments=" + this.attachments + ")";
        }

        @Override
        public int hashCode() {
            String remarks = this.remarks;
            // For null remarks, studentId 1, homeworkId 2 and an empty list (hash 1), the result
            // is ((0*31+1)*31+2)*31+1 = 1024.
            int result = (remarks != null ? remarks.hashCode() : 0) * 31 + this.studentId;
            result = (result * 31 + this.homeworkId) * 31;
            ArrayList<String> attachments = this.attachments;
            return result + (attachments != null ? attachments.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof HomeworkViewModel.HomeworkSubmitUi2) {
                    HomeworkViewModel.HomeworkSubmitUi2 ui = (HomeworkViewModel.HomeworkSubmitUi2) other;
                    if (Intrinsics.areEqual(this.remarks, ui.remarks) && this.studentId == ui.studentId && this.homeworkId == ui.homeworkId && Intrinsics.areEqual(this.attachments, ui.attachments)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public final String getRemarks() {
            return this.remarks;
        }

        public final void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public final int getStudentId() {
            return this.studentId;
        }

        public final void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public final int getHomeworkId() {
            return this.homeworkId;
        }

        public final void setHomeworkId(int homeworkId) {
            this.homeworkId = homeworkId;
        }

        /**
         * Returns the list itself, so adding paths to it changes what submitHomework sends.
         */
        public final ArrayList<String> getAttachments() {
            return this.attachments;
        }

        public HomeworkSubmitUi2(String remarks, int studentId, int homeworkId, ArrayList<String> attachments) {
            this.remarks = remarks;
            this.studentId = studentId;
            this.homeworkId = homeworkId;
            this.attachments = attachments;
        }

        // Bits of mask select the defaults: "" remarks, -1 ids, empty attachment list
        public HomeworkSubmitUi2(String remarks, int studentId, int homeworkId, ArrayList<String> attachments, int mask, DefaultConstructorMarker marker) {
            // Mask 6 (2|4), for example, keeps the given remarks and attachments but sets both ids
            // to -1.
            this((mask & 1) != 0 ? "" : remarks,
                    (mask & 2) != 0 ? -1 : studentId,
                    (mask & 4) != 0 ? -1 : homeworkId,
                    (mask & 8) != 0 ? new ArrayList<String>() : attachments);
        }

        /**
         * Builds the same all-defaults form as the view model's constructor.
         */
        public HomeworkSubmitUi2() {
            this((String) null, 0, 0, (ArrayList<String>) null, 15, (DefaultConstructorMarker) null);
        }
    }


}
