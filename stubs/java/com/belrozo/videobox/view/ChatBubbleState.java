// Stand-in for the Zoom client's internal participant bubble state (a UserItemInfo).
package com.belrozo.videobox.view;

class ChatBubbleState extends UserItemInfo {
}
