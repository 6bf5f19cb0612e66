/*
 * Holds a snapshot of one meeting participant (name, node id, audio and video state, raise-hand
 * time, unread chat count) copied from a CmmUser at construction, and renders it into a recycled
 * pane list row. bindPaneView mixes that snapshot with live state it looks up from ConfMgr by
 * nodeId: role, recording, feedback, interpretation, attention and computer-audio indicators. The
 * avatar picture path is read lazily on the first bind and then cached. The unreadHidden flag
 * affects both the count taken in updateUser and the badge drawn in bindPaneView, and
 * matchesSearch filters rows by screen name.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmAttentionTrackMgr;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmFeedbackMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ConfUI;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.meetingpolicy.ConfUtils;
import com.belrozo.videobox.util.MeetingUtils;

import us.zoom.androidlib.utils.LocaleUtil;
import us.zoom.androidlib.utils.StringUtil;

public final class ParticipantItem {

    public String           screenName;
    public long             nodeId;
    /**
     * Stays 0 when the user has no audio status object; a value of 2 hides the audio icon in
     * bindPaneView.
     */
    public long             audioType = 0;
    public boolean          audioOn;
    public boolean          videoOn;
    /**
     * Defaults to true so the video icon still shows when the user has no video status object.
     */
    public boolean          sourceVideo = true;

    /**
     * Forced to 0 in updateUser when unreadHidden was already set at that point.
     */
    public int              unreadCount;

    public CmmUser          user;
    /**
     * For view-only users who can talk this comes from the Q&A buddy, and it keeps its previous
     * value when no buddy is found for the node.
     */
    private long            raiseHandTimestamp;

    private boolean            unreadHidden = false;

    private boolean            inAttentionMode = false;


    /**
     * Null until the first bind of a regular user, or when the live user has no small picture.
     */
    @Nullable
    public String           picPath;

    /**
     * Cleared on each updateUser so that the next bind reads picPath again from the live user.
     */
    private boolean            picPathLoaded = false;
    @NonNull
    private ChatBubbleState    bubbleState = new ChatBubbleState();


    /**
     * A null user leaves every snapshot field at its default, so nodeId stays 0 and the later live
     * lookup in bindPaneView uses 0.
     */
    public ParticipantItem(CmmUser user) {
        updateUser(user);
    }

    @NonNull
    private ParticipantItem updateUser(@Nullable CmmUser newUser) {
        this.user = newUser;
        if (newUser == null) {
            return this;
        }

        // View-only users who may talk keep their raise-hand time on the Q&A buddy rather than on
        // the user object.
        if (newUser.isViewOnlyUserCanTalk()) {

            final ZoomQABuddy buddyWithJID = MeetingUtils.getBuddyByNodeId(newUser.getNodeId());
            if (buddyWithJID != null) {
                this.raiseHandTimestamp = buddyWithJID.getRaiseHandTimestamp();
            }

        } else {

            this.raiseHandTimestamp = newUser.getRaiseHandTimestamp();
        }

        this.screenName = newUser.getScreenName();

        newUser.getUserFBID();

        this.nodeId = newUser.getNodeId();

        this.picPathLoaded = false;


        // Looks up this node's unread chat messages. Either a null result or a hidden counter
        // gives 0; otherwise the array length is the count, so three messages give 3.
        String[] unreadChatMessagesByUser = ConfMgr.getInstance().getUnreadChatMessagesByUser(this.nodeId, false);
        this.unreadCount = unreadChatMessagesByUser == null || unreadHidden ? 0 : unreadChatMessagesByUser.length;

        this.inAttentionMode = newUser.isInAttentionMode();

        // When either status object is absent, the matching fields keep their previous values.
        // audioOn is the inverse of the muted flag.
        ConfAppProtos.CmmAudioStatus audioStatusObj = newUser.getAudioStatusObj();
        if (audioStatusObj != null) {
            audioOn = !audioStatusObj.getIsMuted();
            audioType = audioStatusObj.getAudiotype();
        }

        ConfAppProtos.CmmVideoStatus videoStatusObj = newUser.getVideoStatusObj();
        if (videoStatusObj != null) {
            videoOn = videoStatusObj.getIsSending();
            sourceVideo = videoStatusObj.getIsSource();
        }
        return this;
    }

    public final long getRaiseHandTimestamp() {
        return this.raiseHandTimestamp;
    }

    /**
     * bind data to view
     */
    @Nullable
    public final View bindPaneView(@NonNull Context context, View convertView) {
        // Reuses convertView only when it carries the "paneList" tag set at inflation, so views
        // from other row types are never refilled; any other view is replaced by a freshly
        // inflated row.
        boolean needCreateView = true;
        if (convertView != null && "paneList".equals(convertView.getTag())) {
            needCreateView = false;
        }
        View renderView = convertView;
        if (needCreateView) {
            renderView = View.inflate(context, app.res.ids.LayoutIds.paneListItem, null);
            renderView.setTag("paneList");
        }
        if (!"paneList".equals(renderView.getTag()))
            return renderView;
        AvatarView avatarView = renderView.findViewById(app.res.ids.ViewIds.avatar);
        TextView screenNameTextView = renderView.findViewById(app.res.ids.ViewIds.txtScreenName);
        TextView roleNameTextView = renderView.findViewById(app.res.ids.ViewIds.txtRoleName);
        TextView unreadChatTextView = renderView.findViewById(app.res.ids.ViewIds.txtUnreadChatCount);
        ImageView audioImageView = renderView.findViewById(app.res.ids.ViewIds.imgAudio);
        ImageView videoImageView = renderView.findViewById(app.res.ids.ViewIds.imgVideo);
        ImageView localRecordingImageView = renderView.findViewById(app.res.ids.ViewIds.imgLocalRecording);
        ImageView cloudRecordingImageView = renderView.findViewById(app.res.ids.ViewIds.imgCloudRecording);
        ImageView feedbackImageView = renderView.findViewById(app.res.ids.ViewIds.imgFeedback);
        TextView interpreterTextView = renderView.findViewById(app.res.ids.ViewIds.txtInterpreterLanguage);
        ImageView attentionOffImageView = renderView.findViewById(app.res.ids.ViewIds.imgAttentionOff);
        ImageView ccEditorImageView = renderView.findViewById(app.res.ids.ViewIds.imgCcEditor);
        ImageView pureAudioImageView = renderView.findViewById(app.res.ids.ViewIds.imgComputerAudio);

        screenNameTextView.setText(this.screenName);
        // Resets the background to the normal drawable first. Only rows for other users can switch
        // to the disabled variant below, so a recycled row does not keep a stale disabled look.
        renderView.setBackgroundResource(app.res.ids.DrawableIds.paneItemBackground);
        // Only fill the image and subtext when it's not being rendered in the layout editor
        if (!renderView.isInEditMode()) {
            // This block reads live meeting state and is skipped in the layout editor, where
            // ConfMgr is not consulted.
            ConfMgr confMgr = ConfMgr.getInstance();
            CmmConfStatus confStatus = confMgr.getConfStatusObj();

            CmmUser user = confMgr.getMyself();
            @Nullable CmmUser item = confMgr.getUserById(nodeId);
            @Nullable CmmAttentionTrackMgr attentionTrackMgr = confMgr.getAttentionTrackAPI();
            ShareSessionMgr shareObj = confMgr.getShareObj();
            // If the user has already left the meeting, the method returns here with only the name
            // updated, which also skips the audio, video and unread section at the end.
            if (item == null) {
                return renderView;
            }
            boolean isDisplayAsHost = ConfUI.getInstance().isDisplayAsHost(nodeId);
            boolean isDisplayAsCoHost = ConfUI.getInstance().isDisplayAsCohost(nodeId);
            // Visible by default; it is hidden only for other participants who match no role case.
            roleNameTextView.setVisibility(View.VISIBLE);
            // Figure out whether the participant should have a role tag
            if (confStatus != null && confStatus.isMyself(nodeId)) {
                // Host takes precedence over co-host, so a user displayed as both gets the
                // host-and-me label.
                roleNameTextView.setText(context.getResources().getString(isDisplayAsHost ? app.res.ids.StringIds.roleMeHost : isDisplayAsCoHost ? app.res.ids.StringIds.roleMeCohost : app.res.ids.StringIds.roleMe));
            } else {
                boolean disabledUser = ConfUtils.ConfExitHelper.isDisabledUser(item) && !ConfUtils.ConfExitHelper.ignoresDisabledUsers();
                renderView.setBackgroundResource(disabledUser ? app.res.ids.DrawableIds.paneItemBackgroundDisabled : app.res.ids.DrawableIds.paneItemBackground);

                // Not myself
                if (isDisplayAsHost) {
                    // The branch order sets precedence: host, then co-host, then silent mode, then
                    // disabled. A disabled host therefore still shows the host label.
                    roleNameTextView.setText(context.getResources().getString(app.res.ids.StringIds.roleHost));
                } else if (isDisplayAsCoHost) {
                    roleNameTextView.setText(context.getResources().getString(app.res.ids.StringIds.roleCohost));
                } else if (item.inSilentMode()) {
                    roleNameTextView.setText(context.getResources().getString(app.res.ids.StringIds.roleSilentMode));
                } else if (disabledUser){
                    roleNameTextView.setText(context.getResources().getString(app.res.ids.StringIds.roleDisabled));
                } else {
                    roleNameTextView.setVisibility(View.GONE);
                }
            }

            // Show the CC editor indicator only for users who can edit closed captions
            ccEditorImageView.setVisibility((ConfUtils.ConfExitHelper.isClosedCaptionEnabled() && item.canActAsCCEditor() && item.canEditCC()) ? View.VISIBLE : View.GONE);

            boolean userIsRecording = item.isRecording();
            RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
            // The cloud icon appears only on host or co-host rows while cloud recording runs and
            // is not paused. When it shows, it replaces the local recording icon even if the user
            // is also recording locally.
            boolean userIsCloudRecording = recordMgr != null && recordMgr.recordingMeetingOnCloud() &&
                    !recordMgr.isCMRPaused() && (isDisplayAsHost || isDisplayAsCoHost);
            if (userIsCloudRecording) {
                localRecordingImageView.setVisibility(View.GONE);
                cloudRecordingImageView.setVisibility(View.VISIBLE);
                cloudRecordingImageView.setContentDescription(context.getResources().getString(app.res.ids.StringIds.descRecording));
            } else {
                cloudRecordingImageView.setVisibility(View.GONE);
                if (userIsRecording) {
                    localRecordingImageView.setVisibility(View.VISIBLE);
                    localRecordingImageView.setContentDescription(context.getResources().getString(app.res.ids.StringIds.descRecording));
                } else {
                    localRecordingImageView.setVisibility(View.GONE);
                }
            }

            AvatarView.AvatarOptions options = new AvatarView.AvatarOptions();
            options.setName(screenName, screenName);
            // Phone-only and H.323 users get fixed drawables. Everyone else uses the cached
            // picture path, which may be null.
            if (item.isPureCallInUser()) {
                options.setResource(app.res.ids.DrawableIds.avatarPhoneUser, null);
            } else if (item.isH323User()) {
                options.setResource(app.res.ids.DrawableIds.avatarH323User, null);
            } else {
                // Reads the path from the live user once and caches it in picPath, so later binds
                // skip the lookup until updateUser clears the flag.
                if (!picPathLoaded) {
                    picPath = item.getSmallPicPath();
                    picPathLoaded = true;
                }
                options.setPath(picPath);
            }
            avatarView.setAvatar(options);

            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            // With feedback enabled, the view shows the user's feedback icon, and an icon id of 0
            // hides it. Otherwise the same view serves as the raise-hand indicator.
            if (confContext != null && confContext.isFeedbackEnable()) {
                int feedback = item.getFeedback();
                int iconId = CmmFeedbackMgr.getIconIdByFeedback(feedback);
                if (iconId == 0) {
                    feedbackImageView.setVisibility(View.GONE);
                } else {
                    feedbackImageView.setVisibility(View.VISIBLE);
                    feedbackImageView.setImageResource(iconId);
                }
            } else {
                feedbackImageView.setVisibility(item.getRaiseHandState() ? View.VISIBLE : View.GONE);
                feedbackImageView.setContentDescription(context.getResources().getString(app.res.ids.StringIds.descRaiseHand));
            }
            InterpretationMgr interpretationMgr = ConfMgr.getInstance().getInterpretationObj();
            if (ConfUtils.ConfExitHelper.isInterpretationActive(interpretationMgr)) {
                interpreterTextView.setVisibility(View.VISIBLE);
                int language = -1;
                // Interpreters show the language they are interpreting into; other participants
                // show the language they listen to.
                if (item.isInterpreter()) {
                    language = item.getInterpreterActiveLan();
                } else {
                    language = item.getParticipantActiveLan();
                }
                // Only indexes 0 through 15 reach the lookup; -1 or 16 both hide the label. A null
                // lookup leaves the label visible with its current contents.
                if (language < 0 || language >= 16) {
                    interpreterTextView.setVisibility(View.GONE);
                } else {
                    ConfAppProtos.CustomInterpreteLanInfo lanInfo = interpretationMgr.getInterpreteLanDetailByIntID(language);
                    if (lanInfo != null) {
                        interpretationMgr.setIcon(interpreterTextView, lanInfo.getIconContent());
                    }
                }
            } else {
                interpreterTextView.setVisibility(View.GONE);
            }

            // The attention indicator needs all of these: tracking enabled, a share status of 2 or
            // 3, and a viewer who is host, co-host or BO moderator.
            boolean isSharing = shareObj != null && (shareObj.getShareStatus() == 3 ||
                    shareObj.getShareStatus() == 2);
            if (attentionTrackMgr != null && attentionTrackMgr.isConfAttentionTrackEnabled() && isSharing &&
                    user != null && (user.isHost() || user.isCoHost() || user.isBOModerator())) {
                // The off icon shows when the participant is not in attention mode. INVISIBLE
                // rather than GONE keeps its space in the row.
                int visibility = this.inAttentionMode ? View.INVISIBLE : View.VISIBLE;
                attentionOffImageView.setVisibility(visibility);
            } else {
                attentionOffImageView.setVisibility(View.GONE);
            }

            if (item.isSharingPureComputerAudio()) {
                pureAudioImageView.setVisibility(View.VISIBLE);
                pureAudioImageView.setContentDescription(context.getResources().getString(app.res.ids.StringIds.descComputerAudio));
            } else {
                pureAudioImageView.setVisibility(View.GONE);
            }
        }

        // This part runs in the layout editor too and uses only the snapshot fields from
        // updateUser, not live state. The audio icon shows for any audioType except 2; INVISIBLE
        // keeps the icon columns aligned.
        boolean isPhoneUser = audioType != 2L;
        avatarView.setVisibility(View.VISIBLE);
        audioImageView.setVisibility(isPhoneUser ? View.VISIBLE : View.INVISIBLE);
        videoImageView.setVisibility(sourceVideo ? View.VISIBLE : View.INVISIBLE);
        audioImageView.setImageResource(MeetingUtils.getAudioImageResId(renderView.isInEditMode(), audioOn, audioType, nodeId));
        videoImageView.setImageResource(videoOn ? app.res.ids.DrawableIds.videoOn : app.res.ids.DrawableIds.videoOff);

        audioImageView.setContentDescription(context.getResources().getString(audioOn ? app.res.ids.StringIds.descAudioUnmuted : app.res.ids.StringIds.descAudioMuted));
        videoImageView.setContentDescription(context.getResources().getString(videoOn ? app.res.ids.StringIds.descVideoOn : app.res.ids.StringIds.descVideoOff));

        final Drawable audioImageViewDrawable = audioImageView.getDrawable();
        // If the audio resource is a frame animation, it is started here so that it plays.
        if (audioImageViewDrawable instanceof AnimationDrawable) {
            final AnimationDrawable frameAnimation = (AnimationDrawable) audioImageViewDrawable;
            frameAnimation.start();
        }

        // If unread count is greater than zero, then show unread message view.
        if (!unreadHidden && this.unreadCount > 0) {
            unreadChatTextView.setVisibility(View.VISIBLE);
            String unreadMessageLabel = this.unreadCount < 100 ? String.valueOf(this.unreadCount) : "99+";
            unreadChatTextView.setText(unreadMessageLabel);

            unreadChatTextView.setContentDescription(context.getResources().getString(app.res.ids.StringIds.descUnreadMessages, unreadMessageLabel));
        } else {
            unreadChatTextView.setVisibility(View.GONE);
        }
        return renderView;
    }

    /**
     * If this flag is set, the participant's unread message counter is hidden.
     *
     * @param isUnreadHidden {@code true} if the unread message counter is hidden, otherwise {@code false}.
     */
    public final void setUnreadHidden(boolean isUnreadHidden) {
        // Takes effect on the next bind for the badge. The stored unreadCount is zeroed only by a
        // later updateUser.
        this.unreadHidden = isUnreadHidden;
    }

    @NonNull
    public final ChatBubbleState getBubbleState() {
        return this.bubbleState;
    }

    /**
     * Checks whether the lower-cased screen name contains the filter text.
     *
     * @param filter the filter text
     * @return true if match with filter
     */
    public final boolean matchesSearch(@Nullable String filter) {
        // A null or empty filter matches every item.
        boolean isValidFilterString = !StringUtil.isEmptyOrNull(filter);
        if (!isValidFilterString) {
            return true;
        }

        // Only the name is lower-cased, using the app locale; the filter is matched as passed. So
        // "bob" matches "Bob Smith" but "Bob" does not.
        String name = StringUtil.safeString(this.screenName).toLowerCase(LocaleUtil.getLocale());
        return name.contains(filter);
    }
}
