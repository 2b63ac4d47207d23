package com.solnevex.library.lame;

import android.Manifest;
import android.app.Activity;

import com.solnevex.apex.AppTest;
import com.solnevex.library.bean.ApplyPropertyEvent;
import com.solnevex.property.utils.AudioRecorder2Mp3Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * L16: record a voice clip to MP3 through the property form's recorder. The LAME encoder is a
 * native library that a JVM does not have, so the recorder declines: no file, no clip for the form.
 */
public class Mp3RecordTest extends AppTest {

    private final List<ApplyPropertyEvent> clips = new ArrayList<>();

    @Subscribe
    public void onClip(ApplyPropertyEvent event) {
        clips.add(event);
    }

    @Test
    public void withoutTheNativeEncoderNothingIsRecorded() {
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EventBus.getDefault().register(this);
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        File mp3 = new File(app().getCacheDir(), "voice/clip1.mp3");

        AudioRecorder2Mp3Util recorder = new AudioRecorder2Mp3Util(form);
        recorder.setMp3Path(mp3.getAbsolutePath());
        assertFalse(recorder.startRecording(mp3.getAbsolutePath()));
        assertFalse(recorder.stopRecordingAndConvertFile(false));

        assertFalse(mp3.exists());
        assertTrue(clips.isEmpty());
    }
}
