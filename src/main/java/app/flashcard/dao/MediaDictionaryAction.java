/*
 * Bundles several unrelated callbacks into one Function1 chosen by mode, with target and argument
 * holding whatever objects that mode needs. Modes 0 to 4 take an SQLiteConnection and act on the
 * database: deleting flashcards, reading MediaItem rows, inserting dictionary entries or one
 * entry, and storing a subscription payment. Mode 5 takes an Integer and launches a review update,
 * and the default takes a BottomNavItem and navigates to the view id matching its route. The casts
 * of target and argument are unchecked until invoke runs, so a mismatched pairing fails there with
 * ClassCastException.
 */
package app.flashcard.dao;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.NavController;
import app.review.state.DialogEvent;
import app.review.state.ReviewViewModel;
import app.review.state.ShowDifficultySelector;
import app.review.state.UpdateReviewModel;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.ui4.BottomNavItem;
import androidx.room.util.SQLiteStatementUtil;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.data.flashcard.entity.SubscriptionPayment;
import com.brinetix.easyhefz.dic.data.DictionaryDao_Impl;
import com.brinetix.easyhefz.dic.data.DictionaryEntry;
import com.brinetix.easyhefz.review.view.ReviewFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import unnamed.StoreRepository;

public final class MediaDictionaryAction implements Function1 {
    /**
     * Since one constructor serves every branch, this value alone decides how target and argument
     * are read.
     */
    public final int mode;
    /**
     * By mode: 0 a FlashcardDao_Impl, 1 the SQL text, 2 and 3 a DictionaryDao_Impl, 4 a
     * StoreRepository, 5 a ReviewFragment, otherwise a Context.
     */
    public final Object target;
    /**
     * By mode: 0 and 2 a List, 1 a List of Number bind values, 3 a DictionaryEntry, 4 a
     * SubscriptionPayment, 5 a ShowDifficultySelector event, otherwise a NavController that may be
     * null.
     */
    public final Object argument;

    public MediaDictionaryAction(int mode, Object obj, Object obj2) {
        this.mode = mode;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection, "_connection");
                ((FlashcardDao_Impl) this.target).__deleteAdapterOfFlashcard.handleMultiple(_connection, (List) this.argument);
                return Unit.INSTANCE;
            case 1:
                List itemDataList = (List) this.argument;
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection2, "_connection");
                // In this mode target is the query text, and each element of argument is bound
                // from parameter 1 upward, as in FlashcardQueryAction.
                SQLiteStatement statement = _connection2.prepare((String) this.target);
                try {
                    int index = 1;
                    Iterator it = itemDataList.iterator();
                    while (it.hasNext()) {
                        statement.bindLong(index, ((Number) it.next()).intValue());
                        index++;
                    }
                    // Columns are located by name once; each row then maps positionally into
                    // MediaItem, with side and createdAt read by getText without a null check.
                    int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "mediaId");
                    int columnIndex2 = SQLiteStatementUtil.getColumnIndex(statement, "cardId");
                    int columnIndex3 = SQLiteStatementUtil.getColumnIndex(statement, "side");
                    int columnIndex4 = SQLiteStatementUtil.getColumnIndex(statement, "description");
                    int columnIndex5 = SQLiteStatementUtil.getColumnIndex(statement, "audioPath");
                    int columnIndex6 = SQLiteStatementUtil.getColumnIndex(statement, "recordedAudioPath");
                    int columnIndex7 = SQLiteStatementUtil.getColumnIndex(statement, "imagePath");
                    int columnIndex8 = SQLiteStatementUtil.getColumnIndex(statement, "capturedImagePath");
                    int columnIndex9 = SQLiteStatementUtil.getColumnIndex(statement, "videoPath");
                    int columnIndex10 = SQLiteStatementUtil.getColumnIndex(statement, "capturedVideoPath");
                    int columnIndex11 = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        arrayList.add(new MediaItem(
                                (int) statement.getLong(columnIndex),
                                (int) statement.getLong(columnIndex2),
                                statement.getText(columnIndex3),
                                statement.isNull(columnIndex4) ? null : statement.getText(columnIndex4),
                                statement.isNull(columnIndex5) ? null : statement.getText(columnIndex5),
                                statement.isNull(columnIndex6) ? null : statement.getText(columnIndex6),
                                statement.isNull(columnIndex7) ? null : statement.getText(columnIndex7),
                                statement.isNull(columnIndex8) ? null : statement.getText(columnIndex8),
                                statement.isNull(columnIndex9) ? null : statement.getText(columnIndex9),
                                statement.isNull(columnIndex10) ? null : statement.getText(columnIndex10),
                                statement.getText(columnIndex11)
                        ));
                    }
                    return arrayList;
                } finally {
                    // Closes the statement even if a row read throws; on success the list is
                    // already complete.
                    statement.close();
                }
            case 2:
                // Both dictionary modes delegate to static helpers on DictionaryDao_Impl and
                // return their result, whereas modes 0 and 4 always return Unit.
                return DictionaryDao_Impl.insertEntries((DictionaryDao_Impl) this.target, (List) this.argument, (SQLiteConnection) obj);
            case 3:
                return DictionaryDao_Impl.insertEntry((DictionaryDao_Impl) this.target, (DictionaryEntry) this.argument, (SQLiteConnection) obj);
            case 4:
                SQLiteConnection _connection3 = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection3, "_connection");
                ((StoreRepository) this.target).insertAdapter.insert(_connection3, (SubscriptionPayment) this.argument);
                return Unit.INSTANCE;
            case 5:
                // Unboxing the Integer throws NullPointerException if the callback receives null.
                int intValue = (Integer) obj;
                ReviewViewModel viewModel = ((ReviewFragment) this.target).getViewModel();
                // argument must be the ShowDifficultySelector kind of DialogEvent, or the cast
                // fails.
                boolean isCorrect = ((ShowDifficultySelector) ((DialogEvent) this.argument)).isCorrect;
                // The update is launched in the view model's scope, so it outlives the callback.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateReviewModel(viewModel, intValue, isCorrect, null));
                return Unit.INSTANCE;
            default:
                BottomNavItem item = (BottomNavItem) obj;
                Intrinsics.checkNotNull(item, "item");
                Resources resources = ((Context) this.target).getResources();
                Context context = (Context) this.target;
                // getIdentifier looks up an id resource named after the route in the app's package
                // and returns 0 when none exists.
                int identifier = resources.getIdentifier(item.route, "id", context.getPackageName());
                // A zero id, or a null controller below, means no navigation happens and Unit is
                // still returned.
                if (identifier != 0) {
                    NavController navigationController = (NavController) this.argument;
                    if (navigationController != null) {
                        navigationController.navigate(identifier, null, null);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
