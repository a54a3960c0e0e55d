/*
 * Stands for librensonjni, the native device and cloud library behind ObdenorConsumerLib. Its only
 * native entry point here is ObdenorConsumerLib.create, which hands out the Java stand-in
 * com.obdenor.rensonlib.standin.StandInConsumerLib (stubs/rensonjni/java) built with the same three
 * arguments. It keeps no static state, so each class loader that loads it works on its own.
 */
#include <jni.h>

JNIEXPORT jobject JNICALL
Java_com_obdenor_rensonlib_ObdenorConsumerLib_create(JNIEnv *env, jclass caller, jstring filesDir,
                                                     jstring externalFilesDir, jobject environment) {
    /* inside a native method FindClass uses the loader of ObdenorConsumerLib, so the stand-in
       comes from the same class loader as the class that declares create() */
    jclass c = (*env)->FindClass(env, "com/obdenor/rensonlib/standin/StandInConsumerLib");
    if (c == NULL) return NULL; /* NoClassDefFoundError pending */
    jmethodID ctor = (*env)->GetMethodID(env, c, "<init>",
            "(Ljava/lang/String;Ljava/lang/String;Lcom/obdenor/rensonlib/EnvironmentType;)V");
    if (ctor == NULL) return NULL;
    return (*env)->NewObject(env, c, ctor, filesDir, externalFilesDir, environment);
}
