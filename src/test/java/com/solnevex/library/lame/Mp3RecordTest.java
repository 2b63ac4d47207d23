/*
 * Feeds a one-second sine tone into Robolectric's shadow AudioRecord, then drives
 * AudioRecorder2Mp3Util through start, wait and stop-and-convert. It then checks the written
 * file's header and size, and that the repair form's clip list gains one row. The source provider
 * keeps the AudioRecord it is handed so the test can poll that record's state after stopping. The
 * @After hook clears the provider so later tests get no tone.
 */
package com.solnevex.library.lame;

import android.media.AudioRecord;
import android.support.v7.widget.RecyclerView;

import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.property.ApplyRepairTest;
import com.solnevex.property.utils.AudioRecorder2Mp3Util;
import com.solnevex.property.view.repair.ApplyPropertyActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertTrue;

/**
 * A voice clip recorded to MP3 (AudioRecorder2Mp3Util, LameMp3Manager, Mp3Recorder, SimpleLame on Debian's
 * libmp3lame) from the microphone, here Robolectric's AudioRecord playing a second of a 440 Hz tone, joins the
 * repair form through ApplyPropertyEvent. Nothing in the app calls this recorder; the form is opened as the pms_repairs tile opens it.
 */
public class Mp3RecordTest extends AppTest {

    @After
    public void unplugMicrophone() {
        // Runs after every test, passed or failed, because the source provider is static and would
        // otherwise keep serving this tone to any AudioRecord built later.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void toneIsRecordedToMp3AndJoinsTheRepairForm() throws Exception {
        // Atomic holders are used because these values are written inside the lambda and the
        // anonymous source, where locals must be effectively final, and are read again by the
        // polling checks.
        AtomicReference<AudioRecord> mic = new AtomicReference<>();
        AtomicInteger played = new AtomicInteger();
        ShadowAudioRecord.AudioRecordSource tone = new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                // Caps each read at what is left of 44100 samples, one second at 44100 Hz; once
                // played reaches 44100 every read returns 0, e.g. size 4096 at played 43008 gives
                // 1092.
                int n = Math.min(size, 44100 - played.get());
                for (int i = 0; i < n; i++) {
                    // Amplitude 8000 keeps the peaks well inside the short range of ±32767, and
                    // using played + i rather than i keeps the sine's phase continuous from one
                    // read to the next.
                    buffer[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (played.get() + i) / 44100));
                }
                played.addAndGet(n);
                return n;
            }
        };
        ShadowAudioRecord.setSourceProvider(record -> {
            mic.set(record);
            return tone;
        });
        ApplyPropertyActivity form = ApplyRepairTest.open(backend, "5", ApplyRepairTest.ONE_ROOM);
        File mp3 = new File(app().getCacheDir(), "voice/clip1.mp3");

        AudioRecorder2Mp3Util recorder = new AudioRecorder2Mp3Util(form);
        recorder.setMp3Path(mp3.getPath());
        assertTrue(recorder.startRecording(mp3.getPath()));
        waitFor("the tone recorded", () -> played.get() == 44100);
        recorder.stopRecordingAndConvertFile(false);
        // The file is read only after the captured AudioRecord reports STATE_UNINITIALIZED, the
        // state this wait takes as the microphone being released.
        waitFor("microphone released", () -> mic.get().getState() == AudioRecord.STATE_UNINITIALIZED);

        byte[] data = Files.readAllBytes(mp3.toPath());
        boolean id3 = data[0] == 'I' && data[1] == 'D' && data[2] == '3';
        // An MPEG frame sync is eleven set bits: all of byte 0 and the top three bits of byte 1,
        // masked with 0xE0; the file may instead start with an ID3 tag.
        boolean frameSync = (data[0] & 0xFF) == 0xFF && (data[1] & 0xE0) == 0xE0;
        assertTrue("not an MP3 start", id3 || frameSync);
        // One second at 32 kbps is 32000 bits, i.e. 4000 bytes; the 3000 floor leaves slack below
        // that figure.
        assertTrue("a second at 32 kbps is about 4000 bytes: " + data.length, data.length > 3000);

        RecyclerView clips = form.findViewById(R.id.swipe_target);
        waitFor("the clip on the form", () -> clips.getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(clips).contains("0\""));
    }
}
