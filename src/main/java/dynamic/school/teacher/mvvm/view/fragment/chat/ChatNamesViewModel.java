/*
 * Generates sample data for the chat list screen, each set exposed as LiveData created on first
 * use: random parent chat entries, ten class labels, and the option names for the bulk-send
 * dialog. Each getter must run before its load or publish method, which posts into that field.
 * logSelection reports which entries are marked for bulk sending.
 */
package dynamic.school.teacher.mvvm.view.fragment.chat;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.ChatNamesPojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChatNamesViewModel extends ViewModel {

    private MutableLiveData<List<ChatNamesPojo>> chatNames;
    private MutableLiveData<List<String>> classNames;
    private MutableLiveData<String[]> selectionOptions;

    /**
     * Seeded from the clock, so each call gives a different list. The count runs from 0 to 39, so
     * an empty list is possible. Each entry takes a random name from ChatViewModel's sample names,
     * a day from 1 to 30, and an age of i minutes; for example, the third entry reads "2 minute
     * ago".
     */
    public void loadRandomChatNames() {
        List<ChatNamesPojo> chatNames = new ArrayList<>();

        Random random = new Random(System.currentTimeMillis());
        int count = random.nextInt(40);
        for (int i = 0; i < count; i++) {
            chatNames.add(new ChatNamesPojo(ChatViewModel.sampleNames[random.nextInt(ChatViewModel.sampleNames.length)],
                    (random.nextInt(30) + 1) + " December, 2017",
                    i + " minute ago",
                    "https://images.example/avatars/sample-avatar.png"));
        }

        this.chatNames.postValue(chatNames);
    }

    public void loadClassNames() {
        List<String> classNames = new ArrayList<>();
        // Produces the labels "Class - 0" through "Class - 9".
        for (int i = 0; i < 10; i++) classNames.add("Class - " + i);
        this.classNames.postValue(classNames);
    }

    public MutableLiveData<List<ChatNamesPojo>> getChatNames() {
        if (chatNames == null) {
            chatNames = new MutableLiveData<>();
        }
        return chatNames;
    }

    public LiveData<List<String>> getClassNames() {
        if (classNames == null) {
            classNames = new MutableLiveData<>();
        }
        return classNames;
    }

    public LiveData<String[]> getSelectionOptions() {
        if (selectionOptions == null) {
            selectionOptions = new MutableLiveData<>();
        }
        return selectionOptions;
    }

    /**
     * Keeps the items' order, so dialog index n refers to item n.
     */
    public void publishSelectionOptions(List<ChatNamesPojo> items) {
        String[] options = new String[items.size()];
        for (int index = 0; index < items.size(); index++) {
            ChatNamesPojo pojo = items.get(index);
            options[index] = pojo.getName();
        }
        this.selectionOptions.postValue(options);
    }

    /**
     * Splits the names by isIncludeWhenBulk and keeps a trailing separator. For example, A
     * included and B not logs "Receiving :: {A, }" and "Not Receiving :: {B, }". An empty list
     * logs {} twice.
     */
    public void logSelection(List<ChatNamesPojo> items) {
        StringBuilder receiving = new StringBuilder("{");
        StringBuilder notReceiving = new StringBuilder("{");
        for (ChatNamesPojo pojo: items) {
            if (pojo.isIncludeWhenBulk()) {
                receiving.append(pojo.getName());
                receiving.append(", ");
            } else {
                notReceiving.append(pojo.getName());
                notReceiving.append(", ");
            }
        }
        receiving.append("}");
        notReceiving.append("}");
        Log.i("BQ7CH72", "Receiving :: "+receiving + "\n Not Receiving :: "+notReceiving);
    }
}
