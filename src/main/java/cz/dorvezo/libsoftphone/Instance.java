package cz.dorvezo.libsoftphone;

import android.content.Context;
import android.os.Build;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.sound.BluetoothSCO;
import cz.dorvezo.sound.VoiceUnit;
import cz.dorvezo.util.CpuFeatures;

/**
 * The static block loads the native library when Instance is first initialized, for example by
 * init(Context). The natives here and in the nested classes only work once that has happened.
 */
public class Instance {
	public static Context context;
	/**
	 * The context field is set before any helper or native init call runs. The native init comes
	 * after the AndroidUtil and VoiceUnit setup.
	 */
	public static void init(Context context) {
		Instance.context = context;

		AndroidUtil.init(context);
		VoiceUnit.init(context);
		Instance.init();

		// The BluetoothSCO receiver is only set up on API level 8 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
			BluetoothSCO.Receiver.init(context);
	}
	static {
		//Setup Softphone library
		int cpuFeatures = CpuFeatures.getCpuFeatures();

		String libname;
		try {
			// The library name comes from the static String field "library" of a Settings class,
			// read via reflection. A checked failure, such as a missing class or field, falls back
			// to "softphone". A RuntimeException, such as a ClassCastException for a non-String
			// value, is logged and then rethrown, which fails class initialization.
			libname = (String) Class.forName("cz.dorvezo.settings.Settings").getField("library").get(null);
		} catch (Exception e) {
			libname = "softphone";
			AndroidUtil.log("Library", "Cannot load library name from Settings, falling back to \"lib"+libname+"\"");
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
		}

		if ((cpuFeatures & CpuFeatures.NEON) != 0) {
			// The NEON build is libname plus "-neon", for example "softphone-neon". If it cannot
			// be linked, the plain build is tried instead.
			try {
				AndroidUtil.log("Library", "Loading Softphone for Neon...");
				java.lang.System.loadLibrary(libname+"-neon");
			} catch (UnsatisfiedLinkError e) {
				AndroidUtil.log("Library", "Failed to load Softphone for Neon, trying fallback\n.. "+e);
				try {
					AndroidUtil.log("Library", "Loading Softphone library...");
					java.lang.System.loadLibrary(libname);
				} catch (UnsatisfiedLinkError e1) {
					AndroidUtil.log("Library", "Loading failed, do you have the correct one?\n.. "+e1);
					// Rethrowing here fails class initialization, so every native method in
					// Instance stays unusable.
					throw e1;
				}
			}
		} else {
			try {
				AndroidUtil.log("Library", "Loading Softphone library...");
				java.lang.System.loadLibrary(libname);
			} catch (UnsatisfiedLinkError e1) {
				AndroidUtil.log("Library", "Loading failed, do you have the correct one?\n.. "+e1);
				throw e1;
			}
		}

		AndroidUtil.log("Library", "Loaded");
	}
	/**
	 * These natives resolve against whichever library variant was loaded above.
	 */
	public native static void setObserver(Observer observer);
	public native static String getApplicationId();
	public native static String getUniqueId();
	public native static String getModel();
	public native static String getSerial();
	public native static String getIMEI();
	public native static String getAndroidId();

	/**
	 * Static functions for DNS handling
	 *
	 */
	public static class DNS {
		/**
		 * Start DNS SRV lookup for the given host.
		 * 
		 * @param forHost the host to perform DNS lookup on
		 * @return an ID of the query that was generated.
		 */
		public native static long querySRV(String forHost);
		/**
		 * Cancel pending DNS lookup.
		 * @param queryID the unique ID of the query given by querySRV() return value.  
		 * @return true if such DNS query was cancelled successfully, false otherwise.
		 */
		public native static boolean cancelQuery(long queryID);
	}
	
	/**
	 * Only called from init(Context), after AndroidUtil and VoiceUnit have been initialized.
	 */
	private native static void init();
	
	/**
	 * Static functions for log handling
	 */
	public static class Log {
		public static native String getLog();
		public static native void clearLog();
	}
	/**
	 * Static functions for registration handling
	 */
	public static class Registration {
		public native static Balance.Record getBalance();

		public native static RegistrationState getRegistrationState();
		
		public native static void networkParametersChanged(Network net);
		
		public native static boolean updateAccount(String field, boolean value);
		
		/**
		 * Unregisters all registrations from the Softphone.
		 */
		public native static void unregister();
		
		/**
		 * @param requestName INVITE, OPTIONS, MESSAGE, SUBSCRIBE, NOTIFY, REGISTER, ...
		 * @param headerString
		 * @param headerName
		 * @param headerValue
		 */
		public native static void 	includeNonStandardSipHeader(String requestName, String headerString, String headerName, String headerValue);

		/**
		 * @param requestName INVITE, OPTIONS, MESSAGE, SUBSCRIBE, NOTIFY, REGISTER, ...
		 * @param headerString
		 * @param headerName
		 */
		public native static void 	excludeNonStandardSipHeader(String requestName, String headerString,	String headerName);
	}
	public static class Audio {
		public native static boolean isMute();
		public native static void setMute(boolean mute);
		public native static boolean isDeviceMuted();
		/**
		 * Put a DTMF digit into softphone queue
		 * @param digit
		 * @param allowIncomingDuplicate
		 */
		public native static void dtmfOn(byte digit, boolean allowIncomingDuplicate);
		public native static void dtmfOff();
		public native static AudioRoute getAudioRoute();
		public native static String getAvailableAudioRoutes();
		public native static void setAudioRoute(AudioRoute route);
	}
	public static class Calls {
		/**
		 * @param callId
		 * @param network
		 * @return
		 */
		public native static boolean answerIncomingCall(String callId, Network network);
		/**
		 * @param callId
		 * @return
		 */
		public native static boolean close(String callId);
		public native static boolean ignoreIncomingCall(String callId);
		public native static HoldStates getHoldStates(String callId);
		/*
		 * Make call
		 */
		public native static String call(Network network, String uri);
		public native static  boolean rejectIncomingCall(String callId);
		public native static String readIncomingCall();
		public native static boolean notifyIncomingRinging(String callId);
		/*
		 * Switches the call on/off hold.
		 */
		public native static boolean hold(String callId, boolean isHold);
		public native static ResponseStatusLine getInviteResponseStatusLine(String callId);
		public native static CallState getCallState(String callId);
		
		public native static NatTraversalStatus getNatTraversalStatus(String callId);
		
		public native static CallRate.Record getCallRate(String callId);
		
		public native static String getDTMFDigits(String callId);
		
		public native static boolean isValidCallId(String callId);
		
		public native static Call.PayloadNumbers getPayloadNumbers(String callId);
		
		public native static void clearDTMFDigits(String callId);
		public native static Call.Statistics getStatistics(String callId);
		public native static String getCodecString(String callId);
		public native static String findSipHeader(String callId, String header);
		public native static Contact getContact(String callId);
		
		public native static boolean isSimulatedMicrophone();
		public native static void startSimulatedMicrophone(int crossfade);
		public native static void stopSimulatedMicrophone();
	}
	/**
	 * This nested class shadows java.lang.System inside Instance, which is why the loader above
	 * names java.lang.System in full.
	 */
	public static class System {
		public native static String getCpuVersion();
		public native static void applicationDidBecomeActive();
		public native static void applicationDidEnterBackground();
		public native static void applicationWillResignActive();
		
		public native static void applicationWillEnterForeground();
		
		public native static boolean applicationIsInBackground();
		
		public native static boolean applicationIsActive();		
	}
	
	public static class Settings {
		public native static void setUserAgent(String userAgent);
		public native static String getOptionValue(String uri);
		
		public native static void setOptionValue(String uri, String value);
		
		public native static void clearChanges();
		
		public native static void triggerSettingsChanged();
	}
}
