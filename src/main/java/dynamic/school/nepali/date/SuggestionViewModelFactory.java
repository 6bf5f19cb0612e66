/*
 * Lets ViewModelProvider build a SuggestionViewModel from the cache key, data path, title and
 * subtitle held since construction.
 */
package dynamic.school.nepali.date;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dynamic.school.viewmodel.SuggestionViewModel;

public class SuggestionViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private String cacheKey;
    private String dataPath;
    private String title;
    private String subtitle;

    public SuggestionViewModelFactory(String cacheKey,
                                      String dataPath, String title, String subtitle) {
        this.cacheKey = cacheKey;
        this.dataPath = dataPath;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked, so the unchecked cast only holds when SuggestionViewModel is
        // requested.
        return (T) new SuggestionViewModel (cacheKey, dataPath, title, subtitle);
    }
}
