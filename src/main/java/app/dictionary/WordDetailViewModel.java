/*
 * Holds state for one word's detail view: the DAO's LiveData for englishWord, plus detail, level
 * and flag LiveData, each with a public alias. The constructor wires these up and then calls
 * WordFetchContinuationKt.fetchWord with the current level, so fetching starts as soon as the
 * model is built.
 */
package app.dictionary;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import remote.RemoteWordSource;

import com.brinetix.easyhefz.dic.data.DictionaryDao;

public final class WordDetailViewModel extends ViewModel {
    public final DictionaryDao dictionaryDao;
    public final RemoteWordSource apiService;
    public final String englishWord;
    public final LiveData word;
    /** The entry as the pronunciation reload reads it: the same LiveData as word. */
    public final LiveData currentData;
    public final MutableLiveData _detailLiveData;
    public final MutableLiveData detailLiveData;
    public final MutableLiveData _levelLiveData;
    public final MutableLiveData levelLiveData;
    public final MutableLiveData _flagLiveData;
    public final MutableLiveData flagLiveData;

    public WordDetailViewModel(DictionaryDao dictionaryDao, RemoteWordSource apiService, String englishWord) {
        super();
        this.dictionaryDao = dictionaryDao;
        this.apiService = apiService;
        this.englishWord = englishWord;
        this.word = dictionaryDao.getWord(englishWord);
        this.currentData = this.word;
        this._detailLiveData = new MutableLiveData();
        this.detailLiveData = this._detailLiveData;
        // The level starts as null and the flag as false, while detail starts with no value.
        this._levelLiveData = new MutableLiveData(null);
        this.levelLiveData = this._levelLiveData;
        this._flagLiveData = new MutableLiveData(Boolean.FALSE);
        this.flagLiveData = this._flagLiveData;
        // Reading back the value just set means the level is always null here, so fetchWord first
        // runs with a null level.
        Integer level = (Integer) this.levelLiveData.getValue();
        WordFetchContinuationKt.fetchWord(this, level);
    }
}
