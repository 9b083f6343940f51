/* Stand-in for the native library libZYPRJLib behind com.jalsanix.packet.jni.ServiceUtils.
 * It returns the service base URL and the handler path from the environment
 * (PRJ_SERVICE_URL, PRJ_SERVICE_PATH), so runs and tests point at the backend stand-in on this machine. */
#include <jni.h>
#include <stdlib.h>

static jstring env_string(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : "");
}

JNIEXPORT jstring JNICALL Java_com_jalsanix_packet_jni_ServiceUtils_getServiceUrl(JNIEnv *env, jclass cls) {
    return env_string(env, "PRJ_SERVICE_URL");
}

JNIEXPORT jstring JNICALL Java_com_jalsanix_packet_jni_ServiceUtils_getHostServiceUrl(JNIEnv *env, jclass cls) {
    return env_string(env, "PRJ_SERVICE_PATH");
}
