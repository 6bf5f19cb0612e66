/*
 * Builds a random list of sample chat entries and publishes it through a LiveData that screens
 * observe. The LiveData is created on the first getChatNames call, so that call must come before
 * loadChats.
 */
package dynamic.school.teacher.mvvm.view.fragment.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.ChatNamesPojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChatViewModel extends ViewModel {

    private MutableLiveData<List<ChatNamesPojo>> chatNames;

    public static final String[] sampleNames = {"Aron Belt", "Mira Colton", "Tobin Reyes",
        "Lena Farrow", "Ivo Marsh", "Nora Quill", "Evan Stroud"};

    public void loadChats() {
        List<ChatNamesPojo> items = new ArrayList<>();

        Random random = new Random(System.currentTimeMillis());
        // nextInt excludes its bound, so with seven names the list holds 0 to 6 entries. Names may
        // repeat because each one is drawn independently.
        int total = random.nextInt(sampleNames.length);
        for (int i = 0; i < total; i++) {
            items.add(new ChatNamesPojo(
                    sampleNames[random.nextInt(sampleNames.length)],
                    (random.nextInt(30) + 1) + " December, 2017",
                    i + " minute ago",
                    "https://avatars.example/profile.png"
            ));
        }

        // postValue hands the list to the main thread, so loadChats may run on a background
        // thread.
        chatNames.postValue(items);
    }

    public MutableLiveData<List<ChatNamesPojo>> getChatNames() {
        if (chatNames == null) {
            chatNames = new MutableLiveData<>();
        }
        return chatNames;
    }
}
