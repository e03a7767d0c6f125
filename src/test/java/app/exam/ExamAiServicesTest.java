/*
 * Calls the services the exam screen uses directly, against a stub backend after sign-in: question
 * generation, answer analysis, text to speech and transcription. Their suspend functions run
 * through JobSteps.run, and a plain Application keeps the app's own start out of the way.
 */
package app.exam;

import static com.brinetix.easyhefz.JobSteps.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.aianalysis.AiAnalysisClient;
import app.helpers.TtsRepository;
import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.data.flashcard.repository.SpeechRepository;

import java.io.File;
import java.nio.file.Files;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.BackendData;
import stub.BackendServer;
import unnamed.MetisClient;

/** What the exam screen rests on: the question writer, the answer analysis, speech out and in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExamAiServicesTest {
    private BackendServer server;
    private Application app;

    @Before
    public void signedIn() throws Exception {
        server = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        BackendData.User user = JobSteps.signedIn(app, server, "09120000002");
    }

    @Test
    public void questionIsMadeFromTheCardAndReachesTheCaller() throws Exception {
        Object question = run(c -> MetisClient.INSTANCE.generateQuestion("photosynthesis", "فتوسنتز", "English", c));
        assertEquals("What does \"photosynthesis\" mean?", question);
        // The question request reached the chat completions path with a user-role message in its
        // body.
        assertTrue(server.lastRequest("/api.metisai.ir/api/v1/wrapper/deepseek/chat/completions").getBody().readUtf8().contains("\"role\":\"user\""));

        // A blank front is refused with an error text and no request is sent, which the unchanged
        // received count shows.
        int before = server.received().size();
        Object refused = run(c -> MetisClient.INSTANCE.generateQuestion(" ", "فتوسنتز", "English", c));
        assertEquals("خطا: فلش کارت نامعتبر است (روی کارت یا پشت کارت خالی است).", refused);
        assertEquals(before, server.received().size());
    }

    @Test
    public void analysisAnswersInTheChosenLanguage() throws Exception {
        // The info string holds three bold-labelled parts: the source text, the question and the
        // given answer.
        String info = "**متن اولیه**: plants make sugar from light\n**سوال از متن**: what do plants make?\n**جواب به متن**: sugar";
        assertEquals("Correct, well done.", run(c -> AiAnalysisClient.INSTANCE.analyze(info, "English", c)));
        // Replacing the answer sugar with salt and asking for Persian gets the Persian
        // not-fully-correct reply, which quotes the source text.
        assertEquals("کاملاً درست نیست: در متن آمده «plants make sugar from light».",
                run(c -> AiAnalysisClient.INSTANCE.analyze(info.replace("**: sugar", "**: salt"), "فارسی", c)));
    }

    @Test
    public void textIsSpokenIntoAFileAndSpeechIsTranscribed() throws Exception {
        // generateAudio returns the path of the audio file it wrote, as a String.
        Object path = run(c -> new TtsRepository(app).generateAudio("سلام", app, "nova", 1.0, c));
        assertNotNull(path);
        byte[] audio = Files.readAllBytes(new File((String) path).toPath());
        // The file starts with a RIFF header, and its length is 44 + 4 × 800 = 3244 bytes.
        assertEquals("RIFF", new String(audio, 0, 4, "US-ASCII"));
        assertEquals(44 + 4 * 800, audio.length);

        Object transcript = run(c -> new SpeechRepository(app).transcribe((String) path, "fa", c));
        // The expected transcript holds the file's name, its byte length and the language code, so
        // a match shows that the whole file and the language reached the server.
        assertEquals("متن گفتار " + new File((String) path).getName() + " با " + audio.length + " بایت به زبان fa", transcript);

        // With the user's AI quota marked as used up, generateAudio returns null instead of a
        // path.
        server.data.userFor("09120000002").aiQuotaUsedUp = true;
        assertNull(run(c -> new TtsRepository(app).generateAudio("سلام", app, "nova", 1.0, c)));
    }
}
