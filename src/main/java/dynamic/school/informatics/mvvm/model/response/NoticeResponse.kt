package dynamic.school.informatics.mvvm.model.response

import com.google.gson.annotations.SerializedName

// TranId	UserId	UserName	StartPublishBS	StopPublishBS	StartPublishAD	StartPublishADStr	StopPublishAD	StopPublishADStr	Headline	  Preamble	Content	ContentPath	ImagePath	OldContentPath	OldImagePath	AttachmentColl	ResponseMSG	IsSuccess	CUserId
data class NoticeResponse(
        @SerializedName("")
        var TranId: Int = 0,

        @SerializedName("")
        var UserId: Int = 0,

        @SerializedName("")
        var UserName: String = "",

        @SerializedName("")
        var StartPublishBS: String = "",

        @SerializedName("")
        var StopPublishBS: String = "",

        @SerializedName("")
        var StartPublishAD: String = "",

        @SerializedName("")
        var StartPublishADStr: String = "",

        @SerializedName("")
        var StopPublishAD: String = "",

        @SerializedName("")
        var StopPublishADStr: String = "",

        @SerializedName("")
        var Headline: String = "",

        @SerializedName("")
        var Preamble: String = "",

        @SerializedName("")
        var Content: String = "",

        @SerializedName("")
        var ContentPath: String = "",

        @SerializedName("")
        var ImagePath: String = "",

        @SerializedName("")
        var OldContentPath: String = "",

        @SerializedName("")
        var OldImagePath: String? = "",

        @SerializedName("AttachmentColl")
        var attachmentColl: ArrayList<String> = arrayListOf(),

        @SerializedName("")
        var ResponseMSG: String = "",

        @SerializedName("")
        var IsSuccess: Boolean = false,

        @SerializedName("")
        var CUserId: Int = 0

)
