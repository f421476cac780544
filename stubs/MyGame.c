/* Stand-in for the game's native side (libMyGame.so): logs the rewarded video's result. */
#include <jni.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AdMobController_videoAdCompleted(JNIEnv *env, jclass cls, jboolean result) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "MyGame"),
            (*env)->NewStringUTF(env, result ? "videoAdCompleted true" : "videoAdCompleted false"));
}
