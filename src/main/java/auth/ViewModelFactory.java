/*
 * ViewModelProvider factory serving two screens, with kind fixed by the constructor used. Kind 0
 * holds a Context, a SessionStore and an AlarmHelper and builds AuthViewModel. Kind 1 holds a
 * DictionaryDao, a RemoteWordSource and a word and builds WordDetailViewModel. The three Object
 * fields are untyped storage whose meaning depends on kind, and create casts them back. The
 * CreationExtras overloads defer to the interface defaults, which in androidx lifecycle reach the
 * single-argument create.
 */
package auth;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.dictionary.WordDetailViewModel;
import app.helpers.AlarmHelper;

import com.brinetix.easyhefz.api.ApiClient;
import com.brinetix.easyhefz.dic.data.DictionaryDao;
import remote.RemoteWordSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * 0 for the auth constructor and 1 for the dictionary one. create treats every value other
     * than 0 as the dictionary case.
     */
    public final int kind;
    public final Object dependency;
    public final Object secondDependency;
    public final Object thirdDependency;

    public ViewModelFactory(DictionaryDao dictionaryDao, RemoteWordSource apiService, String englishWord) {
        this.kind = 1;
        // The dictionary constructor rejects null arguments up front, while the auth constructor
        // stores its arguments unchecked.
        Intrinsics.checkNotNullParameter(dictionaryDao, "dictionaryDao");
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(englishWord, "englishWord");
        this.dependency = dictionaryDao;
        this.secondDependency = apiService;
        this.thirdDependency = englishWord;
    }

    public ViewModelFactory(Context context, SessionStore sessionStore, AlarmHelper alarmHelper) {
        this.kind = 0;
        this.dependency = context;
        this.secondDependency = sessionStore;
        this.thirdDependency = alarmHelper;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // isAssignableFrom accepts AuthViewModel and any of its supertypes. A request for
                // an unrelated class falls through to the exception.
                if (modelClass.isAssignableFrom(AuthViewModel.class)) {
                    ApiClient apiClient = ApiClient.INSTANCE;
                    // The stored Context is used only to reach its application context, which
                    // builds the API service.
                    Context applicationContext = ((Context) this.dependency).getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    return new AuthViewModel(apiClient.createApiService(applicationContext), (SessionStore) this.secondDependency, (AlarmHelper) this.thirdDependency);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            default:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(WordDetailViewModel.class)) {
                    return new WordDetailViewModel((DictionaryDao) this.dependency, (RemoteWordSource) this.secondDependency, (String) this.thirdDependency);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    @Override
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        int i = this.kind;
        return ViewModelProvider.Factory.super.create(kClass, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        int i = this.kind;
        return ViewModelProvider.Factory.super.create(cls, creationExtras);
    }
}
