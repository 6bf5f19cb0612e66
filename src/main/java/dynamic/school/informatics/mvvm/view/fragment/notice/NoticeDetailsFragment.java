/*
 * Shows one notice. The five-argument constructor packs the notice into the fragment arguments,
 * and onCreate unpacks them into fields. onViewCreated looks up the views and wires the image tap,
 * then onActivityCreated fills the title and date, loads the image with Glide and wires both
 * buttons. This order matters: onActivityCreated uses views that onViewCreated found, and fields
 * that onCreate read. The description button opens the description text as a URI, and the
 * attachments button opens a downloads list.
 */
package dynamic.school.informatics.mvvm.view.fragment.notice;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import dynamic.school.data.local.GalleryObject;
import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.informatics.mvvm.view.fragment.InformaticsBaseFragment;
import dynamic.school.informatics.mvvm.view.fragment.gallery.SingleImageFragment;
import dynamic.school.student.mvvm.view.fragments.download.MyDownloadsFragment;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

public final class NoticeDetailsFragment extends InformaticsBaseFragment {
    private HashMap viewCache4;
    private TextView titleTextView;
    private ImageView imageView;
    private TextView dateTextView;
    private Button descriptionButton;
    private Button attachmentsButton;
    private String noticeTitle;
    private String imagePath;
    private String publishDate;
    private String description;
    private ArrayList<String> attachments;

    /**
     * The framework recreates fragments through this public no-argument constructor, and the other
     * constructor calls it, so the notice title is set either way.
     */
    public NoticeDetailsFragment() {
        this.setTitleResId(R.string.notice);
    }

    public NoticeDetailsFragment(@NotNull String noticeTitle, @NotNull String imagePath, @NotNull String publishBS, @NotNull String description, @NotNull ArrayList<String> attachments) {
        this();
        Bundle args = new Bundle();
        // The array order is fixed: 0 title, 1 image path, 2 publish date, 3 description. onCreate
        // reads these back by the same indexes, so the two must change together.
        args.putStringArray("notice", new String[]{noticeTitle, imagePath, publishBS, description});
        args.putStringArrayList("attachments", attachments);
        this.setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was built without
        // arguments, for example through the no-argument constructor alone.
        String[] notice = this.requireArguments().getStringArray("notice");
        this.noticeTitle = notice[0];
        this.imagePath = notice[1];
        this.publishDate = notice[2];
        this.description = notice[3];
        this.attachments = this.requireArguments().getStringArrayList("attachments");
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache4 != null) {
            this.viewCache4.clear();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.titleTextView.setText(this.noticeTitle);
        this.dateTextView.setText(this.publishDate);

        this.descriptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Fragment fragment = NoticeDetailsFragment.this;
                // The description string is parsed as a URI, and ACTION_VIEW lets another app show
                // it. startActivity throws ActivityNotFoundException if no app handles that URI.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(NoticeDetailsFragment.this.description));
                fragment.startActivity(intent);
            }
        });
        // Glide loads the image path asynchronously into the image view, within the lifetime of
        // this fragment's context.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.requireContext()).load(this.imagePath);
        requestBuilder.into(this.imageView);
        // Both parts of this test reduce to the list being empty, so the button is hidden only
        // then. An empty list gives GONE, and a list with one entry gives VISIBLE.
        if (!(this.attachments.isEmpty() ^ true) && this.attachments.size() == 0) {
            this.attachmentsButton.setVisibility(View.GONE);
        } else {
            this.attachmentsButton.setVisibility(View.VISIBLE);
        }

        this.attachmentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Timber.d("attachments " + NoticeDetailsFragment.this.attachments);
                NoticeDetailsFragment fragment = NoticeDetailsFragment.this;
                // The attachment list is passed as it stands, with the label "Notice" and the flag
                // false.
                fragment.openFragment(MyDownloadsFragment.Companion.newInstance(fragment.attachments, "Notice", false), "Downloads");
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing removes items added by the host activity or other fragments, so this screen
        // shows no options. setHasOptionsMenu(true) in onResume makes this callback run.
        menu.clear();
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_notice_details, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title and menu state are set again on every resume, so returning from a fragment opened
        // here restores them. The settings menu is hidden only when the host is a
        // DashboardActivity.
        this.setTitleRes(R.string.notice);
        this.setHasOptionsMenu(true);
        if (this.getActivity() instanceof DashboardActivity)
            ((DashboardActivity) this.getActivity()).setSettingMenuVisible(false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each cast relies on the view type in the layout and throws ClassCastException if that
        // type changes.
        View foundView = view.findViewById(R.id.single_item__notice_txtTitle);
        this.titleTextView = (TextView) foundView;
        foundView = view.findViewById(R.id.single_item__notice_imageView);
        ImageView noticeImageView = (ImageView) foundView;
        this.imageView = noticeImageView;

        // Opens the notice image full screen when a path is set
        noticeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // isBlank is also true for a path of only whitespace, so such taps do nothing.
                // Otherwise a one-item gallery list opens at index 0, with empty strings in the
                // other two GalleryObject fields.
                if (!StringsKt.isBlank(NoticeDetailsFragment.this.imagePath)) {
                    GalleryObject gObject = new GalleryObject(NoticeDetailsFragment.this.imagePath, "", "");
                    NoticeDetailsFragment.this.openFragment(new SingleImageFragment(CollectionsKt.arrayListOf(new GalleryObject[]{gObject}), 0), "Notice Image");
                }
            }
        });
        foundView = view.findViewById(R.id.single_item__notice_txtDate);
        this.dateTextView = (TextView) foundView;
        foundView = view.findViewById(R.id.single_item__notice_txtDescription);
        this.descriptionButton = (Button) foundView;
        foundView = view.findViewById(R.id.btn_download_attachments_notice);
        this.attachmentsButton = (Button) foundView;
    }
}
