/*
 * Holds a remote word source and a local DAO for word searches, and exposes loading, error and
 * result state through LiveData. Each call to search cancels the previous job and launches a new
 * SearchWordsCoroutine in the view-model scope, so at most one search job is kept. The constructor
 * starts one search with the empty query.
 */
package app.dictionary;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import remote.RemoteWordSource;

import com.brinetix.easyhefz.dic.data.DictionaryDao;
import com.brinetix.easyhefz.dic.data.DictionaryEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class SearchViewModel extends ViewModel {
    public final RemoteWordSource apiService;
    public final DictionaryDao dictionaryDao;
    public final MutableLiveData mutableIsLoading;
    public final MutableLiveData isLoading;
    public final MutableLiveData mutableHasError;
    public final MutableLiveData hasError;
    public final MutableLiveData<List<DictionaryEntry>> mutableResults;
    public final MutableLiveData<List<DictionaryEntry>> results;
    /** The search still running, if any: a newer search cancels it, so its late answer is never shown. */
    private Job searchJob;

    public SearchViewModel(RemoteWordSource apiService, DictionaryDao dictionaryDao) {
        super();
        this.apiService = apiService;
        this.dictionaryDao = dictionaryDao;
        Boolean bool = Boolean.FALSE;
        // Each public LiveData is the same object as its mutable counterpart; loading and error
        // start as false, while results start with no value.
        this.isLoading = this.mutableIsLoading = new MutableLiveData(bool);
        this.hasError = this.mutableHasError = new MutableLiveData(bool);
        this.results = this.mutableResults = new MutableLiveData<>();
        // A search for the empty string starts as soon as the model is built, so a job is already
        // running before any user input.
        search("");
    }

    public final void search(String query) {
        // The lambda ignores its scope argument and only forwards the continuation to a new
        // SearchWordsCoroutine built for this query.
        Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (scope, continuation) -> new SearchWordsCoroutine(this, query).invoke(continuation);
        if (searchJob != null) {
            searchJob.cancel(null);
        }
        // CoroutineStart.DEFAULT schedules the job at once, and the view-model scope cancels it
        // when the model is cleared.
        searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
