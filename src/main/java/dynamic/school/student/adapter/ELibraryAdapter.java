/*
 * Lists e-library items for a BookDetailFragment, showing subject and title, and wires four
 * actions per row. Content opens the content path in a WebViewFragment, video opens the link held
 * in the description in the same web view, and download fetches the file path through
 * FileDownloader. Preview opens PDFs in ViewPdfActivity with the remote path and other files from
 * a local copy under dynamic_school/eLibrary, clicking the download button when no copy exists.
 * Navigation happens only when the fragment's host is StudentDashBoardActivity, and download
 * events are relayed to the optional constructor listener.
 */
package dynamic.school.student.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.share.FileOpener;
import dynamic.school.student.holder.SubjectHolder;
import dynamic.school.student.mvvm.model.GetELibraryModel;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;
import dynamic.school.student.mvvm.view.activities.ViewPdfActivity;
import dynamic.school.student.mvvm.view.fragments.BookDetailFragment;
import dynamic.school.student.mvvm.view.fragments.dialog.WebViewFragment;
import dynamic.school.utils.FileDownloader;

import f.b.j_2;

import java.io.File;
import java.util.List;


import timber.log.Timber;

public class ELibraryAdapter extends RecyclerView.Adapter<SubjectHolder> {

    private List<GetELibraryModel> items;
    private BookDetailFragment fragment;

    private FileDownloader.DownloadListener listener;
    /**
     * Fixed at construction from whether a listener was passed. Each relay callback checks it, so
     * with a null listener download events go nowhere.
     */
    private boolean hasListener = false;

    public ELibraryAdapter(List<GetELibraryModel> items, BookDetailFragment fragment,
                           FileDownloader.DownloadListener listener) {
        this.items = items;
        this.fragment = fragment;
        this.listener = listener;
        this.hasListener = listener != null;
    }

    private void onContentClick(SubjectHolder holder, ViewGroup parent, View view) {
        GetELibraryModel eLibraryModel = items.get(holder.getAdapterPosition());
        // A blank or whitespace-only content path shows a toast; otherwise the path becomes the
        // "link" argument of a new WebViewFragment shown through the dashboard's showFragment.
        if (eLibraryModel.getContentPath().trim().isEmpty()) {
            Timber.d("Link for watching video is blank");
            Toast.makeText(fragment.requireContext(), "No content to view",
                    Toast.LENGTH_SHORT).show();
        } else {
            if (fragment.getActivity() instanceof StudentDashBoardActivity) {
                StudentDashBoardActivity activity = (StudentDashBoardActivity) fragment.getActivity();
                Bundle bundle = new Bundle();
                bundle.putString("link", eLibraryModel.getContentPath());
                // This local shadows the fragment field for the rest of the block.
                Fragment fragment = WebViewFragment.newInstance();
                fragment.setArguments(bundle);
                activity.showFragment(fragment, parent.getContext().getString(R.string.view_content));
            }
        }
    }

    /**
     * Keeps the last segment of the remote file path, so "files/books/intro.docx" gives the
     * external storage root plus /dynamic_school/eLibrary/intro.docx. With no "/", lastIndexOf
     * gives -1 and the whole path is used.
     */
    private String getLocalFilePath(GetELibraryModel eLibrary) {
        int index = eLibrary.getFilePath().lastIndexOf("/");
        return Environment.getExternalStorageDirectory() + "/dynamic_school/"
                + "eLibrary/"
                + eLibrary.getFilePath().substring(index + 1);
    }

    private void openPdfViewer(GetELibraryModel eLibraryModel, StudentDashBoardActivity activity) {
        Intent intent = new Intent(fragment.requireContext(),
                ViewPdfActivity.class);
        // Passes the remote file path under "uri" and the item title under "actionbar_title" to
        // ViewPdfActivity.
        intent.putExtra("uri", eLibraryModel.getFilePath());
        intent.putExtra("actionbar_title", eLibraryModel.getTitle());
        activity.startActivity(intent);
    }

    private void onVideoClick(SubjectHolder holder, View v) {
        GetELibraryModel eLibraryModel = items.get(holder.getAdapterPosition());
        // The video link is read from the description field, not from a dedicated link field; a
        // blank description only shows a toast.
        if (eLibraryModel.getDescription().trim().isEmpty()) {
            Timber.d("Link for watching video is blank");
            Toast.makeText(fragment.requireContext(), "No content to watch", Toast.LENGTH_SHORT)
                    .show();
        } else {
            if (fragment.getActivity() instanceof StudentDashBoardActivity) {
                StudentDashBoardActivity activity = (StudentDashBoardActivity) fragment.getActivity();
                Bundle bundle = new Bundle();
                bundle.putString("link", eLibraryModel.getDescription());
                Fragment playerFragment = WebViewFragment.newInstance();
                playerFragment.setArguments(bundle);
                activity.showFragment(playerFragment, fragment.getContext().getString(R.string.player));
            }
        }
    }

    private void onDownloadClick(SubjectHolder holder, View v) {
        GetELibraryModel eLibraryModel = items.get(holder.getAdapterPosition());
        // Refuses when the item is not downloadable or has an empty file path. Otherwise it calls
        // FileDownloader with "eLibrary", the same folder name getLocalFilePath builds from, and
        // relays all five events to the constructor listener when one exists.
        if (!eLibraryModel.isCanDownload()
                || eLibraryModel.getFilePath().isEmpty()) {
            Toast.makeText(fragment.requireContext(), "There is nothing to download.", Toast.LENGTH_LONG).show();
            return;
        }

        FileDownloader.INSTANCE.downloadFile(eLibraryModel.getFilePath(), new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {
                if(hasListener){
                    listener.onStart();
                }
            }

            @Override
            public void onProgress(@NonNull j_2 progress) {
                if(hasListener){
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onError(f.b.a error) {
                if(hasListener){
                    listener.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if(hasListener){
                    listener.onComplete();
                }
            }

            @Override
            public void onPause() {
                if(hasListener){
                    listener.onPause();
                }
            }
        },
                "eLibrary");
    }

    private void onPreviewClick(SubjectHolder holder, View v) {
        GetELibraryModel eLibraryModel = items.get(holder.getAdapterPosition());
        if (!eLibraryModel.isCanDownload()
                || eLibraryModel.getFilePath().isEmpty()) {
            Toast.makeText(fragment.requireContext(), "There is nothing to preview.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Case-sensitive suffix check on the remote path. A PDF on a non-dashboard host takes the
        // local-file branch below.
        boolean isPdf = eLibraryModel.getFilePath().endsWith("pdf");
        if (fragment.getActivity() instanceof StudentDashBoardActivity
                && isPdf) {
            StudentDashBoardActivity activity = (StudentDashBoardActivity) fragment.getActivity();
            // A PDF whose path fails isFilePathValid only gets a toast and is never downloaded
            // from here.
            if (eLibraryModel.isFilePathValid()) {
                openPdfViewer(eLibraryModel, activity);
            } else {
                Toast.makeText(fragment.requireContext(), "Downloadable file not found",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            String fileStr = getLocalFilePath(eLibraryModel);
            File file = new File(fileStr);
            Timber.d("file path : %s", fileStr);
            if (file.exists()) {
                FileOpener.create(fragment.requireContext()).openFile(fileStr);
            } else {
                if (!file.isDirectory()) {
                    // With no local copy, this clicks the row's download button to start the
                    // download and asks the user to tap preview again once it finishes.
                    holder.secondaryText.performClick();
                    Toast.makeText(fragment.requireContext(), "Please Wait", Toast.LENGTH_LONG).show();
                    Toast.makeText(fragment.requireContext(), "Click Again to Preview", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.requireContext(), "Nothing to preview.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectHolder holder, int position) {
        GetELibraryModel eLibraryModel = items.get(position);
        holder.subjectName.setText(String.valueOf(eLibraryModel.getSubject()));
        holder.title.setText(String.valueOf(eLibraryModel.getTitle()));
    }

    @NonNull
    @Override
    public SubjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_book_details,
                parent, false);
        SubjectHolder holder = new SubjectHolder(view);
        // Attached once per holder at creation. onPreviewClick depends on secondaryText being the
        // download action, because it triggers it through performClick.
        holder.quaternaryText
                .setOnClickListener(v -> onContentClick(holder, parent, v));
        holder.infoText
                .setOnClickListener(v -> onVideoClick(holder, v));
        holder.secondaryText
                .setOnClickListener(v -> onDownloadClick(holder, v));
        holder.tertiaryText
                .setOnClickListener(v -> onPreviewClick(holder, v));
        return holder;
    }
}
