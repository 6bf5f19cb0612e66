// Stand-in for the Zoom client's internal meeting protobuf messages; only the messages and getters com.belrozo.videobox calls.
package com.belrozo.videobox.confapp;

public final class ConfAppProtos {
    public static final class CmmAudioStatus {
        private final long audiotype;
        private final boolean isMuted;
        public CmmAudioStatus(long audiotype, boolean isMuted) { this.audiotype = audiotype; this.isMuted = isMuted; }
        public long getAudiotype() { return audiotype; }
        public boolean getIsMuted() { return isMuted; }
    }

    public static final class CmmVideoStatus {
        private final boolean isSending, isSource;
        public CmmVideoStatus(boolean isSending, boolean isSource) { this.isSending = isSending; this.isSource = isSource; }
        public boolean getIsSending() { return isSending; }
        public boolean getIsSource() { return isSource; }
    }

    public static final class CustomInterpreteLanInfo {
        private final String iconContent;
        public CustomInterpreteLanInfo(String iconContent) { this.iconContent = iconContent; }
        public String getIconContent() { return iconContent; }
    }
}
