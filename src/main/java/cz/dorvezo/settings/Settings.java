package cz.dorvezo.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.view.View;
import android.webkit.WebViewClient;

import cz.dorvezo.forms.data.AccountManagement;
import cz.dorvezo.forms.data.NatTraversalFormTextChangeListener;
import cz.dorvezo.forms.gui.FormActivity;
import cz.dorvezo.softphone.EulaInterface;
import cz.dorvezo.softphone.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Defaults for all builds, kept in mutable static fields. A white label build overrides the ones
 * it needs at startup, so values are only final once that has run.
 */
public class Settings
{
	/**
	 * The white label initialisation sets this to true.
	 */
	public static boolean whitelabel = false;
	 
	public static String applicationId;
	
	public static String couponId;
	
	public static boolean whitelabelLicensing = true;
	
	public static String addonCode = null;
	
	public static Class<?> loginDialogClass = null;
	
	public static boolean useShop = true;
	
	public static boolean dontBuyAlien = false;
	
	public static String library = "softphone-audio";
	
	public static Class<?> formActivity = FormActivity.class;
	/**
	 * The base implementation is the default. A white label build may swap in its own subclass,
	 * which must happen before any account form uses it.
	 */
	public static AccountManagement accountManagement = new AccountManagement();
	
	public static boolean showGSMAccount = false;
	
	public static boolean showSipAccountsListLegend = true;
	
	public static WebViewClient embededBrowserClient = null;
	
	public static boolean useNativeBrowser = false;
	
	public static boolean showNewAccountDialog = true;
	
	public static boolean showNewAccountDialogOnce = false;
	
	public static Class<?> customNewAccountActivity = null;
	
	public static boolean changeCallButtons = true;
	
	// dialer quickdial caption entry default value
	public static String defaultQuickdialDescription = null;
	
	public static boolean quickdialSwitchActions = false;
	
	public static boolean ignoreQuickdialLongClick = false;
	
	public static boolean hideQuickDialType = true;
	
	public static boolean quickDialShowEditWhenEmpty = true;

	public static boolean quickDialDescriptionEditText = false;
	
	public static boolean quickDialHideEmptyLabel = true;
	
	public static boolean enableDialerEditMode = true;
	
	public static boolean showCallEstablishedState = true;
	
	public static boolean showHistoryListResult = true;
	
	public static boolean showHistoryListNumber = true;	
	
	public static boolean showHistoryListTypeGroup = true;	
	
	// call type image resource id in history list
	public static int historyListCallTypeImageResource = R.id.icon;		
	
	public static boolean g729ToFront = false;
	
	public static boolean historyListBackgroundColorDT = false;
	
	// if true, advanced preferences category is shown 
	public static boolean showAdvancedPreferences = true;
	
	// if true, logging to file on SD card is not available
	public static boolean hideSdcardLog = false;

	// if true, logging to sip log server is not available
	public static boolean hideSipLog = false;

	public static boolean forceHideLoggingSettings = false;

	public static boolean hideSipLogSendToDorvezo = false;

	public static String registrationUrl = null;
	
	public static boolean useFormBackgroundResource = false;
	
	public static boolean showScreenHardwareLockOptions = true;
	
	public static boolean showPhotoOnCallIfNoContact = false;
	
	public static int quickdialNewCaption = 0;
	
	public static boolean bluetoothSettingsEnabled = true;
	
	public static boolean reCreateDeletedAccount = false;

	public static boolean dialingNumberOnly = false;
	
	/**
	 * The default visibility of these button lines is View.GONE, so they take up no layout space.
	 */
	public static int call6ButtonsHiddenStateTopLine = View.GONE;
	
	public static int call6ButtonsHiddenStateBottomLine = View.GONE;	
	
	// if true, screen is always in portrait mode
	public static boolean forcePortraitMode = false;
	
	public static boolean dialingDTMFNative = false;
	
	public static int simulatedMicrophoneResource = R.raw.gsminterruption;
	
	// if false, record all calls checkbox is hidden
	public static boolean showRecordAllCallsCheckbox = true;
	
	public static boolean changeCallButtonTextColor = false;
	
	public static boolean showFormSubactivityButtons = true;
	
	public static boolean configurableCountryFlag = true;
	
	/**
	 * custom help activity
	 */
	public static Class<?> helpActivityClass = null;
	
	public static boolean clickableDialerTopBar = true;
	
	/**
	 * if false, wifi settings category is not shown in preferences
	 */
	public static boolean showWifiSettings = true;
	
	/**
	 * if false, controls settings category is not shown in preferences
	 */
	public static boolean showControlsSettings = true;

	public static boolean showUsage = true;	

	public static boolean unholdFisrtOtherCallAfrerHangup = false;
	
	/**
	 * Defines action to be run when "1" button on dialer is long pressed. 
	 */
	public static Runnable dialer1LongClick = null;
	
	/**
	 * NAT traversal form listener by default. Replace it before any form is shown for a different
	 * behaviour.
	 */
	public static FormTextChangedListener 	formTextChangedListener = new NatTraversalFormTextChangeListener();

	/**
	 * symbol between version and build text
	 */
	public static String aboutVersionBuildSeparator = "\n";
	
	/**
	 * set false to hide build number in the About activity
	 */
	public static boolean showVersionBuild = true;
	
	public static boolean showSettingsInformationText = true;
	
	// string resourceIds
	public static int[] extraStringKeys = new int[0];
	
	// string resourceIds
	public static int[] extraStrings = new int[0];
	
	// music on hold resId
	public static int mohResource = 0;
	
	/**
	 * Audio extension of mohResource file 
	 */
	public static String mohResourceExtension = null;
	
	/**
	 * Text for the exit cancel button
	 */
	public static int exitCancelResource = R.string.cancel;
	
	// plist file names
	public static final String NEW_ACCOUNT_PLIST_FILE = "newaccount.plist";
	public static final String EDIT_ACCOUNT_PLIST_FILE = "editaccount.plist";
	public static final String WHITELABLE_NEW_EDIT_ACCOUNT_PLIST_FILE = "accounttemplate.plist";
	public static final String ADVANCED_PLIST_FILE = "advanced.plist";
	public static final String DTMF_PLIST_FILE = "dtmf.plist";
	public static final String CODEC_PLIST_FILE = "codec.plist";
	public static final String CODEC3G_PLIST_FILE = "codec3g.plist";
	public static final String OUTBOUND_PROXY_PLIST_FILE = "outboundproxy.plist";
	public static final String SRTP_PLIST_FILE = "srtp.plist";
	public static final String HACKS_PLIST_FILE = "hacks.plist";
	public static final String NAT_TRAVERSAL_PLIST_FILE = "natTraversal.plist";
	
	public static final String RINGTONE_WAV_FILE = "rp.wav";
	
	
	// map used by resource loaders - convert filename and extension into resource id
	public static Map<String, Integer> mapPlist2Resource = new HashMap<String, Integer>();
	
	static{
		// Every plist constant above has an entry here, so a new plist file needs both a constant
		// and a line in this block.
		mapPlist2Resource.put(NEW_ACCOUNT_PLIST_FILE, R.raw.newaccount);		
		mapPlist2Resource.put(EDIT_ACCOUNT_PLIST_FILE, R.raw.editaccount);
		mapPlist2Resource.put(WHITELABLE_NEW_EDIT_ACCOUNT_PLIST_FILE, R.raw.accounttemplate);
		mapPlist2Resource.put(ADVANCED_PLIST_FILE, R.raw.advanced);
		mapPlist2Resource.put(DTMF_PLIST_FILE, R.raw.dtmf);
		mapPlist2Resource.put(CODEC_PLIST_FILE, R.raw.codec);
		mapPlist2Resource.put(CODEC3G_PLIST_FILE, R.raw.codec3g);
		mapPlist2Resource.put(OUTBOUND_PROXY_PLIST_FILE, R.raw.outboundproxy);
		mapPlist2Resource.put(SRTP_PLIST_FILE, R.raw.srtp);
		mapPlist2Resource.put(HACKS_PLIST_FILE, R.raw.hacks);
		mapPlist2Resource.put(NAT_TRAVERSAL_PLIST_FILE, R.raw.nattraversal);
	}	
	
	// account management URL
	public static final String NEW_ACCOUNT_URL = "http://providers.vendor.example/api/accounts";
	
	public static boolean requestCoupon = false;
	
	public static boolean payedMain = false;
	
	public static final String SHOP_BROWSER_SHOPPING_URL = "https://shop.vendor.example/purchase";
	public static final String SHOP_PC_ROOT_URL = "https://shop.vendor.example/";
	
	public static final String SHOP_HAS_BOUGHT_URL = "https://shop.vendor.example/api/apps";
	
	/**
	 * Unlike the other URLs this one is not final, so it can be replaced at runtime.
	 */
	public static String SIP_LOG_URL = "http://www.vendor.example/SIPLog/upload.php";
	
	/**
	 * 14 * 24 * 3600 * 1000 = 1,209,600,000 ms, which is 14 days. The 1000L factor makes the
	 * product a long.
	 */
	public final static long WHITELABLE_CALL_REGISTRATION_PERIOD_MS = 14 * 24 * 3600 * 1000L;
	
	public static int appVersionCode;

	/**
	 * The SDK level as a string, read once when the class loads.
	 */
	public static String osVersionCode = Build.VERSION.SDK;
	
	public static boolean beta = false;
	public static boolean demo = false;
	public static boolean loggingEnabled = false;
	
	
	public static boolean addonsInSettings = true;
	
	public static boolean addBalance = true;
	
	/**
	 * to show menu item "share with friends"
	 */
	public static boolean shareWithFriends = false;
	
	public static String shareWithFriendsFacebookURL = null;
	
	public static String facebookAppId = null;
	
	public static boolean ignoreBackKeyInForm = false;
	
	/**
	 * Null by default. Account code joins it with entry names, such as "username", to address the
	 * second account's entries. A build that uses a second account sets it first.
	 */
	public static String secondAccountPrefix = null;
	
	// name of the second account
	public static String secondAccountName = null;
	
	public static boolean voiceMailButtonHidden = false;
	
	public static boolean hideDeleteScross = false;
	
	public static boolean backspaceRightofNumber = false;
	
	public static int historyContactBackground = 0;

	public static int historyDetailEmptyPortrait = R.drawable.empty_portrait;
	
	public static boolean integrateWithNativeHistory = true;
	
	/**
	 * if true, background option is shown in exit dialog confirmation
	 */
	public static boolean backgroundOptionInExitConfirmation = true;
	
	/**
	 * Until this runs, appVersionCode keeps its default of 0.
	 */
	public static void initSettings(Context context)
	{
		appVersionCode = getAppVersion(context);
	}
	
	/**
	 * Reads from the PackageManager version code.
	 * @param context context
	 * @return version code
	 */
	public static int getAppVersion(Context context)
	{
		String thisPackage = context.getPackageName();
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		// Stays -1 when the package manager does not know this package name.
		int appVersion = -1;
		try
		{
			packageInfo = packageManager.getPackageInfo(thisPackage, 0);
			appVersion = packageInfo.versionCode;
		}
		catch (NameNotFoundException e)
		{
			
		}
		return appVersion;
	}
	
	/**
	 * Reads from the PackageManager version name.
	 * @param context context
	 * @return version name
	 */
	public static String getAppVersionName(Context context)
	{
		String thisPackage = context.getPackageName();
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		// Stays "" when the package manager does not know this package name.
		String appVersion = "";
		try
		{
			packageInfo = packageManager.getPackageInfo(thisPackage, 0);
			appVersion = packageInfo.versionName;
		}
		catch (NameNotFoundException e)
		{
			
		}
		return appVersion;
	}
	
	public static EulaInterface eula = null;
	
	/**
	 * Flags that control only whether fields are shown; the features themselves are unchanged.
	 */
	public static final class Show
	{
		
		/**
		 * User-visible settings for Calls
		 * 
		 */
		public static final class Calls
		{
			
			/**
			 * Specifies if Codec field is shown
			 */
			public static boolean codec = true;		
		}
	}

	public static final class Features
	{
		
		public static boolean isSMSEnabled = false;
		
		public static final class Calls
		{
			/**
			 * Enable recording of calls
			 */
			public static boolean recording = true;
			
			public static boolean multiple = false;
			
			public static boolean groups = false;
			
			public static boolean transfer = false;
			
			public static boolean forward = true;
		}
	}

	
	/**
	 * Per-addon flags, grouped by codec or feature. A white label build turns the Zrtp addon off.
	 */
	public static final class Addons
	{
		public static final class Zrtp
		{
			public static boolean	alwaysOn = false;
			
			public static boolean	addon = true;
			
			public static boolean	coupon = false;
		}
		
		public static final class G729
		{
			public static boolean	alwaysOn = false;
			public static boolean	addon = true;
			public static boolean	coupon = false;
		}

	}
}
