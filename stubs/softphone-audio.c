/*
 * The plain stand-in for libsoftphone-audio, the app's native SIP and audio engine, which can't be
 * had here. It exports every native that Instance and its nested classes declare, each doing
 * nothing and returning nothing, false, 0 or null, so that the Java side loads and runs. The build
 * compiles it against the JNI headers that javac writes, which checks every signature.
 */
#include "cz_dorvezo_libsoftphone_Instance.h"
#include "cz_dorvezo_libsoftphone_Instance_Audio.h"
#include "cz_dorvezo_libsoftphone_Instance_Calls.h"
#include "cz_dorvezo_libsoftphone_Instance_DNS.h"
#include "cz_dorvezo_libsoftphone_Instance_Log.h"
#include "cz_dorvezo_libsoftphone_Instance_Registration.h"
#include "cz_dorvezo_libsoftphone_Instance_Settings.h"
#include "cz_dorvezo_libsoftphone_Instance_System.h"

#define NATIVE(type, name) JNIEXPORT type JNICALL Java_cz_dorvezo_libsoftphone_Instance_##name
#define ARGS JNIEnv *env, jclass cls

NATIVE(void, setObserver)(ARGS, jobject a) {}
NATIVE(jstring, getApplicationId)(ARGS) { return NULL; }
NATIVE(jstring, getUniqueId)(ARGS) { return NULL; }
NATIVE(jstring, getModel)(ARGS) { return NULL; }
NATIVE(jstring, getSerial)(ARGS) { return NULL; }
NATIVE(jstring, getIMEI)(ARGS) { return NULL; }
NATIVE(jstring, getAndroidId)(ARGS) { return NULL; }
NATIVE(void, init)(ARGS) {}

NATIVE(jboolean, 00024Audio_isMute)(ARGS) { return JNI_FALSE; }
NATIVE(void, 00024Audio_setMute)(ARGS, jboolean a) {}
NATIVE(jboolean, 00024Audio_isDeviceMuted)(ARGS) { return JNI_FALSE; }
NATIVE(void, 00024Audio_dtmfOn)(ARGS, jbyte a, jboolean b) {}
NATIVE(void, 00024Audio_dtmfOff)(ARGS) {}
NATIVE(jobject, 00024Audio_getAudioRoute)(ARGS) { return NULL; }
NATIVE(jstring, 00024Audio_getAvailableAudioRoutes)(ARGS) { return NULL; }
NATIVE(void, 00024Audio_setAudioRoute)(ARGS, jobject a) {}

NATIVE(jboolean, 00024Calls_answerIncomingCall)(ARGS, jstring a, jobject b) { return JNI_FALSE; }
NATIVE(jboolean, 00024Calls_close)(ARGS, jstring a) { return JNI_FALSE; }
NATIVE(jboolean, 00024Calls_ignoreIncomingCall)(ARGS, jstring a) { return JNI_FALSE; }
NATIVE(jobject, 00024Calls_getHoldStates)(ARGS, jstring a) { return NULL; }
NATIVE(jstring, 00024Calls_call)(ARGS, jobject a, jstring b) { return NULL; }
NATIVE(jboolean, 00024Calls_rejectIncomingCall)(ARGS, jstring a) { return JNI_FALSE; }
NATIVE(jstring, 00024Calls_readIncomingCall)(ARGS) { return NULL; }
NATIVE(jboolean, 00024Calls_notifyIncomingRinging)(ARGS, jstring a) { return JNI_FALSE; }
NATIVE(jboolean, 00024Calls_hold)(ARGS, jstring a, jboolean b) { return JNI_FALSE; }
NATIVE(jobject, 00024Calls_getInviteResponseStatusLine)(ARGS, jstring a) { return NULL; }
NATIVE(jobject, 00024Calls_getCallState)(ARGS, jstring a) { return NULL; }
NATIVE(jobject, 00024Calls_getNatTraversalStatus)(ARGS, jstring a) { return NULL; }
NATIVE(jobject, 00024Calls_getCallRate)(ARGS, jstring a) { return NULL; }
NATIVE(jstring, 00024Calls_getDTMFDigits)(ARGS, jstring a) { return NULL; }
NATIVE(jboolean, 00024Calls_isValidCallId)(ARGS, jstring a) { return JNI_FALSE; }
NATIVE(jobject, 00024Calls_getPayloadNumbers)(ARGS, jstring a) { return NULL; }
NATIVE(void, 00024Calls_clearDTMFDigits)(ARGS, jstring a) {}
NATIVE(jobject, 00024Calls_getStatistics)(ARGS, jstring a) { return NULL; }
NATIVE(jstring, 00024Calls_getCodecString)(ARGS, jstring a) { return NULL; }
NATIVE(jstring, 00024Calls_findSipHeader)(ARGS, jstring a, jstring b) { return NULL; }
NATIVE(jobject, 00024Calls_getContact)(ARGS, jstring a) { return NULL; }
NATIVE(jboolean, 00024Calls_isSimulatedMicrophone)(ARGS) { return JNI_FALSE; }
NATIVE(void, 00024Calls_startSimulatedMicrophone)(ARGS, jint a) {}
NATIVE(void, 00024Calls_stopSimulatedMicrophone)(ARGS) {}

NATIVE(jlong, 00024DNS_querySRV)(ARGS, jstring a) { return 0; }
NATIVE(jboolean, 00024DNS_cancelQuery)(ARGS, jlong a) { return JNI_FALSE; }

NATIVE(jstring, 00024Log_getLog)(ARGS) { return NULL; }
NATIVE(void, 00024Log_clearLog)(ARGS) {}

NATIVE(jobject, 00024Registration_getBalance)(ARGS) { return NULL; }
NATIVE(jobject, 00024Registration_getRegistrationState)(ARGS) { return NULL; }
NATIVE(void, 00024Registration_networkParametersChanged)(ARGS, jobject a) {}
NATIVE(jboolean, 00024Registration_updateAccount)(ARGS, jstring a, jboolean b) { return JNI_FALSE; }
NATIVE(void, 00024Registration_unregister)(ARGS) {}
NATIVE(void, 00024Registration_includeNonStandardSipHeader)(ARGS, jstring a, jstring b, jstring c, jstring d) {}
NATIVE(void, 00024Registration_excludeNonStandardSipHeader)(ARGS, jstring a, jstring b, jstring c) {}

NATIVE(void, 00024Settings_setUserAgent)(ARGS, jstring a) {}
NATIVE(jstring, 00024Settings_getOptionValue)(ARGS, jstring a) { return NULL; }
NATIVE(void, 00024Settings_setOptionValue)(ARGS, jstring a, jstring b) {}
NATIVE(void, 00024Settings_clearChanges)(ARGS) {}
NATIVE(void, 00024Settings_triggerSettingsChanged)(ARGS) {}

NATIVE(jstring, 00024System_getCpuVersion)(ARGS) { return NULL; }
NATIVE(void, 00024System_applicationDidBecomeActive)(ARGS) {}
NATIVE(void, 00024System_applicationDidEnterBackground)(ARGS) {}
NATIVE(void, 00024System_applicationWillResignActive)(ARGS) {}
NATIVE(void, 00024System_applicationWillEnterForeground)(ARGS) {}
NATIVE(jboolean, 00024System_applicationIsInBackground)(ARGS) { return JNI_FALSE; }
NATIVE(jboolean, 00024System_applicationIsActive)(ARGS) { return JNI_FALSE; }

