/*
 * Holds the child views of one RecyclerView row and fills them from a p3 session item in c. The
 * constructor finds each view once. c then sets, in order, the avatar, the title with its
 * accessibility text, the description, the invite hint, the unread badge, the time, and the
 * presence or status icon. Several steps compare the item's r() with the messenger's
 * contact-requests session id and treat that session apart. If PTApp has no ZoomMessenger, c
 * returns before touching any view.
 */
package dynamic.school.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.util.ba;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.mm.p3;

import p.a.c.f_2;
import p.a.c.g_2;
import p.a.c.j_2;
import p.a.c.l_2;

import us.zoom.androidlib.utils.StringUtil;
import us.zoom.androidlib.widget.ZMEllipsisTextView;

public final class e_2 extends RecyclerView.ViewHolder {
    private AvatarView avatarView;
    private ImageView presenceIcon;
    private View inviteHintView;
    private Context context;
    private ZMEllipsisTextView titleView;
    private TextView descriptionView;
    private TextView timeView;
    private TextView unreadCountView;
    private ImageView statusIcon;

    /**
     * A missing id leaves its field null; c null-checks most of these views before use.
     */
    public e_2(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        avatarView = itemView.findViewById(g_2.T);
        titleView = itemView.findViewById(g_2.xB);
        descriptionView = itemView.findViewById(g_2.Py);
        timeView = itemView.findViewById(g_2.oB);
        unreadCountView = itemView.findViewById(g_2.zz);
        PresenceStateView presenceStateView = itemView.findViewById(g_2.Fd);
        statusIcon = itemView.findViewById(g_2.Nc);
        presenceIcon = itemView.findViewById(g_2.uc);
        inviteHintView = itemView.findViewById(g_2.pC);
    }

    public final void c(@NonNull p3 sessionItem) {
        boolean isE2E = ba.a(sessionItem.r());
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        String contactSession = zoomMessenger.getContactRequestsSessionID();
        if (avatarView != null) {
            // The checks run in order, so the contact-requests session wins even when z() is true.
            // If z() is false and E() is null, no case matches and bind receives null.
            AvatarView.AvatarOptions avatarOption = null;
            if (StringUtil.isSameString(contactSession, sessionItem.r())) {
                avatarOption = new AvatarView.AvatarOptions();
                avatarOption.setResId(f_2.f3, null);
            } else if (!sessionItem.z() && sessionItem.E() != null) {
                avatarOption = sessionItem.E().q();
            } else if (sessionItem.z()) {
                avatarOption = new AvatarView.AvatarOptions();
                avatarOption.setResId(f_2.R1, null);
            }
            avatarView.bind(avatarOption);
        }
        String contentDescription = null;
        if (titleView != null && sessionItem.getTitle() != null) {
            // This branch sets only a middle ellipsis and the title formatted with l_2.Um; it sets
            // no icon or content description.
            if (isE2E) {
                titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                titleView.setText(context.getString(l_2.Um, sessionItem.getTitle()));
            } else {
                // iconResId stays 0, meaning no icon, unless n() returns 1 or 2. The same id is
                // passed to titleView.b and used as the format string for the accessibility text:
                // for example, n() of 2 formats the title into l_2.og.
                int iconResId = 0;
                if (!sessionItem.z()) {
                    IMAddrBookItem addrBookItem = sessionItem.E();
                    if (addrBookItem != null) {
                        if (addrBookItem.n() == 1) {
                            iconResId = l_2.Cb;
                        } else if (addrBookItem.n() == 2) {
                            iconResId = l_2.og;
                        }
                    }
                    if (iconResId == 0) {
                        contentDescription = sessionItem.getTitle();
                    } else {
                        contentDescription = context.getResources().getString(iconResId, sessionItem.getTitle());
                    }
                } else {
                    // With z() true, the contact-requests session keeps its bare title while every
                    // other session has it formatted with l_2.J.
                    if (TextUtils.equals(contactSession, sessionItem.r())) {
                        contentDescription = sessionItem.getTitle();
                    } else {
                        contentDescription = context.getResources().getString(l_2.J, sessionItem.getTitle());
                    }
                }
                titleView.b(sessionItem.getTitle(), iconResId);
                titleView.setContentDescription(contentDescription);
            }
        }

        if (descriptionView != null) {
            descriptionView.setVisibility(View.VISIBLE);
            // When q() is false and v() is null, the text becomes an empty string.
            descriptionView.setText(sessionItem.q() ? sessionItem.C() : (sessionItem.v() != null ? sessionItem.v() : ""));
        }
        if (inviteHintView != null) {
            // All five conditions must hold: I() is 0, D() is above 0, J() is at most 0, z() is
            // true, and the item is not the contact-requests session. Otherwise the hint is set
            // GONE, which clears what an earlier bind of this recycled holder showed.
            if (sessionItem.I() == 0 && sessionItem.D() > 0
                    && sessionItem.J() <= 0 && sessionItem.z()
                    && !TextUtils.equals(contactSession, sessionItem.r())) {
                inviteHintView.setContentDescription(context.getResources().getString(l_2.xl));
                inviteHintView.setVisibility(View.VISIBLE);
            } else {
                inviteHintView.setVisibility(View.GONE);
            }
        }
        if (unreadCountView != null) {
            // For example, z() true with I() of 3 and J() of 2 gives 5; with z() false, D() takes
            // the place of I().
            int unreadMessageCount = (sessionItem.z() ? sessionItem.I() : sessionItem.D()) + sessionItem.J();
            // the contact requests session only counts its pending requests
            if (TextUtils.equals(contactSession, sessionItem.r())) {
                unreadMessageCount = sessionItem.D();
            }
            // Zero hides the badge. Above 99 the badge reads "99+", but the content description
            // still uses the exact count, for example 150.
            if (unreadMessageCount == 0) {
                unreadCountView.setVisibility(View.GONE);
            } else {
                unreadCountView.setText(unreadMessageCount > 99 ? "99+" : String.valueOf(unreadMessageCount));
                unreadCountView.setVisibility(View.VISIBLE);
                contentDescription = context.getResources().getQuantityString(j_2.B, unreadMessageCount, "", unreadMessageCount);
                unreadCountView.setContentDescription(contentDescription);
            }
        }
        // Text is skipped in the layout editor preview; a non-positive b() clears the text, so no
        // earlier time stays on a reused row.
        if (timeView != null && !timeView.isInEditMode()) {
            if (sessionItem.b() > 0) {
                timeView.setText(p3.f(context, sessionItem.b()));
            } else {
                timeView.setText("");
            }
        }

        // When z() is false and either E() is null or the messenger has no buddy for its K(), c
        // returns early. Both icons and the title's end drawable then stay as an earlier bind set
        // them.
        if (!sessionItem.z()) {
            IMAddrBookItem addrBookItem = sessionItem.E();
            if (addrBookItem == null) {
                return;
            }
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(addrBookItem.K());
            if (buddy == null) {
                return;
            }
            IMAddrBookItem.l(buddy);
            statusIcon.setVisibility(View.GONE);
            com.belrozo.videobox.util.b.a();
            boolean isOnline = com.belrozo.videobox.util.b.d(addrBookItem.K());
            // Shown only when isOnline is true and sessionItem.K() is false; & on two booleans
            // gives the same result as && here.
            presenceIcon.setVisibility(isOnline & !sessionItem.K() ? View.VISIBLE : View.GONE);
        } else {
            presenceIcon.setVisibility(View.GONE);
            statusIcon.setVisibility(sessionItem.H() ? View.VISIBLE : View.GONE);
        }
        if (titleView != null) {
            // A zero id removes the end drawable, so an f_2.u4 icon set by an earlier bind is
            // cleared when G() is false.
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, sessionItem.G() ? f_2.u4 : 0, 0);
        }
    }
}
