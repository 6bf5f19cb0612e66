/*
 * Holds one chat message with class, type, text, section, session and sender fields, which Gson
 * annotations map to JSON keys. Equality and hashing cover all six fields, so two messages with
 * the same values match in sets and maps. Only four fields have setters, so the session and user
 * name can be given only through a constructor or deserialization.
 */
package dynamic.school.teacher.mvvm.view.fragment.chat.model.message;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessage {

   @SerializedName("ClassName") private String className;

   @SerializedName("msgtype") private String messageType;

   @SerializedName("msg") private String msg;

   @SerializedName("SectionName") private String sectionName;

   @SerializedName("SessionId") private String sessionId;

   @SerializedName("UserName") private String userName;

   public ChatMessage() {
      // Mask 63 is 1+2+4+8+16+32, which sets every bit, so all six fields start as empty strings
      // rather than null; the null marker is not read.
      this(null, null, null, null, null, null, 63, null);
   }

   public ChatMessage(String className, String messageType, String msg, String sectionName, String sessionId, String userName) {
      this.className = className;
      this.messageType = messageType;
      this.msg = msg;
      this.sectionName = sectionName;
      this.sessionId = sessionId;
      this.userName = userName;
   }

   // Default-arguments constructor: every bit set in mask replaces that argument with an empty string.
   public ChatMessage(String className, String messageType, String msg, String sectionName, String sessionId, String userName, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : className,
              (mask & 2) != 0 ? "" : messageType,
              (mask & 4) != 0 ? "" : msg,
              (mask & 8) != 0 ? "" : sectionName,
              (mask & 16) != 0 ? "" : sessionId,
              (mask & 32) != 0 ? "" : userName);
   }

   public final void setClassName(String value) {
      this.className = value;
   }

   public final void setMessageType(String value) {
      this.messageType = value;
   }

   public final void setMsg(String value) {
      this.msg = value;
   }

   public final void setSectionName(String value) {
      this.sectionName = value;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // The same instance is equal at once. Otherwise another ChatMessage is equal only when each
      // field matches, with Intrinsics.areEqual treating two nulls as equal and a single null as
      // unequal.
      if (this != other) {
         if (other instanceof ChatMessage) {
            ChatMessage that = (ChatMessage) other;
            if (Intrinsics.areEqual(this.className, that.className) && Intrinsics.areEqual(this.messageType, that.messageType) && Intrinsics.areEqual(this.msg, that.msg) && Intrinsics.areEqual(this.sectionName, that.sectionName) && Intrinsics.areEqual(this.sessionId, that.sessionId) && Intrinsics.areEqual(this.userName, that.userName)) {
               result = true;
               return result;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Each step adds the next field's hash and multiplies by 31, with null counting as 0. For
      // fields a to f the result is ((((a*31+b)*31+c)*31+d)*31+e)*31+f, wrapping on int overflow.
      int hash = (className != null ? className.hashCode() : 0) * 31;
      hash = (hash + (messageType != null ? messageType.hashCode() : 0)) * 31;
      hash = (hash + (msg != null ? msg.hashCode() : 0)) * 31;
      hash = (hash + (sectionName != null ? sectionName.hashCode() : 0)) * 31;
      hash = (hash + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
      return hash + (userName != null ? userName.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Names every field, and prints null fields as the word null.
      return "ChatMessage(className=" + this.className + ", messageType=" + this.messageType + ", msg=" + this.msg + ", sectionName=" + this.sectionName + ", sessionId=" + this.sessionId + ", userName=" + this.userName + ")";
   }
}
