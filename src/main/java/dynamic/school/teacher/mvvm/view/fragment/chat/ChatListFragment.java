/*
 * Lists class names in a spinner and parents' chat names in a list, all supplied by
 * ChatNamesViewModel. Tapping a name opens ChatMessageFragment through the parent message
 * fragment. The floating button publishes every name as options, and these come back through
 * LiveData as a multi-choice dialog whose toggles mark adapter items for bulk sending. Compose
 * opens MultipleMessageComposer, and a composed message logs which names are and aren't included.
 */
package dynamic.school.teacher.mvvm.view.fragment.chat;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.ChatNamesPojo;
import dynamic.school.teacher.mvvm.view.fragment.chat.adapter.ChatNamesAdapter;
import dynamic.school.teacher.mvvm.view.fragment.dialog.MultipleMessageComposer;

import java.util.List;

public class ChatListFragment extends ChatBaseFragment {

    private ChatNamesViewModel viewModel;
    private ArrayAdapter<String> classAdapter;
    /**
     * Created with the fragment so that onViewCreated can attach it. Its items are what sendToAll
     * and logSelectedNames read.
     */
    private ChatNamesAdapter parentAdapter = new ChatNamesAdapter();

    public ChatListFragment() {
    }

    private void logSelectedNames() {
        viewModel.logSelection(parentAdapter.getItems());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each getter is observed before its load call, because the load methods post into
        // LiveData that the getters create on first use.
        ChatNamesViewModel viewModel = new ViewModelProvider(this).get(ChatNamesViewModel.class);
        viewModel.getClassNames().observe(getViewLifecycleOwner(), this::updateClassNames);
        viewModel.loadClassNames();

        viewModel.getChatNames().observe(getViewLifecycleOwner(), this::updateChatNames);
        viewModel.loadRandomChatNames();

        viewModel.getSelectionOptions().observe(getViewLifecycleOwner(), this::showChoices);
        this.viewModel = viewModel;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chat_list_fragment, container, false);
    }

    /**
     * Any selection regenerates the name list. This includes the one a Spinner reports when its
     * adapter first gets items.
     */
    private AdapterView.OnItemSelectedListener classSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String className = ((TextView)view).getText().toString();
            viewModel.loadRandomChatNames();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Plain text rows. With setNotifyOnChange on, clear and addAll refresh the spinner at
        // once.
        classAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1);
        classAdapter.setDropDownViewResource(android.R.layout.simple_selectable_list_item);
        classAdapter.setNotifyOnChange(true);
        Spinner classList = view.findViewById(R.id.clfClassList);
        classList.setAdapter(classAdapter);
        classList.setOnItemSelectedListener(classSelectionListener);

        RecyclerView parentList = view.findViewById(R.id.clfParentList);
        parentList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        parentList.setAdapter(parentAdapter);

        parentAdapter.setNameClickListener(this::openChat);

        FloatingActionButton fab = view.findViewById(R.id.sendToAll);
        fab.setOnClickListener(this::sendToAll);
    }

    private void updateChatNames(List<ChatNamesPojo> names) {
        parentAdapter.clear();
        parentAdapter.addNames(names);
    }

    private void updateClassNames(List<String> names) {
        classAdapter.clear();
        classAdapter.addAll(names);
    }

    /**
     * Does nothing if no parent was set or it has been collected. Otherwise it shows the
     * conversation titled with the tapped name.
     */
    private void openChat(int position) {
        if (messageFragment != null && messageFragment.get() != null) {
            messageFragment.get().showFragment2(ChatMessageFragment.newInstance(), parentAdapter.getItem(position).getName());
        }
    }

    /**
     * Does not open the dialog directly. The options travel through the view model's LiveData to
     * showChoices.
     */
    private void sendToAll(View view) {
        viewModel.publishSelectionOptions(parentAdapter.getItems());
    }

    private void onComposeClicked(DialogInterface dialog, int which) {
        showComposer();
    }

    /**
     * Logs the included and excluded names from the adapter's current flags.
     */
    private void onMessageComposed(String message) {
        logSelectedNames();
    }

    /**
     * The composer can't be cancelled, and its result arrives in onMessageComposed.
     */
    private void showComposer() {
        MultipleMessageComposer composer = new MultipleMessageComposer();
        composer.setCancelable(false);
        composer.show(getChildFragmentManager(), composer.getTag());
        composer.setListener(this::onMessageComposed);
    }

    /**
     * which is the row index in the dialog. It matches the adapter position because
     * publishSelectionOptions builds the options in adapter order.
     */
    private void onChoiceToggled(DialogInterface dialog, int which, boolean isChecked) {
        parentAdapter.setItemIncluded(which, isChecked);
    }

    /**
     * Returns early once the view is gone, since the builder needs its context. Passing null as
     * the checked items shows every box unchecked, whatever the items' current flags, and only
     * toggled rows change. Cancel just closes the dialog, and there is no other way to dismiss it.
     */
    private void showChoiceDialog(String[] choices) {
        if (getView() == null) return;
        AlertDialog.Builder choiceDialog = new AlertDialog.Builder(getView().getContext());
        choiceDialog.setTitle(R.string.send_multiple_message_title);
        choiceDialog.setPositiveButton("Compose Message", this::onComposeClicked);
        choiceDialog.setNegativeButton("Cancel", (dialog, which) -> {

        });
        choiceDialog.setMultiChoiceItems(choices, null, this::onChoiceToggled);
        AlertDialog dialog = choiceDialog.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showChoices(String[] options) {
        showChoiceDialog(options);
    }


}
