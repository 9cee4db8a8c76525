/*
 * Stand-in for the game's native library libcocos2dcpp (the cocos2d-x game's C++ code is not here).
 * Each function the Java side declares native prints its name and arguments on one line, through
 * System.out so that the line shows with the rest of the run's output.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, system,
            (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_ry_CtM_android_in_AppActivity_buyResult(JNIEnv *env, jclass cls, jstring usid) {
    const char *sku = (*env)->GetStringUTFChars(env, usid, NULL);
    char line[256];
    snprintf(line, sizeof line, "buyResult %s", sku);
    (*env)->ReleaseStringUTFChars(env, usid, sku);
    say(env, line);
}

JNIEXPORT void JNICALL Java_com_ry_CtM_android_in_AppActivity_issueReward(JNIEnv *env, jclass cls, jint playType, jint diamond) {
    char line[64];
    snprintf(line, sizeof line, "issueReward %d %d", playType, diamond);
    say(env, line);
}

JNIEXPORT void JNICALL Java_com_ry_CtM_android_in_AppActivity_onToCPause(JNIEnv *env, jclass cls) {
    say(env, "onToCPause");
}

JNIEXPORT void JNICALL Java_com_ry_CtM_android_in_JniAndroid_addGold(JNIEnv *env, jclass cls, jint num) {
    char line[64];
    snprintf(line, sizeof line, "addGold %d", num);
    say(env, line);
}
