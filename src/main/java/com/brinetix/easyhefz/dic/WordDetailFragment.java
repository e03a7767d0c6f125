/*
 * Shows the dictionary details of one English word and lets the user save it as a flashcard.
 * onCreate builds the API clients, the database DAOs and the repositories, and reads the word from
 * the fragment arguments. onCreateView binds the layout; onViewCreated then wires the meaning and
 * example lists, the level chips and the add button, starts one background fetch and observes the
 * view model's LiveData. Audio uses two MediaPlayer fields, one for pronunciation and one for
 * examples, plus a TextToSpeech engine whose readiness is tracked in ttsReady. Adding a card goes
 * through a chapter picker, whose callbacks choose one of three add methods from the pending
 * card-set id and front/back fields, and then clear those fields.
 */
package com.brinetix.easyhefz.dic;

import androidx.lifecycle.LiveData;

import owner.OwnerLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.NotImplementedError;

import remote.RemoteWordSource;
import remote.RemoteWordSourceFactory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import kotlin.LazyKt;

import repositories.ApiRepository;


import dialogs.FlashcardActionListener;

import aistudio.view.DependencyProvider;

import app.aianalysis.FlashcardQueryBlocks;

import app.aigeneration.callbacks.ObserverWrapper;

import app.chapters.ActionLambda;

import app.dictionary.ActionClickListener;
import app.dictionary.ContentAdapter;
import app.dictionary.CreateFrontMediaCoroutine;
import app.dictionary.LoadChapterCoroutine;
import app.dictionary.PlaybackCompletionListener;
import app.dictionary.PlaybackErrorListener;
import app.dictionary.PlaybackStartListener;
import app.dictionary.SaveBackMediaCoroutine;
import app.dictionary.ViewModelStoreProvider;
import app.dictionary.WordAudioClickListener;
import app.dictionary.WordDetailObserver;
import app.dictionary.WordDetailViewModel;
import app.dictionary.WordFetchCoroutine;

import app.dictionary2.EntryDiffCallback;
import app.dictionary2.PlaceholderAdapter;

import app.flashcard.dao.FlashcardDao;
import app.flashcard.dao.SubscriptionDao;

import app.flashcard.ui.DismissAction;

import app.helpers.AlarmHelper;
import app.helpers.WordDetailBinding;

import androidx.lifecycle.ViewModelLazy;

import androidx.navigation.NavController;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import dialogs.ChapterSelectionDialogHelper;

import errors.ExceptionFactory;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import selection.ChipCheckListener;

import androidx.viewbinding.ViewBindings;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.api.ApiClient;
import com.brinetix.easyhefz.api.ApiService;
import com.brinetix.easyhefz.api.BaseUrls;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.repository.StoreRepository;
import com.brinetix.easyhefz.dic.data.DictionaryEntry;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class WordDetailFragment extends Fragment implements FlashcardActionListener, TextToSpeech.OnInitListener {
    /**
     * Player for example sentences. playAudio replaces it on each non-pronunciation request, and
     * onDestroy releases it.
     */
    public MediaPlayer examplePlayer;
    /**
     * View binding, non-null only from onCreateView until onDestroyView clears it. The methods
     * here that read it check it with checkNotNull first.
     */
    public WordDetailBinding binding;
    /**
     * Set before the first fetch is launched, so the fetch runs once per fragment instance. The
     * flag outlives the view, so a recreated view does not start another request.
     */
    public boolean requestStarted;
    public AppDatabase appDatabase;
    public ApiService mainApiService; // سرویس سرور اصلی
    /**
     * Word taken from the "englishWord" argument. It stays null when there are no arguments and
     * becomes empty when the key is missing.
     */
    public String englishWord;
    /**
     * When non-null, the next chapter choice adds a card built from frontText and backText to this
     * card set.
     */
    public String selectedCardSetId;
    /**
     * Front and back of a custom card. A chapter choice goes to addCustomCard only when both are
     * set and no card set is selected.
     */
    public String pendingFront;
    public String pendingBack;
    public RemoteWordSource dictionaryApi; // کلاینت فقط برای Dictionary API
    /**
     * Built in onCreate from the profile DAO and the main API service, and exposed through
     * getProfileRepository.
     */
    public AlarmHelper wordRepository;
    public ApiRepository subscriptionManager;
    /**
     * Card faces used by addEntryToCardSet, which turns a null face into an empty string.
     */
    public String frontText;
    public String backText;
    public  ContentAdapter exampleAdapter;
    public   FlashcardDao flashcardDao;
    public StoreRepository flashcardRepository;
    /**
     * Both helper fields hold the same instance, and onViewCreated assigns them together.
     */
    public ChapterSelectionDialogHelper mediaHelper;
    public ChapterSelectionDialogHelper chapterSelectionDialogHelper;
    /**
     * Pronunciation player, replaced by playAudio and released in onDestroy. It is separate from
     * examplePlayer, so stopping one leaves the other playing.
     */
    public MediaPlayer pronunciationPlayer;
    public PlaceholderAdapter meaningAdapter;
    /**
     * Cleared each time the word fetch is started.
     */
    public boolean usedFallback;
    /**
     * Created in onViewCreated and shut down and nulled in onDestroyView, so it is null between
     * views.
     */
    public TextToSpeech textToSpeech;
    /**
     * True only after onInit found a usable US English voice. It is reset when the view is
     * destroyed.
     */
    public boolean ttsReady = false;
    public final Gson gson = new Gson();
    public RemoteWordSource easyHefzApi; // کلاینت EasyHefz
    /**
     * Resolves the WordDetailViewModel on the first getViewModel call, using the store and factory
     * providers built in the constructor.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Only builds the lazy holder. ViewModelLazy defers creation to its first getValue, so no view
     * model exists until getViewModel runs.
     */
    public WordDetailFragment() {
        DependencyProvider dependencyProvider = new DependencyProvider(6, this);
        OwnerLambda ownerLambda = new OwnerLambda(17, this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLambda(18, ownerLambda));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(WordDetailViewModel.class);
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(ownerLazy, 4);
        ViewModelStoreProvider factoryProvider = new ViewModelStoreProvider(ownerLazy, 5);

        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProvider, dependencyProvider, factoryProvider);
    }

    /**
     * A null or empty list only writes a debug log.
     */
    public static final void checkEntries(WordDetailFragment fragment, List entries) {
        if (entries != null && !entries.isEmpty()) {
            Iterator iterator = entries.iterator();
            if (iterator.hasNext()) {
                throw ExceptionFactory.missingElementException(iterator);
            } else {
                Log.w("WordDetail", "هیچ URL صوتی در " + entries.size() + " entry یافت نشد");
            }
        } else {
            Log.d("WordDetail", "لیست entries خالی است");
        }
    }

    /**
     * Disables the submit button while loading is true and re-enables it when false. It needs a
     * live view, because binding is null outside the view's lifetime.
     */
    public static final void setSubmitEnabled(WordDetailFragment fragment, boolean loading) {
        WordDetailBinding he = fragment.binding;
        Intrinsics.checkNotNull(he);
        ((MaterialButton) he.submitButton).setEnabled(!loading);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // ✅ 0. تنظیم سرویس سرور اصلی (EasyHefz)
        this.mainApiService = ApiClient.INSTANCE.createApiService(this.requireContext());

        // ✅ 1. تنظیم کلاینت EasyHefz
        Retrofit easyHefzRetrofit = RemoteWordSourceFactory.easyHefzRetrofit;
        this.easyHefzApi = RemoteWordSourceFactory.createRemoteWordSource(this.requireContext());

        // ✅ 2. تنظیم کلاینت Dictionary API اصلی
        if (RemoteWordSourceFactory.dictionaryRetrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(RemoteWordSourceFactory.interceptor);
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient client = builder.connectTimeout(30L, unit).readTimeout(30L, unit).writeTimeout(30L, unit)
                    .build();
            RemoteWordSourceFactory.dictionaryRetrofit = new Retrofit.Builder().baseUrl(BaseUrls.resolve("https://api.dictionaryapi.dev/")).client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        Retrofit dictionaryRetrofit = RemoteWordSourceFactory.dictionaryRetrofit;
        // The field is static and nullable, so it is checked even though the block above has set
        // it.
        Intrinsics.checkNotNull(dictionaryRetrofit);
        // Retrofit generates the implementation from the RemoteWordSource interface. This is the
        // same interface type as easyHefzApi, but bound to the dictionary base URL.
        Object service = dictionaryRetrofit.create(RemoteWordSource.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        this.dictionaryApi = (RemoteWordSource) service;
        // The database returned here supplies every DAO and repository built below for this
        // fragment.
        AppDatabase db = AppDatabase.getDatabase(this.requireContext());
        this.appDatabase = db;
        this.wordRepository = new AlarmHelper(db.getProfileDao(), mainApiService);
        SubscriptionDao dao = this.appDatabase.getSubscriptionDao();
        Intrinsics.checkNotNullParameter(dao, "subscriptionDao");
        // The repository gets its DAO by direct field assignment after construction, so the
        // assignment must happen before subscriptionManager is used.
        ApiRepository manager = new ApiRepository();
        manager.subscriptionDao = dao;
        this.subscriptionManager = manager;
        this.flashcardDao = this.appDatabase.getFlashcardDao();
        // The store repository shares the main API service and the Gson instance with this
        // fragment, and takes several DAOs from the same database.
        this.flashcardRepository = new StoreRepository(
                mainApiService,
                this.appDatabase.getChapterDao(),
                this.flashcardDao,
                this.appDatabase.getCardSetDao(),
                this.appDatabase.getProfileDao(),
                this.appDatabase.getMediaItemDao(),
                this.appDatabase.getDictionaryDao(),
                this.appDatabase,
                this.gson
        );
        BaseBundle arguments = this.getArguments();
        if (arguments != null) {
            String string = arguments.getString("englishWord");
            // A missing key gives an empty word, which the check below treats the same as having
            // no arguments.
            this.englishWord = string == null ? "" : string;
        }

        // Without a word, the fragment shows a long toast (duration 1) and tries to leave the
        // screen. onCreate does not return early, so leaving depends on navigateUp.
        if(this.englishWord == null || this.englishWord.length() == 0) {
            Toast.makeText(this.requireContext(), "خطا: کلمه\u200cای دریافت نشد", 1).show();
            FragmentActivity host = this.requireActivity();
            // navigateUp is used only when the host is MainActivity and its navController is
            // non-null. Otherwise the toast is the only effect.
            if(!(host instanceof MainActivity)) {
                host = null;
            }

            if(((MainActivity)host) != null) {
                NavController navController = (NavController) ((MainActivity)host).navController.getValue();
                if(navController != null) {
                    navController.navigateUp();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to the parent, because a Fragment returns its view
        // unattached.
        View view = inflater.inflate(2131558505, parent, false);
        // Each lookup first stores its id in id. When a view is missing, the nested checks fall
        // through with id naming that view for the exception below.
        int id = 2131361964;
        MaterialButton addButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (addButton != null) {
            id = 2131362000;
            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (submitButton != null) {
                id = 2131362002;
                MaterialButton audioButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (audioButton != null) {
                    id = 2131362107;
                    ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, id);
                    if (chipGroup != null) {
                        id = 2131362108;
                        // The four chips are only checked for presence and are not passed to
                        // WordDetailBinding. onViewCreated reaches them through chipGroup by id.
                        if ((Chip) ViewBindings.findChildViewById(view, id) != null) {
                            id = 2131362109;
                            if ((Chip) ViewBindings.findChildViewById(view, id) != null) {
                                id = 2131362110;
                                if ((Chip) ViewBindings.findChildViewById(view, id) != null) {
                                    id = 2131362111;
                                    if ((Chip) ViewBindings.findChildViewById(view, id) != null) {
                                        id = 2131362124;
                                        ProgressBar loadingMessage = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (loadingMessage != null) {
                                            id = 2131362375;
                                            // Checked for presence only; this TextView is not kept
                                            // in the binding.
                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                id = 2131362376;
                                                TextView pronunciationText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (pronunciationText != null) {
                                                    id = 2131362377;
                                                    TextView pronunciationLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (pronunciationLabel != null) {
                                                        id = 2131362615;
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                        if (progressBar != null) {
                                                            id = 2131362631;
                                                            RecyclerView exampleList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                            if (exampleList != null) {
                                                                id = 2131362632;
                                                                RecyclerView meaningList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                if (meaningList != null) {
                                                                    id = 2131362895;
                                                                    TextView levelTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (levelTitle != null) {
                                                                        id = 2131362902;
                                                                        TextView wordText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (wordText != null) {
                                                                            id = 2131362925;
                                                                            TextView loadingMessageText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (loadingMessageText != null) {
                                                                                id = 2131362936;
                                                                                TextView exampleTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (exampleTitle != null) {
                                                                                    // The inflated root is itself the NestedScrollView,
                                                                                    // so this cast holds only while the layout's root
                                                                                    // keeps that type.
                                                                                    NestedScrollView rootView = (NestedScrollView) view;
                                                                                    this.binding = new WordDetailBinding(rootView, addButton, submitButton, audioButton, chipGroup, loadingMessage, pronunciationText, pronunciationLabel, progressBar, exampleList, meaningList, levelTitle, wordText, loadingMessageText, exampleTitle);
                                                                                    Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                                                                                    return rootView;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id left in id into a
        // readable name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The TTS engine is stopped, shut down and dropped together with the view. onViewCreated
        // creates a new one, and ttsReady stays false until its onInit runs.
        if(this.textToSpeech != null) {
            if(this.textToSpeech != null) {
                this.textToSpeech.stop();
            }

            if(this.textToSpeech != null) {
                this.textToSpeech.shutdown();
            }

            this.textToSpeech = null;
        }

        this.ttsReady = false;
        // After this, setSubmitEnabled and bindPronunciation must not run, because their
        // checkNotNull on binding would throw.
        this.binding = null;
    }

    @Override
    public void onDestroy() {
        // Players survive view recreation and are released only when the fragment itself is
        // destroyed. TTS only needs stopping here, since onDestroyView normally runs first and has
        // already shut it down and cleared it.
        super.onDestroy();
        if(this.pronunciationPlayer != null) {
            this.pronunciationPlayer.release();
        }

        this.pronunciationPlayer = null;
        if(this.examplePlayer != null) {
            this.examplePlayer.release();
        }

        this.examplePlayer = null;
        if(this.textToSpeech != null) {
            this.textToSpeech.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A new engine is created for each view. Its readiness arrives later through onInit, with
        // this fragment as the listener.
        this.textToSpeech = new TextToSpeech(this.requireContext(), this);
        WordDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        String word = this.englishWord;
        // A null word, left when onCreate had no arguments, ends here with an
        // uninitialized-property exception.
        if (word == null) {
            Intrinsics.throwUninitializedPropertyAccessException("englishWord");
            throw null;
        }
        ((TextView) binding.wordText).setText(word);
        // Built with the view lifecycle owner, so a new helper is created for each view.
        ChapterSelectionDialogHelper vmTemp = new ChapterSelectionDialogHelper(
                this.requireContext(),
                this.appDatabase,
                this.getViewLifecycleOwner(),
                this,
                true
        );
        this.mediaHelper = vmTemp;
        this.chapterSelectionDialogHelper = vmTemp;

        Intrinsics.checkNotNull(binding);
        ((MaterialButton) binding.addButton).setOnClickListener(new ActionClickListener(this, 0));
        if (word == null) {
            Intrinsics.throwUninitializedPropertyAccessException("englishWord");
            throw null;
        }

        new FlashcardQueryBlocks(22);
        Intrinsics.checkNotNullParameter(word, "targetWord");
        // The meaning adapter uses an empty diff callback, and nothing is submitted to it here.
        this.meaningAdapter = new PlaceholderAdapter(EntryDiffCallback.EMPTY_CALLBACK);
        Intrinsics.checkNotNull(binding);
        RecyclerView meaningList = (RecyclerView) binding.meaningList;
        meaningList.getContext();
        meaningList.setLayoutManager(new LinearLayoutManager(meaningList.getContext()));
        meaningList.setAdapter(this.meaningAdapter);
        // The level comes from the view model and may be null before any level is stored.
        Integer levelValue = (Integer) this.getViewModel().levelLiveData.getValue();
        Intrinsics.checkNotNull(binding);
        // Maps the level to a chip id: 1 gives 2131362109, 2 gives 2131362111, 3 gives 2131362110,
        // and null or any other value gives 2131362108. For example, level 2 passes the first
        // test, fails the second and returns 2131362111.
        int levelViewId = levelValue == null || levelValue != 1?(levelValue == null || levelValue != 2?(levelValue == null || levelValue != 3?2131362108:2131362110):2131362111):2131362109;
        // The chip is checked through the group before the listener is attached, so setting the
        // initial level does not fire levelCheckListener.
        ((ChipGroup) binding.chipGroup).check(levelViewId);

        Intrinsics.checkNotNull(binding);
        // From here on, a chip change reaches this listener, which holds this fragment.
        ChipCheckListener levelCheckListener = new ChipCheckListener(1, this);
        ((ChipGroup) binding.chipGroup).setOnCheckedChangeListener(levelCheckListener);
        this.exampleAdapter = new ContentAdapter(0);
        Intrinsics.checkNotNull(binding);
        RecyclerView exampleList = (RecyclerView) binding.exampleList;
        exampleList.getContext();
        exampleList.setLayoutManager(new LinearLayoutManager(exampleList.getContext()));
        exampleList.setAdapter(this.exampleAdapter);
        // Nested scrolling is off, so the list scrolls with the enclosing NestedScrollView root
        // instead of on its own.
        exampleList.setNestedScrollingEnabled(false);
        Intrinsics.checkNotNull(binding);
        ((MaterialButton) binding.audioButton).setVisibility(8);
        Intrinsics.checkNotNull(binding);
        ((ProgressBar) binding.progressBar).setVisibility(0);
        if (word == null) {
            Intrinsics.throwUninitializedPropertyAccessException("englishWord");
            throw null;
        }

        // The guard stops a view returning from the back stack from fetching again. The coroutine
        // runs on the IO dispatcher in the view's lifecycle scope, so it is cancelled when the
        // view is destroyed.
        if(!this.requestStarted) {
            this.requestStarted = true;
            this.usedFallback = false;
            Intrinsics.checkNotNull(binding);
            ((ProgressBar) binding.progressBar).setVisibility(0);
            Intrinsics.checkNotNull(binding);
            ((MaterialButton) binding.audioButton).setVisibility(8);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new WordFetchCoroutine(this, word));
        }

        // All three observers use the view lifecycle owner. They stop with the view and are added
        // again on each onViewCreated without piling up.
        this.getViewModel().word.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new WordDetailObserver(this, 0), 6));
        this.getViewModel().detailLiveData.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new WordDetailObserver(this, 1), 6));
        this.getViewModel().flagLiveData.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new WordDetailObserver(this, 2), 6));
    }

    @Override
    public void onEditChapter(Chapter chapter, DismissAction dismissAction) {
        Intrinsics.checkNotNullParameter(chapter, "chapter");
        // Edit, delete and move requests are refused on this screen with a short toast, yet each
        // still invokes the callback it was given.
        this.showMessage("عملیات ویرایش در این صفحه پشتیبانی نمی\u200cشود.");
        dismissAction.invoke();
    }

    @Override
    public void onEditCardSet(CardSet cardSet, DismissAction dismissAction) {
        Intrinsics.checkNotNullParameter(cardSet, "cardSet");
        this.showMessage("عملیات ویرایش در این صفحه پشتیبانی نمی\u200cشود.");
        dismissAction.invoke();
    }

    @Override
    public void onDeleteCardSet(CardSet cardSet, DismissAction dismissAction) {
        Intrinsics.checkNotNullParameter(cardSet, "cardSet");
        this.showMessage("عملیات حذف در این صفحه پشتیبانی نمی\u200cشود.");
        dismissAction.invoke();
    }

    public void onAssignChapterToCardSet(Chapter chapter, CardSet cardSet) {
        Intrinsics.checkNotNullParameter(chapter, "chapter");
        Intrinsics.checkNotNullParameter(cardSet, "cardSet");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onDeleteChapter(Chapter chapter, ActionLambda action) {
        Intrinsics.checkNotNullParameter(chapter, "chapter");
        this.showMessage("عملیات حذف در این صفحه پشتیبانی نمی\u200cشود.");
        action.invoke();
    }

    @Override
    public void onMoveChapter(Chapter chapter, ActionLambda action) {
        Intrinsics.checkNotNullParameter(chapter, "chapter");
        this.showMessage("عملیات انتقال در این صفحه پشتیبانی نمی\u200cشود.");
        action.invoke();
    }

    /**
     * Choice order: a selected card set comes first, then a complete custom front/back pair, and
     * otherwise the card is built from the loaded dictionary entry.
     */
    public void onChapterChosen(int chapterId) {
        if (this.selectedCardSetId != null) {
            this.addEntryToCardSet(chapterId);
        } else {
            String front = this.pendingFront;
            if (front != null && this.pendingBack != null) {
                Intrinsics.checkNotNull(front);
                String back = this.pendingBack;
                Intrinsics.checkNotNull(back);
                this.addCustomCard(chapterId, front, back);
            } else {
                this.addCardFromEntry(chapterId);
            }
        }

        // Each add method reads the pending fields before launching its work, so clearing them
        // here does not change the card being saved. The next choice starts from a clean state.
        this.resetPendingAction();
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // 0 is Toast.LENGTH_SHORT. requireContext throws when the fragment is not attached.
        Toast.makeText(this.requireContext(), message, 0).show();
    }

    /**
     * Same dispatch and reset as onChapterChosen, reached through the other callback name.
     */
    @Override
    public void onChapterSelected(int chapterId) {
        if (this.selectedCardSetId != null) {
            this.addEntryToCardSet(chapterId);
        } else {
            String front = this.pendingFront;
            if (front != null && this.pendingBack != null) {
                Intrinsics.checkNotNull(front);
                String back = this.pendingBack;
                Intrinsics.checkNotNull(back);
                this.addCustomCard(chapterId, front, back);
            } else {
                this.addCardFromEntry(chapterId);
            }
        }

        this.resetPendingAction();
    }

    public final WordDetailViewModel getViewModel() {
        // The first call creates or fetches the view model through the lazy built in the
        // constructor. Later calls return the same instance.
        return (WordDetailViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Status 0 is TextToSpeech.SUCCESS. setLanguage results -1 and -2 mean missing language data
     * and an unsupported language; only those two, or a failed init, leave ttsReady false with a
     * toast.
     */
    @Override
    public void onInit(int status) {
        Integer languageResult = null;
        if(status == 0) {
            TextToSpeech tts = this.textToSpeech;
            if(tts != null) {
                languageResult = Integer.valueOf(tts.setLanguage(Locale.US));
            }

            if(languageResult == null || languageResult.intValue() != -1) {
                if(languageResult == null || languageResult.intValue() != -2) {
                    this.ttsReady = true;
                    return;
                }
            }

            this.showMessage("بسته زبان انگلیسی برای تلفظ یافت نشد.");
            this.ttsReady = false;
        } else {
            this.showMessage("خطا در راه\u200cاندازی سرویس تلفظ.");
            this.ttsReady = false;
        }
    }

    /**
     * Swaps the progress bar for the audio button and picks its click handler. A non-empty audio
     * URL on the loaded entry plays that file; otherwise the other handler is set, which the log
     * marks as the TTS path.
     */
    public final void bindPronunciation() {
        WordDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((ProgressBar) binding.progressBar).setVisibility(8);
        Intrinsics.checkNotNull(binding);
        ((MaterialButton) binding.audioButton).setVisibility(0);
        DictionaryEntry word = (DictionaryEntry) this.getViewModel().word.getValue();
        if (word != null) {
            String pronunciationUrl = word.getPronunciationAudioUrl();
            if (pronunciationUrl != null && pronunciationUrl.length() != 0) {
                Log.i("WordDetail", "🔊 استفاده از سرور EasyHefz: " + word.getPronunciationAudioUrl());
                Intrinsics.checkNotNull(binding);
                ((MaterialButton) binding.audioButton).setOnClickListener(new WordAudioClickListener(this, word, 1));
                return;
            }
        }

        String englishWord = this.englishWord;
        String tempEnglishWord = englishWord;
        // englishWord is read only for the log, and a null value throws before the fallback
        // handler is set.
        if (englishWord == null) {
            Intrinsics.throwUninitializedPropertyAccessException("englishWord");
            throw null;
        }

        Log.i("WordDetail", "🔊 استفاده از TTS برای: " + tempEnglishWord);
        Intrinsics.checkNotNull(binding);
        ((MaterialButton) binding.audioButton).setOnClickListener(new ActionClickListener(this, 1));
    }

    /**
     * A type of "pronunciation" selects the pronunciation player, and any other value selects the
     * example player. type must be non-null because equals is called on it, and a null or empty
     * URL only shows a message.
     */
    public final void playAudio(String audioUrl, String type) {
        if (audioUrl != null && audioUrl.length() != 0) {
            Log.d("WordDetail", "تلاش برای پخش: " + audioUrl);
            boolean isPronunciation = type.equals("pronunciation");
            // The previous player of the same kind is stopped and released before a new one is
            // made, so two clips of one kind do not overlap. Pronunciation also stops TTS, so the
            // spoken fallback and the file do not play together.
            if (isPronunciation) {
                if (this.pronunciationPlayer != null) {
                    MediaPlayer stopPlayer = this.pronunciationPlayer;
                    Intrinsics.checkNotNull(stopPlayer);
                    stopPlayer.stop();
                }

                if (this.pronunciationPlayer != null) {
                    MediaPlayer releasePlayer = this.pronunciationPlayer;
                    Intrinsics.checkNotNull(releasePlayer);
                    releasePlayer.release();
                }

                this.pronunciationPlayer = null;
                if (this.textToSpeech != null) {
                    TextToSpeech tts = this.textToSpeech;
                    if (tts != null) {
                        tts.stop();
                    }
                }
            } else {
                // توقف پلیر جمله قبلی
                if (this.examplePlayer != null) {
                    MediaPlayer stopPlayer = this.examplePlayer;
                    Intrinsics.checkNotNull(stopPlayer);
                    stopPlayer.stop();
                }

                if (this.examplePlayer != null) {
                    MediaPlayer releasePlayer = this.examplePlayer;
                    Intrinsics.checkNotNull(releasePlayer);
                    releasePlayer.release();
                }

                this.examplePlayer = null;
            }

            MediaPlayer player = new MediaPlayer();
            // In AudioAttributes, content type 1 is speech and usage 1 is media.
            player.setAudioAttributes(new AudioAttributes.Builder().setContentType(1).setUsage(1).build());

            try {
                // setDataSource can throw IOException for an unreachable source. prepareAsync
                // returns at once, so the player is ready only after its prepared callback fires.
                player.setDataSource(audioUrl);
                player.prepareAsync();
                player.setOnPreparedListener(new PlaybackStartListener());
                player.setOnErrorListener(new PlaybackErrorListener(this));
                player.setOnCompletionListener(new PlaybackCompletionListener(this, isPronunciation));
            } catch (IOException ioEx) {
                Log.e("WordDetail", "✗ IOException: " + ioEx.getMessage(), ioEx);
                this.showToast("خطا در دسترسی به فایل: " + ioEx.getMessage());
            } catch (Exception ex) {
                Log.e("WordDetail", "✗ خطای غیرمنتظره: " + ex.getMessage(), ex);
                this.showToast("خطا: " + ex.getMessage());
            }

            // The player is stored even when setup threw, so the next call of the same kind, or
            // onDestroy, still releases it.
            if (isPronunciation) {
                this.pronunciationPlayer = player;
            } else {
                this.examplePlayer = player;
            }

        } else {
            this.showMessage("فایل صوتی موجود نیست");
        }
    }

    /** The profile store the media quota check reads and counts on. */
    public final AlarmHelper getProfileRepository() {
        return this.wordRepository;
    }

    /** The subscription plans the media quota check reads the limit from. */
    public final ApiRepository getSubscriptionRepository() {
        return this.subscriptionManager;
    }

    /** The backend repository the media quota check counts the download on. */
    public final StoreRepository getStoreRepository() {
        return this.flashcardRepository;
    }

    /** A plain tap on "add" adds the shown entry, so no pending card input may be left over. */
    public final void beforeChapterSelection() {
        this.resetPendingAction();
    }

    public final void showSuccessMessage(String message) {
        this.showToast(message);
    }

    public final void showToast(String message) {
        Toast.makeText(this.requireContext(), (CharSequence) message, 0).show();
    }

    /**
     * Clears all pending card input. With every field null, the next chapter choice falls through
     * to addCardFromEntry.
     */
    public final void resetPendingAction() {
        this.selectedCardSetId = null;
        this.frontText = null;
        this.backText = null;
        this.pendingFront = null;
        this.pendingBack = null;
    }

    // افزودن کارت به Card Set
    public final void addEntryToCardSet(int chapterId) {
        // Without a selected card set there is nothing to add, so the method returns quietly. A
        // null front or back becomes an empty string.
        String cardSetId = this.selectedCardSetId;
        if (cardSetId == null) return;
        String front = this.frontText;
        if (front == null) front = "";
        String back = this.backText;
        if (back == null) back = "";
        // The last arguments follow the same pattern in all three builders (the entity's defaults
        // from isForReview on), so keep them identical when adding fields.
        Flashcard newCard = new Flashcard(0, chapterId, front, back, Flashcard.Companion.getCurrentDate(), System.currentTimeMillis(), false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
        // The values are read on the main thread and handed to a coroutine that runs on IO in the
        // view's lifecycle scope, together with the chapter, the new card and the card-set id.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CreateFrontMediaCoroutine(chapterId, newCard, this, cardSetId));
    }

    // افزودن کارت سفارشی (با header)
    public final void addCustomCard(int chapterId, String front, String back) {
        // The caller's front and back go straight into the card, along with the current date and
        // the current time in milliseconds.
        Flashcard newCard = new Flashcard(0, chapterId, front, back, Flashcard.Companion.getCurrentDate(), System.currentTimeMillis(), false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
        // The front is passed to the coroutine again, alongside the card.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadChapterCoroutine(chapterId, newCard, this, front));
    }

    // افزودن کارت از Dictionary Entry
    public final void addCardFromEntry(int chapterId) {
        // Needs the entry from the view model. Before the fetch has delivered one, the user only
        // sees a toast.
        DictionaryEntry word = (DictionaryEntry) this.getViewModel().word.getValue();
        if (word == null) {
            this.showToast("خطا: جزئیات کلمه بارگیری نشده است.");
            return;
        }
        String meaning = word.getTranslate();
        String pronunciation = word.getPronunciation();
        String grammarNotes = word.getDescriptions();
        // The back text is the translation, then an optional pronunciation block and an optional
        // description block, each skipped when null or blank. For the translation "hello", the
        // pronunciation "hə-lo" and blank notes, the back is "hello\n\n[تلفظ]: hə-lo".
        StringBuilder backBuilder = new StringBuilder(meaning);
        if (pronunciation != null && (!StringsKt.isBlank(pronunciation))) {
            backBuilder.append("\n\n[تلفظ]: " + pronunciation);
        }

        if (grammarNotes != null && (!StringsKt.isBlank(grammarNotes))) {
            backBuilder.append("\n\n[توضیحات]:\n" + grammarNotes);
        }

        // Trimming removes leading and trailing whitespace; with an empty translation it drops the
        // "\n\n" that starts the first block.
        String backContent = StringsKt.trim((CharSequence) backBuilder.toString()).toString();
        // The front is the entry's English word, not the englishWord argument.
        Flashcard newCardTemp = new Flashcard(0, chapterId, word.getEnglish(), backContent, Flashcard.Companion.getCurrentDate(), System.currentTimeMillis(), false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
        // The entry itself goes to the IO coroutine together with the card and the chapter id.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveBackMediaCoroutine(this, newCardTemp, word, chapterId));
    }
}
