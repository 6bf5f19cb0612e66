/*
 * Fills HomeworkViewModel.submitUi with the stored student id, the homework id from the arguments,
 * the picked files and the remarks, then submits and observes the result. Each pick replaces the
 * earlier attachments: every chosen Uri is copied into cacheDir/hw, and its local path is added.
 * The result string counts as a success when it starts with "SUC:". A success shows a fixed
 * message and pops this fragment; any other result shows the text from its sixth character on.
 */
package dynamic.school.student.mvvm.view.fragments.homework

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dynamic.school.eisJanNep.R
import dynamic.school.utils.PreferenceStore
import java.io.File

/**
 * Homework submission: remarks and files picked on the device are sent with HomeworkViewModel.submitHomework();
 * picked files are copied into the cache (the view model uploads local paths).
 */
class SubmitHomeworkFragment : Fragment() {

    companion object {
        /**
         * The request code that onActivityResult matches, so results meant for other requests are
         * ignored.
         */
        private const val PICK_FILES = 1201

        fun newInstance(tranId: Int): SubmitHomeworkFragment = SubmitHomeworkFragment().apply {
            arguments = Bundle().apply { putInt("homework_id", tranId) }
        }
    }

    private lateinit var viewModel: HomeworkViewModel
    private lateinit var attachmentsText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_submit_homework, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so submitUi and its attachments survive re-creation, while the
        // two ids are written again on each view creation.
        viewModel = ViewModelProvider(this).get(HomeworkViewModel::class.java)
        viewModel.submitUi.studentId = PreferenceStore.getInstance().getIntPref("student_id")
        viewModel.submitUi.homeworkId = requireArguments().getInt("homework_id")
        attachmentsText = view.findViewById(R.id.fsh_attachments)
        val remarks = view.findViewById<EditText>(R.id.fsh_remarks)
        view.findViewById<Button>(R.id.fsh_attach).setOnClickListener { pickFiles() }
        view.findViewById<Button>(R.id.fsh_submit).setOnClickListener { submit(remarks.text.toString()) }
    }

    private fun pickFiles() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        // Started from the fragment, so the picker's result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, PICK_FILES)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_FILES || resultCode != Activity.RESULT_OK || data == null) return
        val uris = mutableListOf<Uri>()
        // A single pick arrives in data and several arrive in clipData; both are gathered, and
        // distinct() drops a Uri reported in both.
        data.data?.let { uris.add(it) }
        data.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
        // Earlier attachments are cleared, so a new pick replaces them rather than adding to them.
        viewModel.submitUi.clearAttachments()
        // A Uri whose stream cannot be opened is skipped, so count can be lower than the number
        // picked; a count of 0 shows the no-file text.
        uris.distinct().forEach { uri -> copyToCache(uri)?.let { viewModel.submitUi.attachments.add(it) } }
        val count = viewModel.submitUi.attachments.size
        attachmentsText.text = if (count == 0) getString(R.string.no_file_selected)
        else getString(R.string.hw_select_attachments, count.toString())
    }

    private fun copyToCache(uri: Uri): String? {
        val resolver = requireContext().contentResolver
        // The name is the text after the last slash of the Uri's last path segment, for example
        // "report.pdf" from "Download/report.pdf"; a blank or missing segment becomes
        // "attachment".
        val name = uri.lastPathSegment?.substringAfterLast('/')?.ifBlank { null } ?: "attachment"
        val dir = File(requireContext().cacheDir, "hw").apply { mkdirs() }
        val file = File(dir, name)
        // A null stream returns null and skips this Uri; use closes both streams even when the
        // copy throws.
        val input = resolver.openInputStream(uri) ?: return null
        input.use { ins -> file.outputStream().use { ins.copyTo(it) } }
        return file.absolutePath
    }

    private fun submit(remarks: String) {
        viewModel.submitUi.remarks = remarks
        // The remarks are stored before isValid runs, so validation sees the current text.
        if (!viewModel.submitUi.isValid()) {
            Toast.makeText(requireContext(), R.string.student_submit_invalid, Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.submitHomework().observe(viewLifecycleOwner) { result ->
            // the body of a success is the server's answer object, not a text to show
            Toast.makeText(requireContext(), if (result.startsWith("SUC:")) getString(R.string.student_submitted) else result.substring(5),
                Toast.LENGTH_LONG).show()
            // Only a success leaves the page; on failure the form keeps its remarks and
            // attachments.
            if (result.startsWith("SUC:")) parentFragmentManager.popBackStack()
        }
    }
}
