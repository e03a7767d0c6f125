/*
 * Runs the store and pack-import flows of StoreRepository against the stub backend after a real
 * OTP sign-in. Setup clears the cached database and Retrofit instance, signs in through
 * AuthViewModel, and builds the repository on the same ApiService and DAOs. Repository members
 * return Kotlin Result, so call() finds them by reflection and run() drives them with runBlocking.
 * Each result is turned into a string and checked with contains. Database effects are read back as
 * plain SQL rows joined by ';'.
 */
package com.brinetix.easyhefz.data.flashcard.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.helpers.AlarmHelper;
import auth.AuthViewModel;
import auth.SessionStore;
import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.api.ApiClient;
import com.brinetix.easyhefz.api.ApiService;
import com.brinetix.easyhefz.api.models.StoreItemDto;
import com.brinetix.easyhefz.api.models.UserFlashcardPackDto;
import com.brinetix.easyhefz.data.AppDatabase;
import com.google.gson.Gson;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stub.BackendData;
import stub.BackendServer;

/** Signed in: buying through the store, then personal and downloaded packs imported into the database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreRepositoryTest {
    private BackendServer server;
    private Application app;
    private AppDatabase db;
    private StoreRepository repository;

    /**
     * Polls for at most 500 passes of 20 ms each, about 10 s, idling the main looper before every
     * check. The final assert turns a timeout into a test failure instead of a silent pass.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static String run(Function1<Continuation<Object>, Object> call) throws InterruptedException {
        // Blocks the test thread until the suspend call completes, by passing the coroutine's
        // continuation as the call's last argument.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> call.invoke((Continuation<Object>) cont));
        // String.valueOf keeps the Result's text, whether success or failure, so assertions can
        // just search it.
        return String.valueOf(result);
    }

    /** Calls a repository member returning Result (its JVM name carries a suffix Java can't write). */
    private String call(String name, Object... args) throws InterruptedException {
        return run(c -> {
            for (java.lang.reflect.Method m : StoreRepository.class.getMethods()) {
                // The continuation counts as one extra parameter. The first method whose name
                // starts with name + "-" and whose parameter count matches is invoked.
                if (m.getName().startsWith(name + "-") && m.getParameterCount() == args.length + 1) {
                    Object[] all = java.util.Arrays.copyOf(args, args.length + 1);
                    all[args.length] = c;
                    try {
                        return m.invoke(repository, all);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            // Reached only when no member matches, which shows up as a failure inside runBlocking.
            throw new IllegalArgumentException(name);
        });
    }

    private String rows(String sql) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                // Only the first column is read, and rows are separated by ';'. A query with no
                // rows gives the empty string.
                out.append(out.length() == 0 ? "" : ";").append(c.getString(0));
            }
        }
        return out.toString();
    }

    @Before
    public void signedIn() throws Exception {
        // Both singletons are cleared, so the database and the Retrofit client are built again for
        // this test's server.
        AppDatabase.INSTANCE = null;
        java.lang.reflect.Field cached = ApiClient.class.getDeclaredField("retrofitEasyHefz");
        cached.setAccessible(true);
        cached.set(null, null);
        server = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.factory.getDatabase(app);
        ApiService api = ApiClient.createApiService(app);
        AuthViewModel auth = new AuthViewModel(api, new SessionStore(app), new AlarmHelper(db.getProfileDao(), api));
        auth.requestOtp("09120000003");
        // verifyOtp must wait until the OTP was sent, because the stub only knows a code for the
        // number after requestOtp.
        await(() -> auth.getUiStateFlow().getValue().isOtpSent());
        auth.verifyOtp("09120000003", server.data.codeFor("09120000003"));
        // Login must have finished before the repository makes calls that need the session.
        await(() -> auth.getUiStateFlow().getValue().isLoggedIn());
        repository = new StoreRepository(api, db.getChapterDao(), db.getFlashcardDao(), db.getCardSetDao(),
                db.getProfileDao(), db.getMediaItemDao(), db.getDictionaryDao(), db, new Gson());
    }

    @After
    public void closeDatabase() {
        // Later tests open their own database.
        JobSteps.closeDatabase();
    }

    @Test
    public void unpaidPurchaseIsRefusedGrantedOneOwnsThePackAndASecondAnswers409() throws Exception {
        BackendData.User user = server.data.user("09120000003");
        assertTrue(call("getStoreCategories").contains("زبان"));
        // Before payment is granted, the purchase is refused and the user still owns nothing.
        assertTrue(call("purchaseItem", 1).contains("پرداخت انجام نشد"));
        assertTrue(server.data.owned(user).isEmpty());

        server.data.grantPayment(user);
        // After grantPayment, the same purchase succeeds, and it appears in the purchased items
        // fetched with a null argument.
        assertTrue(call("purchaseItem", 1).contains("خریداری شد"));
        assertTrue(call("getMyPurchasedItems", (Object) null).contains("Basic Words"));
        // Buying an owned item again answers with the "already" message instead of a second
        // purchase.
        assertTrue(call("purchaseItem", 1).contains("قبلاً"));
    }

    @Test
    public void personalAndDownloadedPacksBecomeSetsChaptersAndCards() throws Exception {
        call("importPersonalFlashcardPack", new UserFlashcardPackDto(7, "My AI pack", null));
        // rows() joins every row, so this equality also proves the import created exactly one card
        // set.
        assertEquals("بسته‌های شخصی AI", rows("SELECT category FROM card_sets"));
        // With orderIndex descending, "river" comes first, so it was given the higher orderIndex.
        assertEquals("river;mountain", rows("SELECT englishWord FROM flashcards f JOIN chapters c ON f.chapterId = c.chapterId WHERE c.name = 'My AI pack' ORDER BY f.orderIndex DESC"));

        // The pack file lands where the download manager puts it (DownloadManager does not fetch in Robolectric).
        server.data.owned(server.data.user("09120000003")).add(1);
        StoreItemDto pack = new StoreItemDto(1, "Basic Words", "", 0, null, server.url() + "packs/1.zip", "زبان", null);
        // The item's name "Basic Words" becomes "Basic_Words.zip" in the app's external downloads
        // directory. importDownloadedPack is given only the name and id, so the file must sit
        // exactly there.
        File zip = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Basic_Words.zip");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(pack.getDownloadUrl()).build()).execute()) {
            Files.write(zip.toPath(), response.body().bytes());
        }
        // The pack name and server id link the zip to a card set whose serverPackageId is 1.
        assertTrue(run(c -> ImportDownloadedPackKt.importDownloadedPack(repository, pack.getName(), app, pack.getId(), c)).contains("Success"));
        assertEquals("Basic Words", rows("SELECT category FROM card_sets WHERE serverPackageId = 1"));
        // The downloaded pack's cards land in a chapter named after the pack plus " 1", in
        // insertion order.
        assertEquals("apple;book;water", rows("SELECT englishWord FROM flashcards f JOIN chapters c ON f.chapterId = c.chapterId WHERE c.name = 'Basic Words 1' ORDER BY f.id"));
        // The import removes the zip once it has been read.
        assertTrue(!zip.exists());
    }
}
