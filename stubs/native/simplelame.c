/*
 * Replacement for outside code (not app code): the native side of com.solnevex.library.lame.SimpleLame,
 * whose LAME encoder the app ships as a native library. Here it hands each call on to Debian's libmp3lame
 * (package libmp3lame-dev); build/lame.sh builds it into libsimplelame.so. One encoder at a time, as
 * SimpleLame's static methods use it.
 */
#include <jni.h>
#include <lame/lame.h>

static lame_global_flags *lame = NULL;

JNIEXPORT void JNICALL Java_com_solnevex_library_lame_SimpleLame_init(JNIEnv *env, jclass cls,
        jint inSampleRate, jint outChannel, jint outSampleRate, jint outBitrate, jint quality) {
    if (lame != NULL) {
        lame_close(lame);
    }
    lame = lame_init();
    lame_set_in_samplerate(lame, inSampleRate);
    lame_set_num_channels(lame, outChannel);
    lame_set_out_samplerate(lame, outSampleRate);
    lame_set_brate(lame, outBitrate);
    lame_set_quality(lame, quality);
    lame_init_params(lame);
}

JNIEXPORT jint JNICALL Java_com_solnevex_library_lame_SimpleLame_encode(JNIEnv *env, jclass cls,
        jshortArray bufferLeft, jshortArray bufferRight, jint samples, jbyteArray mp3buf) {
    if (lame == NULL) {
        return -3;
    }
    jshort *left = (*env)->GetShortArrayElements(env, bufferLeft, NULL);
    jshort *right = (*env)->GetShortArrayElements(env, bufferRight, NULL);
    jsize outSize = (*env)->GetArrayLength(env, mp3buf);
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);
    int result = lame_encode_buffer(lame, left, right, samples, (unsigned char *) out, outSize);
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    (*env)->ReleaseShortArrayElements(env, bufferRight, right, JNI_ABORT);
    (*env)->ReleaseShortArrayElements(env, bufferLeft, left, JNI_ABORT);
    return result;
}

JNIEXPORT jint JNICALL Java_com_solnevex_library_lame_SimpleLame_flush(JNIEnv *env, jclass cls, jbyteArray mp3buf) {
    if (lame == NULL) {
        return -3;
    }
    jsize outSize = (*env)->GetArrayLength(env, mp3buf);
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);
    int result = lame_encode_flush(lame, (unsigned char *) out, outSize);
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return result;
}

JNIEXPORT void JNICALL Java_com_solnevex_library_lame_SimpleLame_close(JNIEnv *env, jclass cls) {
    if (lame != NULL) {
        lame_close(lame);
        lame = NULL;
    }
}
